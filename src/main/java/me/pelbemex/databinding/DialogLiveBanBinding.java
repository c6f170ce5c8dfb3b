/*
 * Abstract binding for the live-ban dialog. It exposes the title text view and holds the dialog
 * and a nickname as bindable values, whose setters a subclass supplies. The btnPositive view is
 * passed to the constructor but not kept as a field.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.ui.chat.LiveBanDialog;

public abstract class DialogLiveBanBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected LiveBanDialog mDialog;

  @Bindable
  protected String mNickname;

  protected DialogLiveBanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPositive, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setDialog(@Nullable LiveBanDialog dialog);

  public abstract void setNickname(@Nullable String nickname);

  public LiveBanDialog getDialog() {
    return mDialog;
  }

  public String getNickname() {
    return mNickname;
  }
}
