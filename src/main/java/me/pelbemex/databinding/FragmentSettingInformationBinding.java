/*
 * Declares the settings information binding: one @Bindable fragment field, an abstract setter for
 * subclasses to implement, and a getter returning the stored fragment, which may be null.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.ui.setting.information.SettingInformationFragment;

public abstract class FragmentSettingInformationBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected SettingInformationFragment mFragment;

  protected FragmentSettingInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No view fields are held at this level.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFragment(@Nullable SettingInformationFragment Fragment);

  public SettingInformationFragment getFragment() {
    return mFragment;
  }
}
