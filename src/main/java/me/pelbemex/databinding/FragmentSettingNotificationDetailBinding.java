/*
 * Base type for the notification detail screen's binding. It exposes the screen's one RecyclerView
 * and holds the fragment and view model that subclasses set and these getters return.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.pelbemex.ui.setting.notification.SettingNotificationDetailFragment;
import me.pelbemex.ui.setting.notification.SettingNotificationDetailViewModel;

public abstract class FragmentSettingNotificationDetailBinding extends ViewDataBinding {

    public final RecyclerView rvNotificationSetting;

    protected SettingNotificationDetailFragment mFragment;

    protected SettingNotificationDetailViewModel mVm;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observed slots.
     */
    protected FragmentSettingNotificationDetailBinding(Object bindingComponent, View view, int localFieldCount,
                                                       RecyclerView rvNotificationSetting) {
        super(bindingComponent, view, localFieldCount);
        this.rvNotificationSetting = rvNotificationSetting;
    }

    /**
     * The implementation stores each value into mVm or mFragment, which the getters below read
     * back.
     */
    public abstract void setVm(SettingNotificationDetailViewModel vm);
    public abstract void setFragment(SettingNotificationDetailFragment fragment);

    /**
     * Returns mFragment, null until setFragment has been called.
     */
    public SettingNotificationDetailFragment getFragment() {
        return mFragment;
    }

    public SettingNotificationDetailViewModel getVm() {
        return mVm;
    }
}
