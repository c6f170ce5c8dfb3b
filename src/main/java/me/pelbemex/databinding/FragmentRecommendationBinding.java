package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.pelbemex.ui.home.recommendation.RecommendationFragment;
import me.pelbemex.ui.home.recommendation.RecommendationViewModel;

public abstract class FragmentRecommendationBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout copyRightContainer;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final android.widget.FrameLayout viewPagerContainer;

  /**
   * Stays null until a subclass's setFragment stores one; mVm follows the same rule through setVm.
   */
  protected RecommendationFragment mFragment;

  protected RecommendationViewModel mVm;

  protected FragmentRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout copyRightContainer
        , android.widget.LinearLayout llNoSearchResult
        , me.relex.circleindicator.CircleIndicator recommendIndicator
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.LinearLayout topBar
        , me.pelbemex.common.MeasuredViewPager vpMessage
        , android.widget.FrameLayout viewPagerContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.copyRightContainer = copyRightContainer;
            this.scrollView = scrollView;
            this.viewPagerContainer = viewPagerContainer;
  }

  public abstract void setFragment(@Nullable RecommendationFragment Fragment);

  public abstract void setVm(@Nullable RecommendationViewModel Vm);
}
