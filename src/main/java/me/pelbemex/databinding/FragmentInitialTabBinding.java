/*
 * Declares the binding base for a settings screen with two radio buttons in a radio group, and
 * holds the SettingInitialTabFragment and SettingInitialTabViewModel that a subclass sets through
 * the abstract setters.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import me.pelbemex.ui.setting.initialTab.SettingInitialTabFragment;
import me.pelbemex.ui.setting.initialTab.SettingInitialTabViewModel;

public abstract class FragmentInitialTabBinding extends ViewDataBinding {
  public final RadioButton rbHome;

  public final RadioButton rbOriginal;

  public final RadioGroup rgContainer;

  protected SettingInitialTabViewModel mVm;

  protected SettingInitialTabFragment mFragment;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its observed-field slots from it.
   */
  protected FragmentInitialTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbHome, RadioButton rbOriginal, RadioGroup rgContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbHome = rbHome;
    this.rbOriginal = rbOriginal;
    this.rgContainer = rgContainer;
  }

  public abstract void setFragment(SettingInitialTabFragment Fragment);

  public abstract void setVm(SettingInitialTabViewModel Vm);

  /**
   * Returns null until setFragment has been called.
   */
  public SettingInitialTabFragment getFragment() {
    return mFragment;
  }

  public SettingInitialTabViewModel getVm() {
    return mVm;
  }
}
