/*
 * Drives the forgot-account next button from two LiveData booleans in the view model: one sets
 * whether the button is enabled, the other whether it is clickable. Setters and LiveData callbacks
 * OR bits into mDirtyFlags and request a rebind. executeBindings copies and clears the bits,
 * re-reads and re-registers only the sources whose masks match, and updates the button. A tap on
 * the button reaches the fragment's onClickNext through _internalCallbackOnClick.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentForgotAccountBindingImpl extends FragmentForgotAccountBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297513, 2);
        sViewsWithIds.put(2131297454, 3);
        sViewsWithIds.put(2131297399, 4);
        sViewsWithIds.put(2131296711, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback30;

    public FragmentForgotAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentForgotAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two LiveData slots handled by onFieldChange and registered in
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.btnNext.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate bit. Both inner masks, 0x19 and 0x1a, include it, so a
                // full rebind reads both sources and sets both button properties.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 goes to setFragment and 45 to setVm. Any other id returns false, and a non-null
        // value of the wrong type fails the cast.
        if (11 == variableId) {
            setFragment((me.pelbemex.ui.account.forgot.ForgotAccountFragment) variable);
        }
        else if (45 == variableId) {
            setVm((me.pelbemex.ui.account.forgot.ForgotAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable me.pelbemex.ui.account.forgot.ForgotAccountFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 is in neither 0x19 nor 0x1a, so a new fragment changes no view. onClickNext
            // is looked up on mFragment at tap time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setVm(@Nullable me.pelbemex.ui.account.forgot.ForgotAccountViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in both inner masks, so a new view model makes the next pass re-read and
            // re-register both LiveData sources.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is showDialog (bit 0x1) and slot 1 is the next-button flag (bit 0x2). Other slots
        // return false and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowDialog((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsEnabledNextButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowDialog(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowDialog, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmIsEnabledNextButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsEnabledNextButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock keeps a change that lands mid-pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        boolean vmShowDialogBoolean0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowDialog = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsEnabledNextButton = null;
        java.lang.Boolean vmShowDialogSafeUnboxVmShowDialogGetValue = null;
        boolean vmIsEnabledNextButtonGetValue = false;
        java.lang.Boolean vmIsEnabledNextButtonGetValue1 = null;
        boolean vmShowDialogBoolean0SafeUnboxVmShowDialogBoolean0 = false;
        me.pelbemex.ui.account.forgot.ForgotAccountViewModel vm = mVm;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (vm != null) {
                        // read VmShowDialog
                        vmShowDialog = vm.getShowDialog();
                    }
                // Called with null too, so slot 0 drops an older source when the view model or its
                // LiveData is gone.
                updateLiveDataRegistration(0, vmShowDialog);


                // safeUnbox turns a missing LiveData or null value into false, which makes the
                // clickable flag below true. For example, showDialog true gives false, and null or
                // false gives true.
                if (vmShowDialog != null) {
                    // read VmShowDialog.getValue()
                    vmShowDialogSafeUnboxVmShowDialogGetValue = vmShowDialog.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(VmShowDialog.getValue())
                vmShowDialogBoolean0 = ViewDataBinding.safeUnbox(vmShowDialogSafeUnboxVmShowDialogGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(VmShowDialog.getValue())
                vmShowDialogBoolean0SafeUnboxVmShowDialogBoolean0 = !vmShowDialogBoolean0;
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (vm != null) {
                        // read VmIsEnabledNextButton
                        vmIsEnabledNextButton = vm.isEnabledNextButton();
                    }
                // Slot 1 follows the same pattern as slot 0, including registration with null.
                updateLiveDataRegistration(1, vmIsEnabledNextButton);


                // A missing LiveData or null value unboxes to false, which leaves the button
                // disabled.
                if (vmIsEnabledNextButton != null) {
                    // read VmIsEnabledNextButton.getValue()
                    vmIsEnabledNextButtonGetValue1 = vmIsEnabledNextButton.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(VmIsEnabledNextButton.getValue())
                vmIsEnabledNextButtonGetValue = ViewDataBinding.safeUnbox(vmIsEnabledNextButtonGetValue1);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.btnNext.setEnabled(vmIsEnabledNextButtonGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // setOnClick sets mCallback30 as the listener and uses the third argument as the
            // clickable flag, so the button stops being clickable while showDialog is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnNext, mCallback30, vmShowDialogBoolean0SafeUnboxVmShowDialogBoolean0);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // Fragment
        me.pelbemex.ui.account.forgot.ForgotAccountFragment fragment = mFragment;



        // Fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        // With a single listener, sourceId is not checked. Taps while mFragment is null do
        // nothing.
        if (fragmentJavaLangObjectNull) {




            fragment.onClickNext();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VmShowDialog
        flag 1 (0x2L): VmIsEnabledNextButton
        flag 2 (0x4L): Fragment
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
