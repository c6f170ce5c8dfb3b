/*
 * Declares the email/password settings binding. Only the confirm Button is kept as a public field.
 * The fragment and view-model variables are stored here and assigned through abstract setters in
 * the implementing subclass, which also passes the text fields, layouts and TextViews to this
 * constructor.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.pelbemex.ui.setting.account.EmailPasswordSettingFragment;
import me.pelbemex.ui.setting.account.EmailPasswordSettingViewModel;

public abstract class FragmentEmailPasswordSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @Bindable
  protected EmailPasswordSettingFragment mFragment;

  @Bindable
  protected EmailPasswordSettingViewModel mVm;

  protected FragmentEmailPasswordSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, TextInputEditText password,
      TextInputEditText passwordAgain, TextInputEditText passwordRules, TextInputLayout guide,
      TextInputLayout tiPassword, TextInputLayout tiPasswordAgain, TextView textView5,
      TextView textView7) {
    // Of the views passed in, only btnConfirm is stored. FragmentEmailPasswordSettingBindingImpl
    // passes a _localFieldCount of 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
  }

  public abstract void setFragment(@Nullable EmailPasswordSettingFragment Fragment);

  public abstract void setVm(@Nullable EmailPasswordSettingViewModel Vm);

  public EmailPasswordSettingFragment getFragment() {
    return mFragment;
  }

  public EmailPasswordSettingViewModel getVm() {
    return mVm;
  }
}
