/*
 * Declares the public shape of the account-settings binding. The profile ImageView and the
 * nickname TextInputLayout are exposed as fields, while the fragment and view-model variables are
 * held here and set through abstract setters that the implementing subclass supplies.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import me.pelbemex.ui.mypage.accountSetting.AccountSettingFragment;
import me.pelbemex.ui.mypage.accountSetting.AccountSettingViewModel;

public abstract class FragmentAccountSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAuthorProfile;

  @NonNull
  public final TextInputLayout tiNickname;

  @Bindable
  protected AccountSettingFragment mFragment;

  @Bindable
  protected AccountSettingViewModel mVm;

  protected FragmentAccountSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAuthorProfile, TextInputLayout tiNickname, TextView textView8, TextView nickname) {
    // _localFieldCount sizes the base class's table of observed fields.
    // FragmentAccountSettingsBindingImpl passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAuthorProfile = ivAuthorProfile;
    this.tiNickname = tiNickname;
  }

  public abstract void setFragment(@Nullable AccountSettingFragment Fragment);

  public abstract void setVm(@Nullable AccountSettingViewModel Vm);

  public AccountSettingFragment getFragment() {
    return mFragment;
  }

  public AccountSettingViewModel getVm() {
    return mVm;
  }
}
