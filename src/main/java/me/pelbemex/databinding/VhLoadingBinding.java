/*
 * Base for a loading row binding that declares no views or variables of its own.
 */
package me.pelbemex.databinding;

import android.view.View;

public abstract class VhLoadingBinding extends androidx.databinding.ViewDataBinding {
  protected VhLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
