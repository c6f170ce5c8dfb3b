/*
 * Abstract base for the scrolling curation layout, exposing its inner LinearLayout as
 * scrollContainer; inflate inflates view_curation_scroll through DataBindingUtil and returns its
 * binding, attaching to root only when attachToRoot is true.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ViewCurationScrollBinding extends ViewDataBinding {
  public final LinearLayout scrollContainer;

  protected ViewCurationScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout scrollContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollContainer = scrollContainer;
  }

  public static ViewCurationScrollBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
      boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, me.pelbemex.R.layout.view_curation_scroll, root, attachToRoot);
  }
}
