package me.pelbemex;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;

/**
 * Epoxy model for the vh_loading layout, which has no variables.
 */
public class VhLoadingBindingModel_ extends DataBindingEpoxyModel {
  @Override
  protected int getDefaultLayout() {
    return R.layout.vh_loading;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }
}
