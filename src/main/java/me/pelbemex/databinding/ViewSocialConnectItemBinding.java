/*
 * Declares the two bindable values of a social account row: a provider name and a boxed connection
 * flag that may be null. Setters are abstract, left to a subclass, and each getter returns its
 * field exactly as last stored.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One social account row: the provider's name and whether it is connected.
 */
public abstract class ViewSocialConnectItemBinding extends ViewDataBinding {

    @Bindable
    protected String mName;
    @Bindable
    protected Boolean mIsConnected;

    protected ViewSocialConnectItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setName(@Nullable String Name);
    public abstract void setIsConnected(@Nullable Boolean IsConnected);

    public String getName() {
        return mName;
    }

    public Boolean getIsConnected() {
        return mIsConnected;
    }
}
