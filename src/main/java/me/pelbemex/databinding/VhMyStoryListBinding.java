/*
 * Abstract binding base for a story list row; it holds the item and click listener variables plus
 * four public views that the subclass passes in.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.model.MyStory;

public abstract class VhMyStoryListBinding extends ViewDataBinding {
  protected View.OnClickListener mClickListener;
  protected MyStory mItem;
  /**
   * Each public view is assigned once in the constructor and is annotated as non-null.
   */
  @NonNull
  public final ImageView ivCover;
  @NonNull
  public final LinearLayout storyNotActive;
  @NonNull
  public final TextView tvTapCount;
  @NonNull
  public final TextView tvTitle;

  protected VhMyStoryListBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView ivCover, @NonNull LinearLayout storyNotActive,
      @NonNull LinearLayout storyOfSenderView26, @NonNull TextView tvTapCount,
      @NonNull TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.storyNotActive = storyNotActive;
    this.tvTapCount = tvTapCount;
    this.tvTitle = tvTitle;
  }
}
