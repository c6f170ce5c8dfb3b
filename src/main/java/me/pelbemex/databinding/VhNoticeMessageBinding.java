/*
 * Abstract base for the notice row: it keeps the message TextView and the notice string that the
 * implementation subclass writes into that view.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class VhNoticeMessageBinding extends ViewDataBinding {
  public final TextView tvMessage;

  protected String mNotice;

  protected VhNoticeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNotice, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
  }
}
