/*
 * Binds the password-reset screen to a PasswordResetViewModel and an EmailTimeStampViewModel. It
 * shows the recovery user's nickname, email, profile thumbnail and sign-in provider text, shows
 * the remaining resend time, and drives the send-email button. Setters and LiveData change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads only the sources the bits mark stale, re-registers
 * LiveData observers and pushes the values to the views. A click on the send button calls
 * sendPasswordResetEmail on whichever view model is current at click time.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import me.pelbemex.common.BindingAdapters;
import me.pelbemex.generated.callback.OnClickListener;
import me.pelbemex.model.AttachmentMetadata;
import me.pelbemex.model.RecoveryUser;
import me.pelbemex.model.ThumbnailType;
import me.pelbemex.ui.account.forgot.PasswordResetViewModel;
import me.pelbemex.ui.common.EmailTimeStampViewModel;

public class FragmentPasswordResetBindingImpl extends FragmentPasswordResetBinding implements OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts; every view it binds is found through its
     * binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is mapped by id alone; all seven slots are filled from tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback80;

    /**
     * mapBindings walks root and fills a 7-slot array. Slot 0 is the root ConstraintLayout, slot 2
     * is the resend-time TextView, and slots 1 and 3 to 6 are the views passed to the superclass.
     */
    public FragmentPasswordResetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPasswordResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData fields this binding observes. It matches local ids 0 to 2
        // used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Each view's tag is cleared once mapBindings has used it to find the view.
        this.btnSendEmail.setTag(null);
        this.ivProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvEmail.setTag(null);
        this.tvNickname.setTag(null);
        this.tvSignType.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback80 = new OnClickListener(this, 1);
        // Replaces the all-ones field initialiser with just 0x40. Every mask tested in
        // executeBindings includes 0x40, so the first pass computes and applies every view value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, because the 0x40 bit already forces
                // every branch and any other pending bit would add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a setter whose pass has not run yet, means the
            // views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter sends to notifyPropertyChanged: 11 is the fragment,
        // 45 is vm and 10 is emailTimeStampViewModel. Any other id returns false and stores
        // nothing.
        if (11 == variableId) {
            setFragment((me.pelbemex.ui.account.forgot.PasswordResetFragment) variable);
        }
        else if (45 == variableId) {
            setVm((me.pelbemex.ui.account.forgot.PasswordResetViewModel) variable);
        }
        else if (10 == variableId) {
            setEmailTimeStampViewModel((me.pelbemex.ui.common.EmailTimeStampViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable me.pelbemex.ui.account.forgot.PasswordResetFragment Fragment) {
        this.mFragment = Fragment;
    }
    @Override
    public void setVm(@Nullable me.pelbemex.ui.account.forgot.PasswordResetViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is part of the 0x73, 0x51 and 0x54 masks. A new vm therefore refreshes the user
            // views, the button's enabled state and the click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setEmailTimeStampViewModel(@Nullable me.pelbemex.ui.common.EmailTimeStampViewModel EmailTimeStampViewModel) {
        this.mEmailTimeStampViewModel = EmailTimeStampViewModel;
        synchronized(this) {
            // 0x20 is part of the 0x73 and 0x62 masks, so a new timestamp model refreshes the
            // resend label and the button's enabled state.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration: 0 is vm.user, 1
        // is leftEmailResendTime and 2 is showDialog. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUser((androidx.lifecycle.MutableLiveData<me.pelbemex.model.RecoveryUser>) object, fieldId);
            case 1 :
                return onChangeEmailTimeStampViewModelLeftEmailResendTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmShowDialog((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUser(androidx.lifecycle.MutableLiveData<me.pelbemex.model.RecoveryUser> VmUser, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Only then is bit 0x1 set and true
        // returned, so the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailTimeStampViewModelLeftEmailResendTime(androidx.lifecycle.LiveData<java.lang.String> EmailTimeStampViewModelLeftEmailResendTime, int fieldId) {
        // Same rule for the resend-time LiveData, which marks bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowDialog(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowDialog, int fieldId) {
        // Same rule for showDialog, which marks bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock. A change that arrives during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a setter called mid-pass cannot mix two
        // view models within one pass.
        PasswordResetViewModel vm = mVm;
        EmailTimeStampViewModel emailTimeStampViewModel = mEmailTimeStampViewModel;
        LiveData<RecoveryUser> vmUser = null;
        RecoveryUser vmUserValue = null;
        String vmUserValueEmail = null;
        boolean vmUserValueEmailNotNull = false;
        String sendEmailButtonText = null;
        String vmUserValueNickname = null;
        AttachmentMetadata vmUserValuePicture = null;
        String vmUserValueSignProvidersText = null;
        String vmUserValuePictureThumbnail = null;
        String signTypeText = null;
        LiveData<Boolean> vmShowDialog = null;
        Boolean vmShowDialogGetValue = null;
        boolean vmShowDialogGetValueNot = false;
        LiveData<String> emailTimeStampViewModelLeftEmailResendTime = null;
        String emailTimeStampViewModelLeftEmailResendTimeValue = null;
        boolean leftEmailResendTimeValueNotNull = false;
        boolean leftEmailResendTimeValueNull = false;
        boolean btnSendEmailEnabled = false;

        // 0x77 covers every bit that affects a value read from vm. The resend LiveData on its own
        // is handled after this block.
        if ((dirtyFlags & 0x77L) != 0) {
            // 0x73 includes the resend-time and emailTimeStampViewModel bits because the button's
            // enabled state needs the email even when only the resend time changed.
            if ((dirtyFlags & 0x73L) != 0) {
                if (vm != null) {
                    // read vm.user
                    vmUser = vm.getUser();
                }
                // Registering on every pass moves the observer to the current vm.user LiveData, or
                // drops it when vm or its user is null. A later value change then arrives as local
                // field 0.
                updateLiveDataRegistration(0, vmUser);
                if (vmUser != null) {
                    // read vm.user.value
                    vmUserValue = vmUser.getValue();
                }
                if (vmUserValue != null) {
                    // read vm.user.value.email
                    vmUserValueEmail = vmUserValue.getEmail();
                }
                // The email test sets a branch bit for this pass only. It sets 0x100 when an email
                // exists, which makes the block below read the resend state, and 0x80 when there
                // is no email.
                vmUserValueEmailNotNull = vmUserValueEmail != null;
                if (vmUserValueEmailNotNull) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
                // 0x51 covers vm.user, vm and a full refresh. A change limited to the resend time
                // or its model skips the text and image work.
                if ((dirtyFlags & 0x51L) != 0) {
                    if (vmUserValueEmail == null) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                    // Two string resources pick the button label according to whether the user has
                    // an email. With no vm or no user loaded the email is null, so the first
                    // resource is used.
                    sendEmailButtonText = btnSendEmail.getResources().getString(vmUserValueEmail == null ? 2131820950 : 2131820964);

                    if (vmUserValue != null) {
                        // read vm.user.value.nickname
                        vmUserValueNickname = vmUserValue.getNickname();
                        // read vm.user.value.picture
                        vmUserValuePicture = vmUserValue.getPicture();
                        // read vm.user.value.signProvidersText
                        vmUserValueSignProvidersText = vmUserValue.getSignProvidersText();
                    }
                    // The thumbnail stays null when no user or no picture is present.
                    if (vmUserValuePicture != null) {
                        // read vm.user.value.picture.getThumbnail(ThumbnailType.USER_PROFILE)
                        vmUserValuePictureThumbnail = vmUserValuePicture.getThumbnail(ThumbnailType.USER_PROFILE);
                    }
                    // signTypeText is formatted in this branch every time, with a null argument
                    // when no user is loaded.
                    signTypeText = tvSignType.getResources().getString(2131821258, vmUserValueSignProvidersText);
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                if (vm != null) {
                    // read vm.showDialog
                    vmShowDialog = vm.getShowDialog();
                }
                // Slot 2 follows the current showDialog LiveData, or is unregistered when vm or
                // the LiveData is null.
                updateLiveDataRegistration(2, vmShowDialog);
                if (vmShowDialog != null) {
                    // read vm.showDialog.value
                    vmShowDialogGetValue = vmShowDialog.getValue();
                }
                // safeUnbox turns a null showDialog into false, so the negated value is true and
                // the button stays clickable until showDialog holds true.
                vmShowDialogGetValueNot = !ViewDataBinding.safeUnbox(vmShowDialogGetValue);
            }
        }
        // 0x62 covers the resend LiveData, its model and a full refresh. These are the inputs of
        // the resend label.
        if ((dirtyFlags & 0x62L) != 0) {
            if (emailTimeStampViewModel != null) {
                // read emailTimeStampViewModel.leftEmailResendTime
                emailTimeStampViewModelLeftEmailResendTime = emailTimeStampViewModel.getLeftEmailResendTime();
            }
            updateLiveDataRegistration(1, emailTimeStampViewModelLeftEmailResendTime);
            if (emailTimeStampViewModelLeftEmailResendTime != null) {
                // read emailTimeStampViewModel.leftEmailResendTime.value
                emailTimeStampViewModelLeftEmailResendTimeValue = emailTimeStampViewModelLeftEmailResendTime.getValue();
            }
            leftEmailResendTimeValueNotNull = emailTimeStampViewModelLeftEmailResendTimeValue != null;
        }
        // This block runs only when this pass found an email. It re-reads the resend LiveData,
        // possibly a second time after the block above, to learn whether a wait is pending.
        if ((dirtyFlags & 0x100L) != 0) {
            if (emailTimeStampViewModel != null) {
                emailTimeStampViewModelLeftEmailResendTime = emailTimeStampViewModel.getLeftEmailResendTime();
            }
            updateLiveDataRegistration(1, emailTimeStampViewModelLeftEmailResendTime);
            if (emailTimeStampViewModelLeftEmailResendTime != null) {
                emailTimeStampViewModelLeftEmailResendTimeValue = emailTimeStampViewModelLeftEmailResendTime.getValue();
            }
            leftEmailResendTimeValueNull = emailTimeStampViewModelLeftEmailResendTimeValue == null;
        }
        // Example: with an email present and a null resend value the button is enabled. With an
        // email and a non-null resend value, or with no email at all, it is disabled.
        if ((dirtyFlags & 0x73L) != 0) {
            // enabled only when the user has an email and no resend wait is pending
            btnSendEmailEnabled = vmUserValueEmailNotNull ? leftEmailResendTimeValueNull : false;
        }
        if ((dirtyFlags & 0x73L) != 0) {
                this.btnSendEmail.setEnabled(btnSendEmailEnabled);
        }
        // All six writes share mask 0x51. With no user loaded they write null texts, pass a null
        // thumbnail together with the resource drawable, and pass false as tvEmail's visibility
        // condition.
        if ((dirtyFlags & 0x51L) != 0) {
                TextViewBindingAdapter.setText(this.btnSendEmail, sendEmailButtonText);
                BindingAdapters.bindImage(this.ivProfile, vmUserValuePictureThumbnail, 18f, null, AppCompatResources.getDrawable(this.ivProfile.getContext(), 2131231095));
                TextViewBindingAdapter.setText(this.tvEmail, vmUserValueEmail);
                BindingAdapters.setVisibility(this.tvEmail, vmUserValueEmailNotNull, null);
                TextViewBindingAdapter.setText(this.tvNickname, vmUserValueNickname);
                TextViewBindingAdapter.setText(this.tvSignType, signTypeText);
        }
        if ((dirtyFlags & 0x54L) != 0) {
                // setOnClick installs the listener and makes the button clickable only while
                // showDialog is not true.
                ViewBindingAdapter.setOnClick(this.btnSendEmail, mCallback80, vmShowDialogGetValueNot);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                // The resend label shows the raw LiveData string. Its visibility condition is
                // whether that string is non-null.
                TextViewBindingAdapter.setText(this.mboundView2, emailTimeStampViewModelLeftEmailResendTimeValue);
                BindingAdapters.setVisibility(this.mboundView2, leftEmailResendTimeValueNotNull, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        me.pelbemex.ui.account.forgot.PasswordResetViewModel vm = mVm;


        // vm is read once when the click happens. A click with no vm set does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {





            vm.sendPasswordResetEmail();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.user
        flag 1 (0x2L): emailTimeStampViewModel.leftEmailResendTime
        flag 2 (0x4L): vm.showDialog
        flag 4 (0x10L): vm
        flag 5 (0x20L): emailTimeStampViewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.user.value.email == null
        flag 8 (0x100L): vm.user.value.email != null
    flag mapping end*/
}
