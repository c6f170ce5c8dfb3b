/*
 * Abstract binding for the email setting layout. It keeps the confirm button as a public field and
 * holds the fragment and view model as bindable properties that the getters return. Subclasses
 * implement setFragment and setVm.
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

import me.pelbemex.ui.setting.account.EmailPasswordSettingViewModel;
import me.pelbemex.ui.setting.account.EmailSettingFragment;

public abstract class FragmentEmailSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @Bindable
  protected EmailSettingFragment mFragment;

  @Bindable
  protected EmailPasswordSettingViewModel mVm;

  /**
   * The email and password inputs, their layouts and the two text views are accepted but not
   * stored, so no field of this class gives access to them.
   */
  protected FragmentEmailSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, TextInputEditText etEmail, TextInputEditText etPassword,
      TextInputLayout tilEmail, TextInputLayout tilPassword, TextView tvConfirmPassword,
      TextView tvNewEmail) {
    // _localFieldCount is the number of observed slots the base class tracks;
    // FragmentEmailSettingBindingImpl passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
  }

  public abstract void setFragment(@Nullable EmailSettingFragment fragment);

  public abstract void setVm(@Nullable EmailPasswordSettingViewModel vm);

  public EmailSettingFragment getFragment() {
    return mFragment;
  }

  public EmailPasswordSettingViewModel getVm() {
    return mVm;
  }
}
