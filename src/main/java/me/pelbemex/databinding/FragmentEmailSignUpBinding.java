/*
 * Abstract binding for the email sign-up layout. It keeps the two duplicate-check buttons as
 * public fields and holds the fragment and view model as bindable properties, with getters here
 * and setters left to subclasses.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.pelbemex.ui.account.signup.EmailSignUpFragment;
import me.pelbemex.ui.account.signup.EmailSignUpViewModel;

public abstract class FragmentEmailSignUpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheckEmailDuplicate;

  @NonNull
  public final Button btnCheckNicknameDuplicate;

  /**
   * This is protected and marked bindable so a subclass setter can assign it and then report the
   * change.
   */
  @Bindable
  protected EmailSignUpFragment mFragment;

  @Bindable
  protected EmailSignUpViewModel mVm;

  /**
   * The constructor accepts 23 views: buttons, agreement check boxes, text inputs, their layouts,
   * row containers and text views. Only the two duplicate-check buttons are stored, so none of the
   * other 21 can be reached through this class.
   */
  protected FragmentEmailSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCheckEmailDuplicate, Button btnCheckNicknameDuplicate, CheckBox cbAgreeAll,
      CheckBox cbAgreeTerms, CheckBox cbAgreePrivacy, CheckBox cbAgreeMarketing,
      CheckBox cbAgreeAge, TextInputEditText etEmail, TextInputEditText etPassword,
      TextInputEditText etPasswordConfirm, TextInputEditText etNickname, LinearLayout llEmail,
      ConstraintLayout clPassword, LinearLayout llPasswordConfirm, LinearLayout llNickname,
      ConstraintLayout clAgreements, TextInputLayout tilEmail, TextInputLayout tilPassword,
      TextInputLayout tilPasswordConfirm, TextInputLayout tilNickname, TextView tvTitle,
      TextView tvEmailError, TextView tvNicknameError) {
    // _localFieldCount comes from the subclass and sets how many observed slots the base binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckEmailDuplicate = btnCheckEmailDuplicate;
    this.btnCheckNicknameDuplicate = btnCheckNicknameDuplicate;
  }

  public abstract void setFragment(@Nullable EmailSignUpFragment fragment);

  public abstract void setVm(@Nullable EmailSignUpViewModel vm);

  /**
   * The getters return whatever the last setter stored, which is null until a value is set.
   */
  public EmailSignUpFragment getFragment() {
    return mFragment;
  }

  public EmailSignUpViewModel getVm() {
    return mVm;
  }
}
