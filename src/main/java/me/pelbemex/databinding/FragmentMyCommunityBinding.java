/*
 * Declares the binding base for a community list screen, holding the MyCommunityFragment and
 * MyCommunityViewModel that subclasses store through the abstract setters and the getters return.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.pelbemex.ui.mypage.community.MyCommunityFragment;
import me.pelbemex.ui.mypage.community.MyCommunityViewModel;

public abstract class FragmentMyCommunityBinding extends ViewDataBinding {
  /**
   * Both fields stay null until their setters are called.
   */
  protected MyCommunityFragment mFragment;

  protected MyCommunityViewModel mVm;

  protected FragmentMyCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContainer) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFragment(MyCommunityFragment Fragment);

  public abstract void setVm(MyCommunityViewModel Vm);

  public MyCommunityFragment getFragment() {
    return mFragment;
  }

  public MyCommunityViewModel getVm() {
    return mVm;
  }
}
