/*
 * Abstract binding for the sign-in screen. It exposes the five sign-in buttons, the speech-bubble
 * list and the forgot-account text as public views. It also holds the activity and the view model,
 * whose setters the subclass implements to flag and schedule rebinds.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import me.pelbemex.ui.account.signin.SignInActivity;
import me.pelbemex.ui.account.signin.SignInButton;
import me.pelbemex.ui.account.signin.SignInViewModel;

public abstract class ActivitySignInBinding extends ViewDataBinding {
  @NonNull
  public final SignInButton btnEmail;

  @NonNull
  public final SignInButton btnFacebook;

  @NonNull
  public final SignInButton btnGoogle;

  @NonNull
  public final SignInButton btnKakao;

  @NonNull
  public final SignInButton btnNaver;

  @NonNull
  public final EpoxyRecyclerView rvSpeechBubble;

  @NonNull
  public final TextView tvForgotAccount;

  /**
   * Read only by the click callbacks when a button is pressed; changing it alters no view.
   */
  @Bindable
  protected SignInActivity mActivity;

  /**
   * Supplies the isFirstOpen LiveData that decides the visibility of the speech-bubble list and of
   * an image view.
   */
  @Bindable
  protected SignInViewModel mVm;

  /**
   * The layoutBtn, container and tvSignUp views arrive here too but are not kept as fields, so
   * callers reach only the seven views stored below.
   */
  protected ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SignInButton btnEmail, SignInButton btnFacebook, SignInButton btnGoogle, SignInButton btnKakao,
      SignInButton btnNaver, ConstraintLayout layoutBtn, EpoxyRecyclerView rvSpeechBubble,
      ConstraintLayout container, TextView tvForgotAccount, TextView tvSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmail = btnEmail;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnKakao = btnKakao;
    this.btnNaver = btnNaver;
    this.rvSpeechBubble = rvSpeechBubble;
    this.tvForgotAccount = tvForgotAccount;
  }

  public abstract void setActivity(@Nullable SignInActivity activity);

  public abstract void setVm(@Nullable SignInViewModel vm);

  public SignInActivity getActivity() {
    return mActivity;
  }

  public SignInViewModel getVm() {
    return mVm;
  }
}
