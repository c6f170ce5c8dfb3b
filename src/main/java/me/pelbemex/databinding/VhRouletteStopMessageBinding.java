/*
 * Abstract base for the roulette-stop message row: it exposes the donation and result text views
 * and holds the chat message and roulette control data that the implementation subclass renders
 * into them.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.pelbemex.model.OpenChatMessage;
import me.pelbemex.model.SbRouletteControlData;

public abstract class VhRouletteStopMessageBinding extends ViewDataBinding {
  public final TextView tvDonationMessage;

  public final TextView tvMessage;

  protected OpenChatMessage mItem;

  protected SbRouletteControlData mData;

  protected VhRouletteStopMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvDonationMessage, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDonationMessage = tvDonationMessage;
    this.tvMessage = tvMessage;
  }
}
