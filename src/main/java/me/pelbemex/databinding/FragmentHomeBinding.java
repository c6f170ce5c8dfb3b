/*
 * Abstract binding for a home screen that keeps five image views as public fields and holds a
 * bindable fragment and view model. A subclass assigns the variables through setFragment and
 * setVm, and the getters return whatever was last set, or null before that.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import me.pelbemex.ui.home.HomeFragment;
import me.pelbemex.ui.home.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final ImageView ivMarket;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivOfferwall;

  @NonNull
  public final ImageView ivOfferwallTooltip;

  /**
   * Set through the subclass's setFragment and returned by getFragment.
   */
  @Bindable
  protected HomeFragment mFragment;

  @Bindable
  protected HomeViewModel mVm;

  /**
   * Besides the five image views, the constructor receives a tab layout, a constraint layout and a
   * view pager, which it does not store. _localFieldCount goes to the base class as the number of
   * observable slots.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icLogo, ImageView ivMarket, ImageView ivNotification, ImageView ivOfferwall,
      ImageView ivOfferwallTooltip, TabLayout layoutTitle, ConstraintLayout rootHome,
      ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icLogo = icLogo;
    this.ivMarket = ivMarket;
    this.ivNotification = ivNotification;
    this.ivOfferwall = ivOfferwall;
    this.ivOfferwallTooltip = ivOfferwallTooltip;
  }

  public abstract void setFragment(@Nullable HomeFragment fragment);

  public abstract void setVm(@Nullable HomeViewModel vm);

  public HomeFragment getFragment() {
    return mFragment;
  }

  public HomeViewModel getVm() {
    return mVm;
  }
}
