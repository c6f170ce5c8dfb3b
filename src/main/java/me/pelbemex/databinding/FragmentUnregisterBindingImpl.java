/*
 * Binds the unregister screen's layout to an UnregisterViewModel and an UnregisterFragment through
 * a dirty-bit scheme. Setters and LiveData change callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, reads vm.user, vm.nickname and
 * vm.isEtcEnabled, and pushes the results into the views. Two inverse listeners carry edits from
 * the etc checkbox and the nickname field back into the view model's MutableLiveData, and those
 * changes re-enter through onFieldChange. The unregister button is enabled only while the typed
 * nickname equals the user's nickname, and a click on it is forwarded to the fragment's unregister
 * method.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the generated click Listener so that the button's click wrapper can call back into
 * _internalCallbackOnClick.
 */
public class FragmentUnregisterBindingImpl extends FragmentUnregisterBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the array that mapBindings fills. Slots 6 to 11 hold
     * views that have no binding expressions and are found by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot-6 view is keyed by a numeric id instead of an R constant. It becomes the last
        // TextView argument passed to the superclass constructor.
        sViewsWithIds.put(2131297499, 6);
        sViewsWithIds.put(me.pelbemex.R.id.cb_unregister_reason_1, 7);
        sViewsWithIds.put(me.pelbemex.R.id.cb_unregister_reason_2, 8);
        sViewsWithIds.put(me.pelbemex.R.id.cb_unregister_reason_3, 9);
        sViewsWithIds.put(me.pelbemex.R.id.cb_unregister_reason_4, 10);
        sViewsWithIds.put(me.pelbemex.R.id.cb_unregister_reason_5, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The unregister button. Its enabled state comes from the nickname comparison, and it is wired
     * to mCallback66 on a full rebind.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbUnregisterReasonEtcandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox's checked state changes. The listener is attached in
        // executeBindings only on a full rebind (bit 0x20).
        @Override
        public void onChange() {
            // Writes the checkbox state back to vm.isEtcEnabled
            android.widget.CheckBox cbUnregisterReasonEtc = FragmentUnregisterBindingImpl.this.cbUnregisterReasonEtc;
            boolean cbUnregisterReasonEtcIsChecked = cbUnregisterReasonEtc.isChecked();
            me.pelbemex.ui.setting.unregister.UnregisterViewModel vm = mVm;
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsEtcEnabled = null;
            boolean vmJavaLangObjectNull = false;

            // If vm or its isEtcEnabled LiveData is null, the change is dropped: the checkbox
            // keeps its state but the model does not see it.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmIsEtcEnabled = vm.isEtcEnabled();
                if (vmIsEtcEnabled != null) {
                    // Setting the value notifies the observer registered under local id 2.
                    // onChangeVmIsEtcEnabled then marks bit 0x4, and the next pass enables or
                    // disables etEtcReason to match.
                    vmIsEtcEnabled.setValue(((boolean) (cbUnregisterReasonEtcIsChecked)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etCheckNicknameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the typed text back to vm.nickname
            android.widget.EditText etCheckNickname = FragmentUnregisterBindingImpl.this.etCheckNickname;
            java.lang.String etCheckNicknameJavaLangStringNull = null;
            me.pelbemex.ui.setting.unregister.UnregisterViewModel vm = mVm;
            androidx.lifecycle.MutableLiveData<java.lang.String> vmNickname = null;
            boolean vmJavaLangObjectNull = false;

            // getTextString reads the field's current text as a String.
            etCheckNicknameJavaLangStringNull = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCheckNickname);
            vmJavaLangObjectNull = (vm) != (null);

            if (vmJavaLangObjectNull) {
                vmNickname = vm.getNickname();
                if (vmNickname != null) {
                    // Writing back triggers onChangeVmNickname (bit 0x2), which re-runs the
                    // nickname comparison. executeBindings then calls setText with the same
                    // string, which TextViewBindingAdapter skips when the text is unchanged, so no
                    // loop follows.
                    vmNickname.setValue(((java.lang.String) (etCheckNicknameJavaLangStringNull)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 vm.user, 0x2 vm.nickname, 0x4 vm.isEtcEnabled, 0x8 fragment, 0x10 vm, 0x20 full
     * rebind. The field starts as all-ones, but the constructor's invalidateAll replaces it with
     * 0x20 before any binding pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final android.view.View.OnClickListener mCallback66;


    public FragmentUnregisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array: slots 0 to 5 come from tagged views in the layout,
        // and slots 6 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentUnregisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: vm.user, vm.nickname and vm.isEtcEnabled,
        // which are ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // The tags used to find views during mapping are cleared once the views are held in
        // fields.
        this.cbUnregisterReasonEtc.setTag(null);
        this.etCheckNickname.setTag(null);
        this.etEtcReason.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCheckNickname.setTag(null);
        // Marks the root as belonging to this binding, so the binding can be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback66 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass. Without it, no listeners would be attached and no values
        // shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone matches every mask in executeBindings (0x37,
                // 0x33, 0x31, 0x34, 0x20, 0x32), so the pass recomputes everything and also
                // attaches the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, meaning a change has been recorded but
            // executeBindings has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 11 and 45 are the same variable ids that setFragment and setVm pass to
        // notifyPropertyChanged. Any other id returns false, which tells the caller this layout
        // has no such variable.
        if (11 == variableId) {
            setFragment((me.pelbemex.ui.setting.unregister.UnregisterFragment) variable);
        }
        else if (45 == variableId) {
            setVm((me.pelbemex.ui.setting.unregister.UnregisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable me.pelbemex.ui.setting.unregister.UnregisterFragment Fragment) {
        // Only bit 0x8 is set, and no mask in executeBindings includes it. The fragment is instead
        // read fresh in the click callback.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable me.pelbemex.ui.setting.unregister.UnregisterViewModel Vm) {
        // Bit 0x10 is in the 0x33 and 0x34 masks, so a new vm re-reads all three LiveData fields
        // and moves the observers onto them.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id given to updateLiveDataRegistration in executeBindings.
        // Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUser((androidx.lifecycle.LiveData<me.pelbemex.model.User>) object, fieldId);
            case 1 :
                return onChangeVmNickname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIsEtcEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUser(androidx.lifecycle.LiveData<me.pelbemex.model.User> VmUser, int fieldId) {
        // LiveData changes arrive with BR._all; any other field id is ignored and returns false.
        if (fieldId == me.pelbemex.BR._all) {
            synchronized(this) {
                    // Bit 0x1 feeds the 0x33 and 0x31 masks: button enablement and the mismatch
                    // message.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNickname(androidx.lifecycle.MutableLiveData<java.lang.String> VmNickname, int fieldId) {
        if (fieldId == me.pelbemex.BR._all) {
            synchronized(this) {
                    // Bit 0x2 feeds the 0x33 and 0x32 masks: the comparison and the EditText's
                    // text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEtcEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsEtcEnabled, int fieldId) {
        if (fieldId == me.pelbemex.BR._all) {
            synchronized(this) {
                    // Bit 0x4 feeds only the 0x34 mask: the checkbox state and the reason field's
                    // enabled flag.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so changes arriving during this pass set fresh bits
        // for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmNicknameNickName = null;
        java.lang.String nicknameMismatch = null;
        java.lang.Boolean vmIsEtcEnabledGetValue = null;
        boolean vmNicknameNickNameVmUserNickName = false;
        me.pelbemex.model.User vmUserNickName = null;
        me.pelbemex.ui.setting.unregister.UnregisterViewModel vm = mVm;
        java.lang.String vmUserNickNameGetNickname = null;
        androidx.lifecycle.LiveData<me.pelbemex.model.User> vmUser1 = null;
        boolean vmIsEtcEnabledGetValueBoxedJavaLangBooleanBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsEtcEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmNickname1 = null;

        // 0x37 is the union of every value-reading mask, so bit 0x8 on its own skips all reads.
        if ((dirtyFlags & 0x37L) != 0) {



                // Both LiveData values are read together because the button's state needs both.
                if ((dirtyFlags & 0x33L) != 0) {
                        if (vm != null) {
                            // read vm.user
                            vmUser1 = vm.getUser();
                            // read vm.nickname
                            vmNickname1 = vm.getNickname();
                        }
                        // Registration replaces any observer on the LiveData previously held at
                        // that id. Passing null when vm is null removes it.
                        updateLiveDataRegistration(0, vmUser1);
                        updateLiveDataRegistration(1, vmNickname1);


                        if (vmUser1 != null) {
                            // read vm.user.getValue()
                            vmUserNickName = vmUser1.getValue();
                        }
                        if (vmNickname1 != null) {
                            // read vm.nickname.getValue()
                            vmNicknameNickName = vmNickname1.getValue();
                        }


                        if (vmUserNickName != null) {
                            // read vm.user.getValue().nickname
                            vmUserNickNameGetNickname = vmUserNickName.getNickname();
                        }



                        // The message depends only on the user's nickname. A null nickname is
                        // passed through unchanged as the format argument.
                        if ((dirtyFlags & 0x31L) != 0) {

                                nicknameMismatch = tvCheckNickname.getResources().getString(2131821291, vmUserNickNameGetNickname);
                        }


                        // A null typed nickname leaves the result false, so the button stays
                        // disabled. For example, typed "abc" against a user nickname of "abc"
                        // gives true, and against null gives false.
                        if (vmNicknameNickName != null) {
                            // read vm.nickname.getValue().equals(vm.user.getValue().nickname)
                            vmNicknameNickNameVmUserNickName = vmNicknameNickName.equals(vmUserNickNameGetNickname);
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {


                        // A new vm or a change to isEtcEnabled re-reads the flag and re-registers
                        // its observer under id 2.
                        if (vm != null) {
                            // read vm.isEtcEnabled
                            vmIsEtcEnabled = vm.isEtcEnabled();
                        }
                        updateLiveDataRegistration(2, vmIsEtcEnabled);


                        // safeUnbox turns a null Boolean into false. With no vm or no value, the
                        // checkbox is unchecked and the reason field is disabled.
                        if (vmIsEtcEnabled != null) {
                            // read vm.isEtcEnabled.getValue()
                            vmIsEtcEnabledGetValue = vmIsEtcEnabled.getValue();
                        }


                        // read vm.isEtcEnabled.getValue().booleanValue()
                        vmIsEtcEnabledGetValueBoxedJavaLangBooleanBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEtcEnabledGetValue);
                }
            }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbUnregisterReasonEtc, vmIsEtcEnabledGetValueBoxedJavaLangBooleanBoolean);
            this.etEtcReason.setEnabled(vmIsEtcEnabledGetValueBoxedJavaLangBooleanBoolean);
        }
        // The listeners and click wiring are set only on a full rebind. Once is enough, because
        // the handlers read mVm and mFragment at call time.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbUnregisterReasonEtc, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbUnregisterReasonEtcandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCheckNickname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCheckNicknameandroidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback66);
        }
        // 0x32 includes 0x10, so a new vm also resets the field's text.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCheckNickname, vmNicknameNickName);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            this.mboundView5.setEnabled(vmNicknameNickNameVmUserNickName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // setHtmlText puts the formatted message into tvCheckNickname.
            me.pelbemex.common.BindingAdapters.setHtmlText(this.tvCheckNickname, nicknameMismatch);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        me.pelbemex.ui.setting.unregister.UnregisterFragment fragment = mFragment;



        // Without a fragment, the click does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {



            fragment.unregister();
        }
    }
}
