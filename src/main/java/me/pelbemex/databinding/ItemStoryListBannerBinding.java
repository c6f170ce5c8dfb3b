package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

/**
 * The banner row at the top of the story list: a pager and its page indicator, no variables.
 */
public abstract class ItemStoryListBannerBinding extends ViewDataBinding {

    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final ViewPager viewPager;

    protected ItemStoryListBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleIndicator indicator
        , ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.viewPager = viewPager;
    }
}
