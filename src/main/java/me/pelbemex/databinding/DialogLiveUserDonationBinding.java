/*
 * Declares the view handles and the four variables for the live user donation dialog: balloon,
 * message, nickname and dialog. The implementing class stores the values passed to its setters in
 * the protected fields, and the getters return whatever was last stored, null until then.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.pelbemex.ui.chat.LiveUserDonationDialog;

public abstract class DialogLiveUserDonationBinding extends ViewDataBinding {
  public final View dottedLine;

  public final TextView tvBody;

  public final TextView tvHeader;

  /**
   * Held as a boxed Integer, so it can be null until setBalloon is called.
   */
  protected Integer mBalloon;

  protected String mMessage;

  protected String mNickname;

  protected LiveUserDonationDialog mDialog;

  /**
   * Keeps all three passed views as public fields: the dotted line, the body text and the header
   * text.
   */
  protected DialogLiveUserDonationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dottedLine, TextView tvBody, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dottedLine = dottedLine;
    this.tvBody = tvBody;
    this.tvHeader = tvHeader;
  }

  public abstract void setBalloon(Integer balloon);

  public abstract void setDialog(LiveUserDonationDialog dialog);

  public abstract void setMessage(String message);

  public abstract void setNickname(String nickname);

  public Integer getBalloon() {
    return mBalloon;
  }

  public LiveUserDonationDialog getDialog() {
    return mDialog;
  }

  public String getMessage() {
    return mMessage;
  }

  public String getNickname() {
    return mNickname;
  }
}
