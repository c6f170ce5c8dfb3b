/*
 * Declares the base of a donation message row binding: it keeps the two text views as public
 * fields and holds the message item and donation data for the subclass to bind.
 */
package me.pelbemex.databinding;

import android.view.View;

import me.pelbemex.model.OpenChatMessage;
import me.pelbemex.model.SbDonationData;

public abstract class VhDonationMessageBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.TextView tvDonationMessage;
  public final android.widget.TextView tvMessage;

  protected SbDonationData mData;
  protected OpenChatMessage mItem;

  /**
   * ivSenderProfile is accepted but not kept in any field here.
   */
  protected VhDonationMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivSenderProfile, android.widget.TextView tvDonationMessage,
      android.widget.TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDonationMessage = tvDonationMessage;
    this.tvMessage = tvMessage;
  }
}
