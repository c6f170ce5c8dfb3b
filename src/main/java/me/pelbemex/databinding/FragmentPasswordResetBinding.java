/*
 * Declares the binding type for a password-reset screen: five views, a PasswordResetViewModel, an
 * EmailTimeStampViewModel and a PasswordResetFragment. The constructor stores the views once.
 * Concrete subclasses implement the three setters that change the bound variables, and the getters
 * return the current values.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPasswordResetBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final ImageView ivProfile;
    @NonNull
    public final TextView tvSignType;
    @NonNull
    public final Button btnSendEmail;
    @Bindable
    protected me.pelbemex.ui.account.forgot.PasswordResetViewModel mVm;
    @Bindable
    protected me.pelbemex.ui.common.EmailTimeStampViewModel mEmailTimeStampViewModel;

    protected me.pelbemex.ui.account.forgot.PasswordResetFragment mFragment;

    /**
     * The parameter order (btnSendEmail, ivProfile, tvEmail, tvNickname, tvSignType) differs from
     * the field order. Subclasses must pass the views in this parameter order.
     */
    protected FragmentPasswordResetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSendEmail, ImageView ivProfile, TextView tvEmail, TextView tvNickname
        , TextView tvSignType
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNickname = tvNickname;
        this.tvEmail = tvEmail;
        this.ivProfile = ivProfile;
        this.tvSignType = tvSignType;
        this.btnSendEmail = btnSendEmail;
    }
    /**
     * Each setter is left to the concrete subclass, which stores the value and records it for
     * rebinding.
     */
    public abstract void setFragment(@Nullable me.pelbemex.ui.account.forgot.PasswordResetFragment fragment);
    public abstract void setVm(@Nullable me.pelbemex.ui.account.forgot.PasswordResetViewModel vm);
    public abstract void setEmailTimeStampViewModel(@Nullable me.pelbemex.ui.common.EmailTimeStampViewModel emailTimeStampViewModel);

    public me.pelbemex.ui.common.EmailTimeStampViewModel getEmailTimeStampViewModel() {
        return mEmailTimeStampViewModel;
    }

    public me.pelbemex.ui.account.forgot.PasswordResetFragment getFragment() {
        return mFragment;
    }

    public me.pelbemex.ui.account.forgot.PasswordResetViewModel getVm() {
        return mVm;
    }
}
