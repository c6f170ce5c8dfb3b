/*
 * Abstract binding base for an empty-story layout; it declares no variables or views and only
 * forwards its arguments to ViewDataBinding.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VhMyStoryEmptyBinding extends ViewDataBinding {
  protected VhMyStoryEmptyBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
