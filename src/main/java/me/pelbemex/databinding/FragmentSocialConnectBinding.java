/*
 * Base type for the social connect screen's binding, exposing no views, only the view model and
 * fragment that subclasses store and the getters return.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.ui.setting.account.SocialConnectFragment;
import me.pelbemex.ui.setting.account.SocialConnectViewModel;

public abstract class FragmentSocialConnectBinding extends ViewDataBinding {
    protected SocialConnectViewModel mVm;
    protected SocialConnectFragment mFragment;

    /**
     * localFieldCount is passed to ViewDataBinding as the observed slot count; the implementation
     * passes 4.
     */
    protected FragmentSocialConnectBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setVm(@Nullable SocialConnectViewModel Vm);

    public abstract void setFragment(@Nullable SocialConnectFragment Fragment);

    public SocialConnectFragment getFragment() {
        return mFragment;
    }

    public SocialConnectViewModel getVm() {
        return mVm;
    }
}
