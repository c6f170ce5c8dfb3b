/*
 * Base type for the social sign-up screen's binding. It holds the view model and fragment set
 * through abstract setters and exposes one view, the nickname duplicate-check button.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.pelbemex.ui.account.signup.SocialSignUpFragment;
import me.pelbemex.ui.account.signup.SocialSignUpViewModel;

public abstract class FragmentSocialSignUpBinding extends ViewDataBinding {
    protected SocialSignUpViewModel mVm;
    protected SocialSignUpFragment mFragment;

    public final Button btnCheckNicknameDuplicate;

    /**
     * Arguments are positional, so a subclass must pass the views in exactly this order;
     * btnCheckNicknameDuplicate is kept in a public field for callers.
     */
    protected FragmentSocialSignUpBinding(Object bindingComponent, View root, int localFieldCount
        , Button btnCheckNicknameDuplicate, CheckBox checkBoxEmail, CheckBox checkBoxPolicyAll
        , CheckBox checkBoxPrivacy, CheckBox checkBoxService, CheckBox checkBoxTermsOfUse
        , TextInputEditText etNickname, LinearLayout llForceUseInputNickname
        , ConstraintLayout llForceUserInformation, LinearLayout llPrivacyList
        , LinearLayout llTermsOfUseList, ConstraintLayout llUseInputPolicy
        , TextInputLayout tilNickname, TextView tvNicknameDuplicateError, TextView tvNicknameMaxLengthError
        , TextView textView
    ) {
        // localFieldCount goes to ViewDataBinding as the number of observed slots.
        super(bindingComponent, root, localFieldCount);
        this.btnCheckNicknameDuplicate = btnCheckNicknameDuplicate;
    }

    /**
     * getVm and getFragment return whatever mVm and mFragment hold, null until a subclass assigns
     * them.
     */
    public abstract void setVm(@Nullable SocialSignUpViewModel Vm);

    public abstract void setFragment(@Nullable SocialSignUpFragment Fragment);

    public SocialSignUpFragment getFragment() {
        return mFragment;
    }

    public SocialSignUpViewModel getVm() {
        return mVm;
    }
}
