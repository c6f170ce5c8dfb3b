/*
 * Abstract binding for the email sign-in layout. It holds the fragment and view model as bindable
 * properties that the getters return, while subclasses implement the setters that record changes.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.ui.account.signin.EmailSignInFragment;
import me.pelbemex.ui.account.signin.EmailSignInViewModel;

/**
 * Keeps the sign-in button, the email and password inputs and the two text links as fields.
 */
public abstract class FragmentEmailSignInBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvEmailSignUp;

  @NonNull
  public final TextView tvForgotAccount;

  /**
   * This is protected so the subclass's setFragment can assign it directly before marking the
   * binding dirty.
   */
  @Bindable
  protected EmailSignInFragment mFragment;

  @Bindable
  protected EmailSignInViewModel mVm;

  /**
   * Every view passed in is stored in its matching public field, unlike bindings whose
   * constructors drop most of the views they are given.
   */
  protected FragmentEmailSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignIn, EditText etEmail, EditText etPassword, TextView tvEmailSignUp,
      TextView tvForgotAccount) {
    // The subclass passes 2 here, one slot for each observed LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.tvEmailSignUp = tvEmailSignUp;
    this.tvForgotAccount = tvForgotAccount;
  }

  public abstract void setFragment(@Nullable EmailSignInFragment fragment);

  public abstract void setVm(@Nullable EmailSignInViewModel vm);

  public EmailSignInFragment getFragment() {
    return mFragment;
  }

  public EmailSignInViewModel getVm() {
    return mVm;
  }
}
