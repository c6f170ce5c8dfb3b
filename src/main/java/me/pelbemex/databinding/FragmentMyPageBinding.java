/*
 * Declares the my-page screen binding: the views that callers reach directly, plus two bindable
 * variables, a MyPageViewModel and a MyPageFragment. The setters for those variables are abstract,
 * and FragmentMyPageBindingImpl implements them along with all binding and click logic. This class
 * stores the views it is handed and returns the last stored variable values through plain getters.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import me.pelbemex.ui.common.ImageViewTopCrop;
import me.pelbemex.ui.mypage.MyPageFragment;
import me.pelbemex.ui.mypage.MyPageViewModel;

public abstract class FragmentMyPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAuthorProfile;

  @NonNull
  public final ImageViewTopCrop ivSkinProfileBg;

  @NonNull
  public final ImageView ivSkinUserPicture;

  @NonNull
  public final ConstraintLayout llStartLive;

  @NonNull
  public final ConstraintLayout restriction;

  @NonNull
  public final ImageView restrictionStatus;

  @NonNull
  public final TextView restrictionStatusLabel;

  @NonNull
  public final TextView tvAuthorDescription;

  @NonNull
  public final TextView tvAuthorName;

  /**
   * Holds the view model last passed to setVm, and is null until one is set.
   * FragmentMyPageBindingImpl reads it at the start of each binding pass to find the LiveData it
   * observes.
   */
  @Bindable
  protected MyPageViewModel mVm;

  /**
   * Holds the fragment that receives click callbacks. FragmentMyPageBindingImpl reads it at click
   * time and drops the click while it is null.
   */
  @Bindable
  protected MyPageFragment mFragment;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observer slots from it.
   * FragmentMyPageBindingImpl passes 3, one slot for each LiveData it observes.
   */
  protected FragmentMyPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout contentView2, ConstraintLayout llAuthor, ImageView ivBack,
      ImageView ivDropdown, ImageView ivAuthorProfile, ImageViewTopCrop ivSkinProfileBg,
      ImageView ivSkinUserPicture, ConstraintLayout llStartLive, ConstraintLayout restriction,
      ImageView ivHeader, TextView tvTitle, ImageView restrictionStatus,
      TextView restrictionStatusLabel, TabItem tabBlock, TabItem tabSetting, TabLayout tabs,
      TextView tvAuthorDescription, TextView tvAuthorName, ViewPager viewPager) {
    // The parent constructor must run before the field assignments, since Java requires super
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAuthorProfile = ivAuthorProfile;
    this.ivSkinProfileBg = ivSkinProfileBg;
    this.ivSkinUserPicture = ivSkinUserPicture;
    this.llStartLive = llStartLive;
    this.restriction = restriction;
    this.restrictionStatus = restrictionStatus;
    this.restrictionStatusLabel = restrictionStatusLabel;
    this.tvAuthorDescription = tvAuthorDescription;
    this.tvAuthorName = tvAuthorName;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind. A null view model
   * makes the next pass bind empty text and zero counters.
   */
  public abstract void setVm(@Nullable MyPageViewModel vm);

  public abstract void setFragment(@Nullable MyPageFragment fragment);

  /**
   * Returns the stored reference as is, so it is null before setFragment is called.
   */
  public MyPageFragment getFragment() {
    return mFragment;
  }

  public MyPageViewModel getVm() {
    return mVm;
  }
}
