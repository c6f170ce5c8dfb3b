package me.pelbemex;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;

/**
 * Epoxy model for the vh_my_story_empty layout, which has no variables.
 */
public class VhMyStoryEmptyBindingModel_ extends DataBindingEpoxyModel {
  @Override
  protected int getDefaultLayout() {
    return R.layout.vh_my_story_empty;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }
}
