/*
 * Abstract base for a roulette option input bound to a settings dialog; the subclass implements
 * setDialog, and getDialog returns the last dialog set.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.pelbemex.ui.chat.LiveRouletteSettingBottomSheetDialog;

public abstract class ViewRouletteOptionEditTextBinding extends ViewDataBinding {
  protected LiveRouletteSettingBottomSheetDialog mDialog;

  protected ViewRouletteOptionEditTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDialog(LiveRouletteSettingBottomSheetDialog dialog);

  public LiveRouletteSettingBottomSheetDialog getDialog() {
    return mDialog;
  }
}
