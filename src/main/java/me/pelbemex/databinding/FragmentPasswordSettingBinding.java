/*
 * Declares the binding type for the password-change layout. It keeps the confirm button as a
 * public field and holds the fragment and EmailPasswordSettingViewModel variables, whose setters a
 * concrete subclass implements. The getters return whatever was last stored, and reading them
 * triggers no rebind. The subclass decides how setting a variable marks its views stale.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPasswordSettingBinding extends ViewDataBinding {
    @Nullable
    public final android.widget.Button btnConfirm;


    // variables
    @Nullable
    protected me.pelbemex.ui.setting.account.PasswordSettingFragment mFragment;
    @Nullable
    protected me.pelbemex.ui.setting.account.EmailPasswordSettingViewModel mVm;

    protected FragmentPasswordSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnConfirm
        , com.google.android.material.textfield.TextInputEditText etCheckPassword
        , com.google.android.material.textfield.TextInputEditText etNewPassword
        , com.google.android.material.textfield.TextInputEditText etPassword
        , com.google.android.material.textfield.TextInputLayout inputCheckPassword
        , com.google.android.material.textfield.TextInputLayout inputNewPassword
        , com.google.android.material.textfield.TextInputLayout inputPassword
        , android.widget.TextView tvNewPassword
        , android.widget.TextView tvPassword
        ) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
    }

    public abstract void setFragment(@Nullable me.pelbemex.ui.setting.account.PasswordSettingFragment Fragment);

    public abstract void setVm(@Nullable me.pelbemex.ui.setting.account.EmailPasswordSettingViewModel Vm);

    public me.pelbemex.ui.setting.account.PasswordSettingFragment getFragment() {
        return mFragment;
    }

    public me.pelbemex.ui.setting.account.EmailPasswordSettingViewModel getVm() {
        return mVm;
    }
}
