/*
 * Declares the my-story screen binding. It holds a MyStoryViewModel and a MyStoryFragment variable
 * whose setters are abstract and implemented by FragmentMyStoryBindingImpl. The getters return
 * whatever the implementation stored, which is null until a setter runs.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.pelbemex.ui.mypage.story.MyStoryFragment;
import me.pelbemex.ui.mypage.story.MyStoryViewModel;

public abstract class FragmentMyStoryBinding extends ViewDataBinding {
  protected MyStoryFragment mFragment;

  protected MyStoryViewModel mVm;

  protected FragmentMyStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable MyStoryViewModel vm);

  public abstract void setFragment(@Nullable MyStoryFragment fragment);

  public MyStoryFragment getFragment() {
    return mFragment;
  }

  public MyStoryViewModel getVm() {
    return mVm;
  }
}
