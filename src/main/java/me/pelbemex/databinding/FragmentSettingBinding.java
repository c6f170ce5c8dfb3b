/*
 * Declares the views and variables shared by a settings binding: two views kept as public final
 * fields plus @Bindable mFragment and mVm. Subclasses implement setFragment and setVm, and the
 * getters return whatever those setters stored, so they are null until set.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.ui.setting.SettingFragment;
import me.pelbemex.ui.setting.SettingItemView;
import me.pelbemex.ui.setting.SettingViewModel;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final SettingItemView tvStartSettingPush;

  @NonNull
  public final TextView tvUserCode;

  /**
   * Protected so the subclass setter can assign it directly.
   */
  @Bindable
  protected SettingFragment mFragment;

  @Bindable
  protected SettingViewModel mVm;

  /**
   * Only tvStartSettingPush and tvUserCode are kept as fields; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @Nullable LinearLayout llCodeContainer, @Nullable SettingItemView tvStartBackupAndSync,
      @NonNull SettingItemView tvStartSettingPush, @NonNull TextView tvUserCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStartSettingPush = tvStartSettingPush;
    this.tvUserCode = tvUserCode;
  }

  public abstract void setFragment(@Nullable SettingFragment fragment);

  /**
   * Implementations store the value and request a rebind.
   */
  public abstract void setVm(@Nullable SettingViewModel vm);

  public SettingFragment getFragment() {
    return mFragment;
  }

  public SettingViewModel getVm() {
    return mVm;
  }
}
