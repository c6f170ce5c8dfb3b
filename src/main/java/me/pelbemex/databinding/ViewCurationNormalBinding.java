/*
 * Abstract base for a layout whose root LinearLayout is exposed as container; inflate inflates
 * view_curation_normal through DataBindingUtil and returns its binding, attaching to root only
 * when attachToRoot is true.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ViewCurationNormalBinding extends ViewDataBinding {
  public final LinearLayout container;

  protected ViewCurationNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static ViewCurationNormalBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
      boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, me.pelbemex.R.layout.view_curation_normal, root, attachToRoot);
  }
}
