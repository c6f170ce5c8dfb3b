/*
 * Abstract base for the story list binding that holds the view model as a bindable field;
 * subclasses implement setVm, and getVm returns whatever was last set, or null.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.pelbemex.ui.home.storyList.StoryListViewModel;

public abstract class FragmentStoryListBinding extends ViewDataBinding {
  @Bindable
  protected StoryListViewModel mVm;

  /**
   * This constructor accepts the recycler and refresh layout arguments without storing them.
   */
  protected FragmentStoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable StoryListViewModel vm);

  public StoryListViewModel getVm() {
    return mVm;
  }
}
