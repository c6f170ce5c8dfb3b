/*
 * Abstract binding base for a user-message layout that declares no variables; its constructor
 * forwards the component, root and local field count to ViewDataBinding.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VhNormalUserMessageBinding extends ViewDataBinding {
  protected VhNormalUserMessageBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
