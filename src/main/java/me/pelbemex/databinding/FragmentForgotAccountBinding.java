/*
 * Abstract binding for a forgot-account screen that keeps only the next button as a field, out of
 * the five views its constructor receives. It also holds a bindable fragment and view model, which
 * a subclass sets and the getters return.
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

import me.pelbemex.ui.account.forgot.ForgotAccountFragment;
import me.pelbemex.ui.account.forgot.ForgotAccountViewModel;

public abstract class FragmentForgotAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  /**
   * The subclass calls onClickNext on it when the next button is tapped, and does nothing while it
   * is null.
   */
  @Bindable
  protected ForgotAccountFragment mFragment;

  @Bindable
  protected ForgotAccountViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses, which is 2
   * in the shown subclass.
   */
  protected FragmentForgotAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, TextInputEditText etInput,
      TextInputLayout tilInput, TextView tvTitle, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
  }

  public abstract void setFragment(@Nullable ForgotAccountFragment fragment);

  public abstract void setVm(@Nullable ForgotAccountViewModel vm);

  public ForgotAccountFragment getFragment() {
    return mFragment;
  }

  public ForgotAccountViewModel getVm() {
    return mVm;
  }
}
