/*
 * Declares the settings notification binding: view model and fragment variables marked @Bindable,
 * and eight views as public final fields (six SettingItemView rows, a SwitchCompat and a
 * ConstraintLayout). Subclasses supply the views through the constructor and implement both
 * setters, while the getters only return what was stored.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.ui.setting.notification.SettingNotificationFragment;
import me.pelbemex.ui.setting.notification.SettingNotificationViewModel;

public abstract class FragmentSettingNotificationBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected SettingNotificationViewModel mVm;
  @Bindable
  protected SettingNotificationFragment mFragment;
  // views
  public final me.pelbemex.ui.setting.SettingItemView settingPelbemexPush;
  public final me.pelbemex.ui.setting.SettingItemView settingCommentPush;
  public final me.pelbemex.ui.setting.SettingItemView settingEosNoti;
  public final me.pelbemex.ui.setting.SettingItemView settingFollowPush;
  public final me.pelbemex.ui.setting.SettingItemView settingStorePush;
  public final me.pelbemex.ui.setting.SettingItemView settingStoryPush;
  public final androidx.appcompat.widget.SwitchCompat switchPausePush;
  public final androidx.constraintlayout.widget.ConstraintLayout tvGuideAlarm;

  /**
   * Each view is stored once into a final field, so the set of views is fixed for the binding's
   * life; _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected FragmentSettingNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, me.pelbemex.ui.setting.SettingItemView settingPelbemexPush,
      me.pelbemex.ui.setting.SettingItemView settingCommentPush,
      me.pelbemex.ui.setting.SettingItemView settingEosNoti,
      me.pelbemex.ui.setting.SettingItemView settingFollowPush,
      me.pelbemex.ui.setting.SettingItemView settingStorePush,
      me.pelbemex.ui.setting.SettingItemView settingStoryPush,
      androidx.appcompat.widget.SwitchCompat switchPausePush,
      androidx.constraintlayout.widget.ConstraintLayout tvGuideAlarm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingPelbemexPush = settingPelbemexPush;
    this.settingCommentPush = settingCommentPush;
    this.settingEosNoti = settingEosNoti;
    this.settingFollowPush = settingFollowPush;
    this.settingStorePush = settingStorePush;
    this.settingStoryPush = settingStoryPush;
    this.switchPausePush = switchPausePush;
    this.tvGuideAlarm = tvGuideAlarm;
  }

  /**
   * Abstract, so each implementation decides how a new value reaches the views; getVm and
   * getFragment only read the protected fields, which may be null.
   */
  public abstract void setVm(@Nullable SettingNotificationViewModel Vm);
  public abstract void setFragment(@Nullable SettingNotificationFragment Fragment);

  public SettingNotificationFragment getFragment() {
    return mFragment;
  }

  public SettingNotificationViewModel getVm() {
    return mVm;
  }
}
