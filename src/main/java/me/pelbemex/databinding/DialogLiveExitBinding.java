/*
 * Declares the bindable inputs of an exit dialog layout, a nullable user count and a
 * LiveExitDialog. Both are kept in protected fields that a subclass sets through the abstract
 * setters and the getters return unchanged. Only the root view goes to the base constructor.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.ui.chat.LiveExitDialog;

public abstract class DialogLiveExitBinding extends ViewDataBinding {
    @Bindable
    protected Integer mUserCount;
    @Bindable
    protected LiveExitDialog mDialog;

    protected DialogLiveExitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setUserCount(@Nullable Integer userCount);

    public abstract void setDialog(@Nullable LiveExitDialog dialog);

    public LiveExitDialog getDialog() {
        return mDialog;
    }

    public Integer getUserCount() {
        return mUserCount;
    }
}
