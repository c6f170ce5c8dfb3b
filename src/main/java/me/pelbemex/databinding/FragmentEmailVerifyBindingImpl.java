/*
 * Binds the email verification screen to an EmailVerifyFragment, an EmailVerifyViewModel and an
 * EmailTimeStampViewModel. The constructor finds seven views, creates two click callbacks that
 * route into _internalCallbackOnClick by source id, and asks for a full first bind. The setters
 * and three observed LiveData values (resend time, showDialog and email) set bits in mDirtyFlags,
 * and executeBindings refreshes only the views whose inputs changed. The resend time drives a
 * text, its visibility, a text color and, together with showDialog, whether the resend container
 * is clickable.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEmailVerifyBindingImpl extends FragmentEmailVerifyBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title view is found by id, into slot 6. Slots 0 to 5 are tagged views, and the
        // constructor clears their tags.
        sViewsWithIds.put(me.pelbemex.R.id.tvTitle, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    // OnClick Listener
    private final android.view.View.OnClickListener mCallback43;
    /**
     * mCallback43 carries source id 1 (the confirm button) and mCallback44 carries source id 2
     * (the resend container).
     */
    private final android.view.View.OnClickListener mCallback44;

    /**
     * Fills slots 0 to 6, which the private constructor then casts to their view types.
     */
    public FragmentEmailVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEmailVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Keeps three observer slots: 0 for the resend time, 1 for showDialog and 2 for email,
        // matching onFieldChange and executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.btnConfirm.setTag(null);
        this.llResendContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        mCallback44 = new me.pelbemex.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Sets only 0x40, and every mask tested on the stored flags includes it. On that pass the
     * resend-time block also adds a branch bit, so every view is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 11, 45 and 10 go to setFragment, setVm and setEmailTimeStampViewModel; any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setFragment((me.pelbemex.ui.account.verify.EmailVerifyFragment) variable);
        }
        else if (45 == variableId) {
            setVm((me.pelbemex.ui.account.verify.EmailVerifyViewModel) variable);
        }
        else if (10 == variableId) {
            setEmailTimeStampViewModel((me.pelbemex.ui.common.EmailTimeStampViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 appears in no mask in executeBindings; the fragment is read only when the confirm
     * button is clicked.
     */
    @Override
    public void setFragment(@Nullable me.pelbemex.ui.account.verify.EmailVerifyFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in 0x54 and 0x73, so a new vm reruns the email-text block and the
     * resend-clickability block.
     */
    @Override
    public void setVm(@Nullable me.pelbemex.ui.account.verify.EmailVerifyViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in 0x73 and 0x61, so a new time-stamp model re-reads the resend time. That
     * refreshes its text, visibility and color, and the container's clickability.
     */
    @Override
    public void setEmailTimeStampViewModel(@Nullable me.pelbemex.ui.common.EmailTimeStampViewModel EmailTimeStampViewModel) {
        this.mEmailTimeStampViewModel = EmailTimeStampViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Slot 0 sets 0x1, slot 1 sets 0x2 and slot 2 sets 0x4. A non-zero fieldId or an unknown slot
     * changes nothing and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmailTimeStampViewModelLeftEmailResendTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmShowDialog((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmailTimeStampViewModelLeftEmailResendTime(androidx.lifecycle.LiveData<java.lang.String> EmailTimeStampViewModelLeftEmailResendTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowDialog(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowDialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmail(androidx.lifecycle.MutableLiveData<java.lang.String> VmEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the stored flags under the lock. Bits 0x80 to 0x400 are added only to the
     * local copy as branch markers and never reach mDirtyFlags. Example: a resend-time change sets
     * 0x1, which matches 0x73 and 0x61 but not 0x54, so the description text is left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShowDialog = null;
        int emailTimeStampViewModelLeftEmailResendTimeTextColor = 0;
        androidx.lifecycle.LiveData<java.lang.String> vmEmail = null;
        java.lang.String emailTimeStampViewModelLeftEmailResendTimeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> emailTimeStampViewModelLeftEmailResendTime = null;
        boolean emailTimeStampViewModelLeftEmailResendTimeGetValueNotNull = false;
        boolean emailTimeStampViewModelLeftEmailResendTimeGetValueNull = false;
        me.pelbemex.ui.common.EmailTimeStampViewModel emailTimeStampViewModel = mEmailTimeStampViewModel;
        me.pelbemex.ui.account.verify.EmailVerifyViewModel vm = mVm;
        boolean vmShowDialogGetValueUnbox = false;
        boolean vmShowDialogNotGetValue = false;
        java.lang.Boolean vmShowDialogGetValue = null;
        java.lang.String vmEmailGetValue = null;
        java.lang.String vmEmailGetValueResourcesGetString = null;

        // 0x54 covers a full bind, the vm and the email. A missing vm or email value is still
        // passed, as null, for the string resource's format argument instead of skipping the text
        // update.
        if ((dirtyFlags & 0x54L) != 0) {

                if (vm != null) {
                    // read vm.email
                    vmEmail = vm.getEmail();
                }
                updateLiveDataRegistration(2, vmEmail);


                if (vmEmail != null) {
                    // read vm.email.getValue()
                    vmEmailGetValue = vmEmail.getValue();
                }


                // read tvDescription.getResources().getString(..., vm.email.getValue())
                vmEmailGetValueResourcesGetString = tvDescription.getResources().getString(2131820767, vmEmailGetValue);
        }
        // 0x73 covers every input to the container's clickability: a full bind, the vm, the
        // time-stamp model, its resend time and showDialog. A showDialog change alone therefore
        // re-reads the resend time to pick the branch.
        if ((dirtyFlags & 0x73L) != 0) {

                if (emailTimeStampViewModel != null) {
                    // read emailTimeStampViewModel.leftEmailResendTime
                    emailTimeStampViewModelLeftEmailResendTime = emailTimeStampViewModel.getLeftEmailResendTime();
                }
                updateLiveDataRegistration(0, emailTimeStampViewModelLeftEmailResendTime);


                if (emailTimeStampViewModelLeftEmailResendTime != null) {
                    // read emailTimeStampViewModel.leftEmailResendTime.getValue()
                    emailTimeStampViewModelLeftEmailResendTimeGetValue = emailTimeStampViewModelLeftEmailResendTime.getValue();
                }


                // read (emailTimeStampViewModel.leftEmailResendTime.getValue()) != (null)
                emailTimeStampViewModelLeftEmailResendTimeGetValueNotNull = (dirtyFlags & 0x61L) != 0 && emailTimeStampViewModelLeftEmailResendTimeGetValue != null;
                // read (emailTimeStampViewModel.leftEmailResendTime.getValue()) == (null)
                emailTimeStampViewModelLeftEmailResendTimeGetValueNull = emailTimeStampViewModelLeftEmailResendTimeGetValue == null;
            // A null resend time sets the local 0x100 bit, which is the only way the showDialog
            // block below runs; a non-null value sets 0x80 instead.
            if(emailTimeStampViewModelLeftEmailResendTimeGetValueNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if(emailTimeStampViewModelLeftEmailResendTimeGetValueNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                // Picks one of two color resources for mboundView4, depending on whether the
                // resend time is null.
                emailTimeStampViewModelLeftEmailResendTimeTextColor = getColorFromResource(mboundView4, emailTimeStampViewModelLeftEmailResendTimeGetValueNull ? 2131100126 : 2131100140);
            }
        }
        // Entered only when the resend time is null, so vm.showDialog is read and observed in slot
        // 1 only then. While a resend time is present, the slot-1 registration is left as it was.
        if ((dirtyFlags & 0x100L) != 0) {



                if (vm != null) {
                    // read vm.showDialog
                    vmShowDialog = vm.getShowDialog();
                }
                updateLiveDataRegistration(1, vmShowDialog);


                if (vmShowDialog != null) {
                    // read vm.showDialog.getValue()
                    vmShowDialogGetValue = vmShowDialog.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showDialog.getValue())
                vmShowDialogGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmShowDialogGetValue);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.showDialog.getValue())
            vmShowDialogNotGetValue = !vmShowDialogGetValueUnbox;
        }
        // resending is only clickable while no countdown is running and no dialog is shown
        if ((dirtyFlags & 0x73L) == 0 || !emailTimeStampViewModelLeftEmailResendTimeGetValueNull) {
            // Example: a null resend time with showDialog false leaves true, and with showDialog
            // true leaves false. Any non-null resend time forces false whatever showDialog holds.
            // A null showDialog unboxes to false, so it counts as no dialog.
            vmShowDialogNotGetValue = false;
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // mboundView5's text comes straight from the resend time, null included, under the
            // 0x61 mask (full bind, time-stamp model, resend time).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, emailTimeStampViewModelLeftEmailResendTimeGetValue);

            // Passes whether the resend time is non-null to the app's visibility adapter; that
            // flag was computed under the same 0x61 mask.
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView5, emailTimeStampViewModelLeftEmailResendTimeGetValueNotNull, null);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The confirm listener never changes, so it is attached only on a full bind.
            this.btnConfirm.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0x73L) != 0) {

            // Attaches the resend callback and sets the container's clickable flag from the value
            // worked out above.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.llResendContainer, mCallback44, vmShowDialogNotGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, vmEmailGetValueResourcesGetString);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Uses the color computed under the same 0x61 mask, so the default of 0 is never
            // applied.
            this.mboundView4.setTextColor(emailTimeStampViewModelLeftEmailResendTimeTextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the confirm button and source 2 the resend container. State is read at click
        // time, so nothing happens while the needed fragment, activity or vm is null.
        switch(sourceId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment.getActivity()
                android.app.Activity fragmentGetActivity = null;
                // fragment
                androidx.fragment.app.Fragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragmentGetActivity = fragment.getActivity();
                }


                // fragment.getActivity() != null
                boolean fragmentGetActivityJavaLangObjectNull = (fragmentGetActivity) != (null);


                if (fragmentGetActivityJavaLangObjectNull) {


                    // Confirming closes the hosting activity instead of calling a method on the
                    // fragment.
                    fragmentGetActivity.finish();
                }
                break;
            }
            case 2: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                me.pelbemex.ui.account.verify.EmailVerifyViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Reached only while the resend container is clickable, which requires a null
                    // resend time and showDialog not being true.
                    vm.sendVerifyEmail();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emailTimeStampViewModel.leftEmailResendTime
        flag 1 (0x2L): vm.showDialog
        flag 2 (0x4L): vm.email
        flag 3 (0x8L): fragment
        flag 4 (0x10L): vm
        flag 5 (0x20L): emailTimeStampViewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): (emailTimeStampViewModel.leftEmailResendTime.getValue()) != (null)
        flag 8 (0x100L): (emailTimeStampViewModel.leftEmailResendTime.getValue()) == (null)
        flag 9 (0x200L): (emailTimeStampViewModel.leftEmailResendTime.getValue()) != (null), text color
        flag 10 (0x400L): (emailTimeStampViewModel.leftEmailResendTime.getValue()) == (null), text color
    flag mapping end*/
}
