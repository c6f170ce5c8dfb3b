/*
 * Declares the view handles for the live roulette setting bottom sheet and holds the dialog object
 * that its bindings read from. The implementing class hands in views it has already located
 * through the constructor, and it stores the value passed to setDialog in mDialog. getDialog
 * returns the last stored dialog, which is null until setDialog is called.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.ui.chat.LiveRouletteSettingBottomSheetDialog;

public abstract class DialogLiveRouletteSettingBinding extends ViewDataBinding {
  public final Button btnSave;

  public final ConstraintLayout clBody;

  public final EditText etBalloon;

  public final LinearLayout llOptionContainer;

  public final SwitchCompat scRouletteEnabled;

  public final TextView tvAddOption;

  /**
   * Set only through the subclass's setDialog; every binding expression and click handler reads
   * the dialog from here.
   */
  protected LiveRouletteSettingBottomSheetDialog mDialog;

  /**
   * Keeps six of the passed views as public fields; the four trailing TextView arguments are
   * accepted but not stored.
   */
  protected DialogLiveRouletteSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, ConstraintLayout clBody, EditText etBalloon, LinearLayout llOptionContainer,
      SwitchCompat scRouletteEnabled, TextView tvAddOption, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.clBody = clBody;
    this.etBalloon = etBalloon;
    this.llOptionContainer = llOptionContainer;
    this.scRouletteEnabled = scRouletteEnabled;
    this.tvAddOption = tvAddOption;
  }

  public abstract void setDialog(LiveRouletteSettingBottomSheetDialog dialog);

  public LiveRouletteSettingBottomSheetDialog getDialog() {
    return mDialog;
  }
}
