/*
 * Declares the binding base for a screen that edits an introduction text, exposing the clear
 * button and the text input and holding the IntroduceChangeFragment and the introduce String that
 * a subclass sets.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.pelbemex.ui.mypage.accountSetting.introduceChange.IntroduceChangeFragment;

public abstract class FragmentIntroduceChangeBinding extends ViewDataBinding {
  public final ImageView btnClearText;

  public final TextInputEditText tiIntroduce;

  protected IntroduceChangeFragment mFragment;

  /**
   * The text the subclass writes into tiIntroduce whenever setIntroduce marks it dirty.
   */
  protected String mIntroduce;

  protected FragmentIntroduceChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClearText, TextInputEditText tiIntroduce,
      TextInputLayout tilIntroduce, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearText = btnClearText;
    this.tiIntroduce = tiIntroduce;
  }

  public abstract void setFragment(IntroduceChangeFragment Fragment);

  public abstract void setIntroduce(String Introduce);

  public IntroduceChangeFragment getFragment() {
    return mFragment;
  }

  public String getIntroduce() {
    return mIntroduce;
  }
}
