/*
 * Binds the social sign-up screen's views to a SocialSignUpFragment and a SocialSignUpViewModel.
 * Setters and LiveData change callbacks OR bits into mDirtyFlags under a lock. executeBindings
 * later takes a snapshot of those bits, clears them, and refreshes only the views whose bits are
 * set. Three Boolean LiveData values from the view model control the enabled state of the nickname
 * check button and of the button at slot 4, and whether that button is clickable. Four click
 * listeners share one callback, _internalCallbackOnClick, which uses a source id from 1 to 4 to
 * call the fragment or view model read at click time.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSocialSignUpBindingImpl extends FragmentSocialSignUpBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings receives null for that argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a key to a slot in the 20-slot array that mapBindings fills; slots 5 to
        // 19 come only from these keys, while slots 0 to 4 are the views this class binds and
        // whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297403, 5);
        sViewsWithIds.put(2131296719, 6);
        sViewsWithIds.put(2131297465, 7);
        sViewsWithIds.put(2131296977, 8);
        sViewsWithIds.put(2131296433, 9);
        sViewsWithIds.put(2131296978, 10);
        sViewsWithIds.put(2131296434, 11);
        sViewsWithIds.put(2131297437, 12);
        sViewsWithIds.put(2131296979, 13);
        sViewsWithIds.put(2131296435, 14);
        sViewsWithIds.put(2131296980, 15);
        sViewsWithIds.put(2131296436, 16);
        sViewsWithIds.put(2131296981, 17);
        sViewsWithIds.put(2131296437, 18);
        sViewsWithIds.put(2131297438, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slots 2, 3 and 4 of the bindings array; 2 and 3 only get click listeners, while 4 also gets
     * an enabled state and a clickable flag.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback65;
    /**
     * Each listener wraps this binding with a fixed source id (mCallback62 is 1, 63 is 2, 64 is 3,
     * 65 is 4), which _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback63;

    /**
     * mapBindings gathers 20 slots from the root, with slot 0 being the ScrollView root, and
     * passes them to the private constructor.
     */
    public FragmentSocialSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSocialSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one for each LiveData registered in executeBindings
        // under ids 0, 1 and 2; the remaining arguments pass slot 1 and slots 5 to 19 to the base
        // class in its parameter order.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 1 is the nickname check button; it and the other bound views at slots 0, 2, 3 and 4
        // have their tags cleared after mapping.
        this.btnCheckNicknameDuplicate.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new me.pelbemex.generated.callback.OnClickListener(this, 4);
        mCallback64 = new me.pelbemex.generated.callback.OnClickListener(this, 3);
        mCallback62 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        mCallback63 = new me.pelbemex.generated.callback.OnClickListener(this, 2);
        // Sets the 0x20 bit and schedules a rebind, so the first pass reads every LiveData and
        // attaches all click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing drops earlier bits without harm, because 0x20 is included in
        // every mask executeBindings tests.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids leave both fields untouched and return false.
        if (11 == variableId) {
            setFragment((me.pelbemex.ui.account.signup.SocialSignUpFragment) variable);
        }
        else if (45 == variableId) {
            setVm((me.pelbemex.ui.account.signup.SocialSignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable me.pelbemex.ui.account.signup.SocialSignUpFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x8 is recorded, but no branch of executeBindings tests it; the fragment is read
            // only when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setVm(@Nullable me.pelbemex.ui.account.signup.SocialSignUpViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is part of all three LiveData masks, so a new view model causes all three
            // LiveData to be read and registered again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration: 0 is the nickname-button
        // flag, 1 is showDialog, 2 is the sign-up-button flag; returning true makes the base class
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsEnabledNicknameDuplicateButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmShowDialog((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmIsEnabledSignUpDuplicateButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsEnabledNicknameDuplicateButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsEnabledNicknameDuplicateButton, int fieldId) {
        // Only BR._all sets bit 0x1; any other field id returns false and triggers no rebind.
        if (fieldId == me.pelbemex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowDialog(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowDialog, int fieldId) {
        if (fieldId == me.pelbemex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEnabledSignUpDuplicateButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsEnabledSignUpDuplicateButton, int fieldId) {
        if (fieldId == me.pelbemex.BR._all) {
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
        // Taking a snapshot and clearing under the lock means a change that arrives mid-pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsEnabledNicknameDuplicateButtonGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowDialog = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsEnabledNicknameDuplicateButton = null;
        boolean vmIsEnabledSignUpDuplicateButtonGetValue = false;
        me.pelbemex.ui.account.signup.SocialSignUpViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsEnabledSignUpDuplicateButton = null;
        java.lang.Boolean vmIsEnabledNicknameDuplicateButtonGetValue1 = null;
        java.lang.Boolean vmShowDialogGetValue = null;
        boolean vmShowDialogGetValueJavaLangBooleanFalse = false;
        java.lang.Boolean vmIsEnabledSignUpDuplicateButtonGetValue1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowDialogGetValue = false;

        // 0x37 is the union of the three LiveData masks; each mask is its own bit plus 0x10 (vm)
        // and 0x20 (invalidateAll), for example 0x31 = 0x20 | 0x10 | 0x1.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.isEnabledNicknameDuplicateButton
                        vmIsEnabledNicknameDuplicateButton = vm.isEnabledNicknameDuplicateButton();
                    }
                    // Registration runs even when vm or the LiveData is null, which removes an
                    // observer left from an earlier view model; a null value then goes through
                    // safeUnbox as false, so the button is disabled.
                    updateLiveDataRegistration(0, vmIsEnabledNicknameDuplicateButton);


                    if (vmIsEnabledNicknameDuplicateButton != null) {
                        // read vm.isEnabledNicknameDuplicateButton.getValue()
                        vmIsEnabledNicknameDuplicateButtonGetValue1 = vmIsEnabledNicknameDuplicateButton.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isEnabledNicknameDuplicateButton.getValue())
                    vmIsEnabledNicknameDuplicateButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEnabledNicknameDuplicateButtonGetValue1);
            }
            // The clickable flag for the slot-4 button is the negation of showDialog: a null or
            // false value gives true, and true gives false.
            if ((dirtyFlags & 0x32L) != 0) {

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
                    vmShowDialogGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmShowDialogGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.showDialog.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmShowDialogGetValue = !vmShowDialogGetValueJavaLangBooleanFalse;
            }
            // Mirrors the nickname branch with local field id 2 and supplies the enabled state of
            // the button at slot 4.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.isEnabledSignUpDuplicateButton
                        vmIsEnabledSignUpDuplicateButton = vm.isEnabledSignUpDuplicateButton();
                    }
                    updateLiveDataRegistration(2, vmIsEnabledSignUpDuplicateButton);


                    if (vmIsEnabledSignUpDuplicateButton != null) {
                        // read vm.isEnabledSignUpDuplicateButton.getValue()
                        vmIsEnabledSignUpDuplicateButtonGetValue1 = vmIsEnabledSignUpDuplicateButton.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isEnabledSignUpDuplicateButton.getValue())
                    vmIsEnabledSignUpDuplicateButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEnabledSignUpDuplicateButtonGetValue1);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // Uses the value computed in the 0x31 branch above, so the read mask and this write
            // mask have to stay equal.
            this.btnCheckNicknameDuplicate.setEnabled(vmIsEnabledNicknameDuplicateButtonGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listeners never change for the life of the binding, so they are attached only on
            // the full-invalidate pass (0x20), not on each LiveData change.
            this.btnCheckNicknameDuplicate.setOnClickListener(mCallback62);
            this.mboundView2.setOnClickListener(mCallback63);
            this.mboundView3.setOnClickListener(mCallback64);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView4.setEnabled(vmIsEnabledSignUpDuplicateButtonGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Passing !showDialog as clickable keeps mCallback65 set but, through the adapter,
            // makes the button unclickable while showDialog is true; for example, showDialog true
            // gives clickable false.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView4, mCallback65, androidxDatabindingViewDataBindingSafeUnboxVmShowDialogGetValue);
        }
    }
    /**
     * Reads mFragment and mVm into locals once so each case works on one consistent reference; if
     * the needed target is still null, the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        me.pelbemex.ui.account.signup.SocialSignUpViewModel vm = mVm;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        me.pelbemex.ui.account.signup.SocialSignUpFragment fragment = mFragment;



        // Source ids match the listeners built in the constructor: 1 runs the nickname check, 2
        // and 3 call startWebContainer with the two policy paths, and 4 calls signUp on the view
        // model.
        switch(sourceId) {
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.checkNicknameValidate();
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.startWebContainer("/terms-of-service");
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.startWebContainer("/privacy-policy");
                }
                break;
            }
            case 4: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.signUp();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isEnabledNicknameDuplicateButton
        flag 1 (0x2L): vm.showDialog
        flag 2 (0x4L): vm.isEnabledSignUpDuplicateButton
        flag 3 (0x8L): fragment
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
