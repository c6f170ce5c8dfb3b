/*
 * Declares the save button and notice field for the notice setting bottom sheet and holds its
 * dialog object. The implementing class stores the value passed to setDialog in mDialog, and
 * getDialog returns it, or null before it is set.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import me.pelbemex.ui.chat.LiveNoticeSettingBottomSheetDialog;

public abstract class DialogNoticeSettingBinding extends ViewDataBinding {
  public final Button btnSave;

  public final EditText etNotice;

  /**
   * Set only through the implementing class's setDialog.
   */
  protected LiveNoticeSettingBottomSheetDialog mDialog;

  protected DialogNoticeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, EditText etNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etNotice = etNotice;
  }

  public abstract void setDialog(LiveNoticeSettingBottomSheetDialog dialog);

  public LiveNoticeSettingBottomSheetDialog getDialog() {
    return mDialog;
  }
}
