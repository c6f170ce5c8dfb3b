/*
 * Declares the notification setting row's bindable item and exposes its two radio buttons and
 * their group as public final fields. Code that holds the binding can therefore reach those views
 * directly. The subclass passes the views in and implements setItem.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.model.NotificationSetting;

/**
 * One notification setting with its on/off radio group. The adapter listens to the group itself.
 */
public abstract class ItemSettingNotificationBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton rbNotificationOff;
    @NonNull
    public final RadioButton rbNotificationOn;
    /**
     * Public and final so that the row's owner can attach its own listener. The binding code
     * itself only changes the buttons' checked state.
     */
    @NonNull
    public final RadioGroup rgNotificationEnabled;

    @Bindable
    protected NotificationSetting mItem;

    protected ItemSettingNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton rbNotificationOff
        , RadioButton rbNotificationOn
        , RadioGroup rgNotificationEnabled
        ) {
        // The three views arrive already cast from the subclass's binding array and are fixed for
        // the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.rbNotificationOff = rbNotificationOff;
        this.rbNotificationOn = rbNotificationOn;
        this.rgNotificationEnabled = rgNotificationEnabled;
    }
    public abstract void setItem(@Nullable NotificationSetting Item);

    public NotificationSetting getItem() {
        return mItem;
    }
}
