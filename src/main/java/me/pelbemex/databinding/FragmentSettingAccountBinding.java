/*
 * Declares the views and variables shared by an account-settings binding. Three views are kept as
 * public final fields, and mFragment and mVm are @Bindable fields that subclass setters write. The
 * getters return those fields as stored, so they are null until a setter runs.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.ui.setting.account.SettingAccountFragment;
import me.pelbemex.ui.setting.account.SettingAccountViewModel;

public abstract class FragmentSettingAccountBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout llEmailVerifyContainer;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailDescription;

  /**
   * Protected so subclass setters can assign it directly; setFragment is abstract here and
   * supplied by the subclass.
   */
  @Bindable
  protected SettingAccountFragment mFragment;

  @Bindable
  protected SettingAccountViewModel mVm;

  /**
   * Only llEmailVerifyContainer, tvEmail and tvEmailDescription are kept as fields;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentSettingAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @Nullable ImageView imageView10, @NonNull ConstraintLayout llEmailVerifyContainer,
      @NonNull TextView tvEmail, @NonNull TextView tvEmailDescription, @Nullable TextView tvUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmailVerifyContainer = llEmailVerifyContainer;
    this.tvEmail = tvEmail;
    this.tvEmailDescription = tvEmailDescription;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setFragment(@Nullable SettingAccountFragment fragment);

  public abstract void setVm(@Nullable SettingAccountViewModel vm);

  public SettingAccountFragment getFragment() {
    return mFragment;
  }

  public SettingAccountViewModel getVm() {
    return mVm;
  }
}
