/*
 * Binds the email sign-up screen's views to an EmailSignUpFragment and an EmailSignUpViewModel.
 * The constructor finds every view through mapBindings, creates five click callbacks that all
 * route back into _internalCallbackOnClick by source id, and asks for a full first bind.
 * setFragment, setVm and four observed LiveData values each set a bit in mDirtyFlags.
 * executeBindings takes and clears those bits and refreshes only the views whose inputs changed.
 * The view model sets the enabled state of three buttons and whether the sign-up button is
 * clickable; the fragment is read only when a click arrives.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEmailSignUpBindingImpl extends FragmentEmailSignUpBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included bound layouts; mapBindings receives it as the
     * include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views that are found by id rather than by binding tag. Slots 6 through 26 come
     * from here, while slots 0 through 5 are the tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each key is a view id and each value is an index into the bindings array the private
        // constructor casts from, so changing a value here means changing the matching cast there.
        sViewsWithIds.put(2131297400, 6);
        sViewsWithIds.put(2131296714, 7);
        sViewsWithIds.put(2131297404, 8);
        sViewsWithIds.put(2131296721, 9);
        sViewsWithIds.put(2131297405, 10);
        sViewsWithIds.put(2131296722, 11);
        sViewsWithIds.put(2131297403, 12);
        sViewsWithIds.put(2131296719, 13);
        sViewsWithIds.put(2131297465, 14);
        sViewsWithIds.put(2131296977, 15);
        sViewsWithIds.put(2131296433, 16);
        sViewsWithIds.put(2131296978, 17);
        sViewsWithIds.put(2131296434, 18);
        sViewsWithIds.put(2131297437, 19);
        sViewsWithIds.put(2131296979, 20);
        sViewsWithIds.put(2131296435, 21);
        sViewsWithIds.put(2131296980, 22);
        sViewsWithIds.put(2131296436, 23);
        sViewsWithIds.put(2131296981, 24);
        sViewsWithIds.put(2131296437, 25);
        sViewsWithIds.put(2131297438, 26);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * This is the sign-up button. Unlike the other buttons, it gets its listener through
     * ViewBindingAdapter.setOnClick, so its clickable state can follow vm.showDialog.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.ScrollView mboundView0;

    // OnClick Listener
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Each callback carries a source id (mCallback9 through mCallback13 hold 1 through 5) that
     * _internalCallbackOnClick switches on. They are final and created once, so attaching them on
     * a full bind is enough.
     */
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;

    /**
     * Fills a 27-slot array (indices 0 to 26) by walking root, then hands it to the private
     * constructor.
     */
    public FragmentEmailSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentEmailSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count: one observer slot for each LiveData registered in
        // executeBindings (0 nickname button, 1 email button, 2 showDialog, 3 sign-up button). The
        // views follow, cast from their slots in the order the base constructor declares.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags mapBindings used to locate the tagged views (slots 0 to 5).
        this.btnCheckEmailDuplicate.setTag(null);
        this.btnCheckNicknameDuplicate.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback13 = new me.pelbemex.generated.callback.OnClickListener(this, 5);
        mCallback11 = new me.pelbemex.generated.callback.OnClickListener(this, 3);
        mCallback12 = new me.pelbemex.generated.callback.OnClickListener(this, 4);
        mCallback10 = new me.pelbemex.generated.callback.OnClickListener(this, 2);
        mCallback9 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks exist, because the full bind it schedules attaches them.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x40, the full-bind bit. Every mask tested in executeBindings
     * includes 0x40, so the next pass refreshes every view and re-registers every LiveData.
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
     * Variable id 11 goes to setFragment and 45 to setVm. Any other id returns false so the caller
     * knows this layout has no such variable. A non-null object of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setFragment((me.pelbemex.ui.account.signup.EmailSignUpFragment) variable);
        }
        else if (45 == variableId) {
            setVm((me.pelbemex.ui.account.signup.EmailSignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 appears in no mask in executeBindings, so changing only the fragment updates no
     * view. The fragment is read only when a click arrives.
     */
    @Override
    public void setFragment(@Nullable me.pelbemex.ui.account.signup.EmailSignUpFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in every view-model mask (0x61, 0x62, 0x64, 0x68), so a new vm re-reads and
     * re-observes all four LiveData. Only the flag update is done under the lock.
     */
    @Override
    public void setVm(@Nullable me.pelbemex.ui.account.signup.EmailSignUpViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration, so slot 0 maps to 0x1, 1 to 0x2, 2 to 0x4 and 3 to 0x8. An
     * unknown slot returns false and leaves the flags untouched.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsEnabledNicknameDuplicateButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsEnabledEmailDuplicateButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmShowDialog((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmIsEnabledSignUpDuplicateButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsEnabledNicknameDuplicateButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsEnabledNicknameDuplicateButton, int fieldId) {
        // A LiveData change arrives with fieldId 0; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEnabledEmailDuplicateButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsEnabledEmailDuplicateButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowDialog(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowDialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEnabledSignUpDuplicateButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsEnabledSignUpDuplicateButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the pending flags and zeroes the field under the lock, so a change that lands while
     * views are updating sets fresh bits for a later pass instead of being wiped. Example: a
     * showDialog change alone sets 0x4, so only the 0x64 blocks run, and just the sign-up button's
     * listener and clickable state are refreshed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmIsEnabledNicknameDuplicateButtonGetValue = null;
        java.lang.Boolean vmIsEnabledEmailDuplicateButtonGetValue = null;
        boolean vmShowDialogNotGetValue = false;
        java.lang.Boolean vmIsEnabledSignUpDuplicateButtonGetValue = null;
        boolean vmIsEnabledNicknameDuplicateButtonGetValueUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsEnabledSignUpDuplicateButton = null;
        boolean vmIsEnabledEmailDuplicateButtonGetValueUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsEnabledEmailDuplicateButton = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShowDialog = null;
        java.lang.Boolean vmShowDialogGetValue = null;
        boolean vmShowDialogGetValueUnbox = false;
        boolean vmIsEnabledSignUpDuplicateButtonGetValueUnbox = false;
        me.pelbemex.ui.account.signup.EmailSignUpViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsEnabledNicknameDuplicateButton = null;

        // 0x6f is every bit except the fragment bit 0x10, so a fragment-only change skips all
        // LiveData work.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    // With no vm, the LiveData stays null and registering null drops the slot-0
                    // observer. safeUnbox then turns the missing value into false, so the nickname
                    // button ends up disabled.
                    if (vm != null) {
                        // read vm.isEnabledNicknameDuplicateButton
                        vmIsEnabledNicknameDuplicateButton = vm.isEnabledNicknameDuplicateButton();
                    }
                    // Keeps slot 0 tied to whatever LiveData the current vm returns, so its later
                    // changes come back through onFieldChange as localFieldId 0.
                    updateLiveDataRegistration(0, vmIsEnabledNicknameDuplicateButton);


                    if (vmIsEnabledNicknameDuplicateButton != null) {
                        // read vm.isEnabledNicknameDuplicateButton.getValue()
                        vmIsEnabledNicknameDuplicateButtonGetValue = vmIsEnabledNicknameDuplicateButton.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isEnabledNicknameDuplicateButton.getValue())
                    vmIsEnabledNicknameDuplicateButtonGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEnabledNicknameDuplicateButtonGetValue);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.isEnabledEmailDuplicateButton
                        vmIsEnabledEmailDuplicateButton = vm.isEnabledEmailDuplicateButton();
                    }
                    updateLiveDataRegistration(1, vmIsEnabledEmailDuplicateButton);


                    if (vmIsEnabledEmailDuplicateButton != null) {
                        // read vm.isEnabledEmailDuplicateButton.getValue()
                        vmIsEnabledEmailDuplicateButtonGetValue = vmIsEnabledEmailDuplicateButton.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isEnabledEmailDuplicateButton.getValue())
                    vmIsEnabledEmailDuplicateButtonGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEnabledEmailDuplicateButtonGetValue);
            }
            // The sign-up button is clickable only when showDialog is not true. A value of true
            // gives false; a value of false, or a null that unboxes to false, gives true.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.showDialog
                        vmShowDialog = vm.getShowDialog();
                    }
                    updateLiveDataRegistration(2, vmShowDialog);


                    if (vmShowDialog != null) {
                        // read vm.showDialog.getValue()
                        vmShowDialogGetValue = vmShowDialog.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showDialog.getValue())
                    vmShowDialogGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmShowDialogGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.showDialog.getValue())
                vmShowDialogNotGetValue = !vmShowDialogGetValueUnbox;
            }
            // This block follows the same pattern for slot 3, and its value sets whether the
            // sign-up button (mboundView5) is enabled.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.isEnabledSignUpDuplicateButton
                        vmIsEnabledSignUpDuplicateButton = vm.isEnabledSignUpDuplicateButton();
                    }
                    updateLiveDataRegistration(3, vmIsEnabledSignUpDuplicateButton);


                    if (vmIsEnabledSignUpDuplicateButton != null) {
                        // read vm.isEnabledSignUpDuplicateButton.getValue()
                        vmIsEnabledSignUpDuplicateButtonGetValue = vmIsEnabledSignUpDuplicateButton.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isEnabledSignUpDuplicateButton.getValue())
                    vmIsEnabledSignUpDuplicateButtonGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEnabledSignUpDuplicateButtonGetValue);
            }
        }

        // The sign-up button is left out here because its listener is attached together with its
        // clickable flag below.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnCheckEmailDuplicate.setOnClickListener(mCallback9);
            this.btnCheckNicknameDuplicate.setOnClickListener(mCallback10);
            this.mboundView3.setOnClickListener(mCallback11);
            this.mboundView4.setOnClickListener(mCallback12);
        }
        // Each view update uses the same mask as the block that computed its value, so the local
        // it reads is always fresh.
        if ((dirtyFlags & 0x62L) != 0) {

            this.btnCheckEmailDuplicate.setEnabled(vmIsEnabledEmailDuplicateButtonGetValueUnbox);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.btnCheckNicknameDuplicate.setEnabled(vmIsEnabledNicknameDuplicateButtonGetValueUnbox);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView5.setEnabled(vmIsEnabledSignUpDuplicateButtonGetValueUnbox);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Attaches mCallback13 and sets the button's clickable flag from the negated
            // showDialog, so the button stops taking taps while showDialog is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView5, mCallback13, vmShowDialogNotGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the source id fixed in the constructor. mFragment is read at click time,
        // so a click while it is null does nothing, and a later setFragment takes effect without a
        // rebind.
        switch(sourceId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                me.pelbemex.ui.account.signup.EmailSignUpFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.checkEmailValidate();
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                me.pelbemex.ui.account.signup.EmailSignUpFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.checkNicknameValidate();
                }
                break;
            }
            case 3: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                me.pelbemex.ui.core.BaseFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // The terms page is opened through the BaseFragment type the fragment is held
                    // as, with the path passed as given.
                    fragment.startWebContainer("/terms-of-service");
                }
                break;
            }
            case 4: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                me.pelbemex.ui.core.BaseFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.startWebContainer("/privacy-policy");
                }
                break;
            }
            case 5: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                me.pelbemex.ui.account.signup.EmailSignUpFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Taps reach here only while the button is clickable, which executeBindings
                    // ties to showDialog not being true.
                    fragment.onClickSignUp();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isEnabledNicknameDuplicateButton
        flag 1 (0x2L): vm.isEnabledEmailDuplicateButton
        flag 2 (0x4L): vm.showDialog
        flag 3 (0x8L): vm.isEnabledSignUpDuplicateButton
        flag 4 (0x10L): fragment
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
