/*
 * Declares the bindable state of a close dialog layout, a UserDto and a LiveCloseDialog. Both are
 * held in protected fields that a subclass fills through the abstract setters, and the getters
 * return them unchanged. Only the root view goes to the base constructor.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.model.dto.UserDto;
import me.pelbemex.ui.chat.LiveCloseDialog;

public abstract class DialogLiveCloseBinding extends ViewDataBinding {
    @Bindable
    protected UserDto mUser;
    @Bindable
    protected LiveCloseDialog mDialog;

    protected DialogLiveCloseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setUser(@Nullable UserDto user);

    public abstract void setDialog(@Nullable LiveCloseDialog dialog);

    public LiveCloseDialog getDialog() {
        return mDialog;
    }

    public UserDto getUser() {
        return mUser;
    }
}
