/*
 * Declares the verify-email screen's binding. It holds the three views that callers reach directly
 * and the three bound variables, with abstract setters that a concrete binding implements to store
 * a value and schedule a rebind.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEmailVerifyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.LinearLayout llResendContainer;
    @NonNull
    public final android.widget.TextView tvDescription;
    /**
     * These fields are protected so the implementing class can assign them. They stay null until
     * set, and the getters below return them as they stand.
     */
    protected me.pelbemex.ui.account.verify.EmailVerifyViewModel mVm;
    protected me.pelbemex.ui.account.verify.EmailVerifyFragment mFragment;
    protected me.pelbemex.ui.common.EmailTimeStampViewModel mEmailTimeStampViewModel;

    /**
     * The local field count tells the base ViewDataBinding how many observer slots to keep for
     * observed values.
     */
    protected FragmentEmailVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnConfirm
        , android.widget.LinearLayout llResendContainer
        , android.widget.TextView tvDescription
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.llResendContainer = llResendContainer;
        this.tvDescription = tvDescription;
    }
    public abstract void setVm(@Nullable me.pelbemex.ui.account.verify.EmailVerifyViewModel Vm);
    public abstract void setFragment(@Nullable me.pelbemex.ui.account.verify.EmailVerifyFragment Fragment);
    public abstract void setEmailTimeStampViewModel(@Nullable me.pelbemex.ui.common.EmailTimeStampViewModel EmailTimeStampViewModel);

    public me.pelbemex.ui.common.EmailTimeStampViewModel getEmailTimeStampViewModel() {
        return mEmailTimeStampViewModel;
    }

    public me.pelbemex.ui.account.verify.EmailVerifyFragment getFragment() {
        return mFragment;
    }

    public me.pelbemex.ui.account.verify.EmailVerifyViewModel getVm() {
        return mVm;
    }
}
