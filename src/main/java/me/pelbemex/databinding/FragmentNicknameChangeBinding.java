/*
 * Declares the nickname-change screen binding. It exposes the btnClearText image and the
 * tiNickname input as public views, and holds a nickname string and a NicknameChangeFragment as
 * bindable variables whose setters a subclass must implement.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.pelbemex.ui.mypage.accountSetting.nicknameChange.NicknameChangeFragment;

public abstract class FragmentNicknameChangeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClearText;

  @NonNull
  public final TextInputEditText tiNickname;

  /**
   * The last value passed to setNickname, returned as is by getNickname, and null until set.
   */
  @Bindable
  protected String mNickname;

  @Bindable
  protected NicknameChangeFragment mFragment;

  /**
   * Only btnClearText and tiNickname are stored in fields.
   */
  protected FragmentNicknameChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClearText, TextInputEditText tiNickname,
      TextInputLayout tlNickname, TextView tvErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearText = btnClearText;
    this.tiNickname = tiNickname;
  }

  /**
   * Implementations are expected to store the string and schedule a rebind, as the other bindings
   * here do for their variables.
   */
  public abstract void setNickname(@Nullable String nickname);

  public abstract void setFragment(@Nullable NicknameChangeFragment fragment);

  public NicknameChangeFragment getFragment() {
    return mFragment;
  }

  public String getNickname() {
    return mNickname;
  }
}
