/*
 * Declares the base of an admin message row binding, exposing tvMessage and holding the message
 * string that the subclass writes into it.
 */
package me.pelbemex.databinding;

import android.view.View;

public abstract class VhAdminMessageBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.TextView tvMessage;

  protected java.lang.String mMessage;

  protected VhAdminMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textView2, android.widget.TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
  }
}
