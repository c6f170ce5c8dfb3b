/*
 * Abstract base for one curation section row: it exposes the children container, icon, info icon,
 * section container and subject text, and holds the section model and a hasChildren flag. Callers
 * set both inputs through the abstract setters, which the implementation subclass turns into
 * visibility and text updates; getItem returns the last section set, and inflate inflates
 * view_curation_section through DataBindingUtil.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.model.CurationSection;

public abstract class ViewCurationSectionBinding extends ViewDataBinding {
  public final LinearLayout childrenContainer;

  public final ImageView ivIcon;

  public final ImageView ivInfo;

  public final FrameLayout sectionContainer;

  public final TextView tvSubject;

  protected CurationSection mItem;

  /**
   * Boxed, so it may be null; the implementation unboxes a null value as false.
   */
  protected Boolean mHasChildren;

  protected ViewCurationSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout childrenContainer, ConstraintLayout layout, ImageView ivIcon, ImageView ivInfo,
      FrameLayout sectionContainer, TextView tvExtra, TextView tvSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childrenContainer = childrenContainer;
    this.ivIcon = ivIcon;
    this.ivInfo = ivInfo;
    this.sectionContainer = sectionContainer;
    this.tvSubject = tvSubject;
  }

  public abstract void setItem(CurationSection item);

  public abstract void setHasChildren(Boolean hasChildren);

  public CurationSection getItem() {
    return mItem;
  }

  public static ViewCurationSectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
      boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, me.pelbemex.R.layout.view_curation_section, root, attachToRoot);
  }
}
