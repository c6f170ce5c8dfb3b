/*
 * Abstract base for the unregister screen binding. It keeps the "etc" reason check box, the two
 * edit texts and the nickname text view as public fields. It also holds the UnregisterFragment and
 * UnregisterViewModel as bindable fields that subclass setters fill.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.ui.setting.unregister.UnregisterFragment;
import me.pelbemex.ui.setting.unregister.UnregisterViewModel;

public abstract class FragmentUnregisterBinding extends ViewDataBinding {
  public final CheckBox cbUnregisterReasonEtc;

  public final EditText etCheckNickname;

  public final EditText etEtcReason;

  public final TextView tvCheckNickname;

  @Bindable
  protected UnregisterFragment mFragment;

  @Bindable
  protected UnregisterViewModel mVm;

  /**
   * Of the ten views passed in, only four are stored; the other reason check boxes and the
   * description text view are accepted but not kept.
   */
  protected FragmentUnregisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbUnregisterReasonDuplicateNickname, CheckBox cbUnregisterReasonDuplicateAccount,
      CheckBox cbUnregisterReasonNotInterested, CheckBox cbUnregisterReasonLowerSatisfaction,
      CheckBox cbUnregisterReasonTooManyAlarm, CheckBox cbUnregisterReasonEtc,
      EditText etCheckNickname, EditText etEtcReason, TextView tvCheckNickname,
      TextView tvUnregisterDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbUnregisterReasonEtc = cbUnregisterReasonEtc;
    this.etCheckNickname = etCheckNickname;
    this.etEtcReason = etEtcReason;
    this.tvCheckNickname = tvCheckNickname;
  }

  public abstract void setFragment(@Nullable UnregisterFragment fragment);

  public abstract void setVm(@Nullable UnregisterViewModel vm);

  /**
   * Both getters return the last value a subclass setter stored, or null before any setter has
   * run.
   */
  public UnregisterFragment getFragment() {
    return mFragment;
  }

  public UnregisterViewModel getVm() {
    return mVm;
  }
}
