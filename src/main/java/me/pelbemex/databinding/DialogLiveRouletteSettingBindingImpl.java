/*
 * Keeps the roulette setting sheet's views in step with its dialog object. setDialog marks the
 * binding dirty and asks for a rebind. executeBindings then reads the dialog's rouletteEnabled and
 * addOptionEnabled LiveData, observes them as local fields 1 and 0, and from them sets the body's
 * visibility and which controls are enabled. The switch works in both directions: a user toggle
 * writes back into rouletteEnabled, which sets a dirty bit and leads to the next rebind. Clicks on
 * save and on add-option come back through _internalCallbackOnClick to the dialog, and the two
 * included option rows receive the same dialog and are executed after this binding.
 */
package me.pelbemex.databinding;

import android.view.View;

public class DialogLiveRouletteSettingBindingImpl extends DialogLiveRouletteSettingBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included-layout table has 13 slots, matching the size passed to mapBindings; slot 4,
        // the option container, holds two included rows that land in binding slots 7 and 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(4, 
            new String[] {"view_roulette_option_edit_text", "view_roulette_option_edit_text"},
            new int[] {7, 8},
            new int[] {2131493268, 2131493268});
        // Maps four view ids to slots 9 to 12, which the constructor passes to the superclass as
        // its last four TextView arguments.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297466, 9);
        sViewsWithIds.put(2131297497, 10);
        sViewsWithIds.put(2131297442, 11);
        sViewsWithIds.put(2131297441, 12);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    private final me.pelbemex.databinding.ViewRouletteOptionEditTextBinding mboundView4;
    private final me.pelbemex.databinding.ViewRouletteOptionEditTextBinding mboundView41;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener scRouletteEnabledandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the switch's checked state into the dialog's rouletteEnabled, but only when both
        // the dialog and that LiveData are non-null; otherwise the toggle is dropped. Because that
        // LiveData is observed as local field 1, the write sets bit 0x2 and triggers a rebind.
        @Override
        public void onChange() {
            // Inverse of dialog.rouletteEnabled
            boolean dialogRouletteEnabled = scRouletteEnabled.isChecked();
            // localize variables for thread safety
            // dialog.rouletteEnabled
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> dialogRouletteEnabled1 = null;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog
            me.pelbemex.ui.chat.LiveRouletteSettingBottomSheetDialog dialog = mDialog;
            // dialog != null
            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {
                // dialog.getRouletteEnabled()
                dialogRouletteEnabled1 = dialog.getRouletteEnabled();
                // dialog.getRouletteEnabled() != null
                boolean dialogRouletteEnabled1JavaLangObjectNull = false;
                // dialog.getRouletteEnabled() != null
                dialogRouletteEnabled1JavaLangObjectNull = (dialogRouletteEnabled1) != (null);
                if (dialogRouletteEnabled1JavaLangObjectNull) {
                    dialogRouletteEnabled1.setValue(((boolean) (dialogRouletteEnabled)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    public DialogLiveRouletteSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogLiveRouletteSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, local ids 0 (addOptionEnabled) and 1
        // (rouletteEnabled), and the indices follow the slot layout built by mapBindings.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.btnSave.setTag(null);
        this.clBody.setTag(null);
        this.etBalloon.setTag(null);
        this.llOptionContainer.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (me.pelbemex.databinding.ViewRouletteOptionEditTextBinding) bindings[7];
        // The included binding is registered as a child, so invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings below all cover it together with this binding.
        setContainedBinding(this.mboundView4);
        this.mboundView41 = (me.pelbemex.databinding.ViewRouletteOptionEditTextBinding) bindings[8];
        setContainedBinding(this.mboundView41);
        this.scRouletteEnabled.setTag(null);
        this.tvAddOption.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new me.pelbemex.generated.callback.OnClickListener(this, 2);
        mCallback28 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass attaches the listeners and evaluates every
        // expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x8 alone passes every mask in executeBindings
                // (0xf, 0xe, 0xc and 0x8), so all views are recomputed.
                mDirtyFlags = 0x8L;
        }
        mboundView4.invalidateAll();
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included row still has dirty state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 7 is the same id setDialog reports through notifyPropertyChanged; any other id is
        // refused and changes nothing.
        if (7 == variableId) {
            setDialog((me.pelbemex.ui.chat.LiveRouletteSettingBottomSheetDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 makes the next pass reread both LiveData values from this dialog and pass it to the
     * included rows; with a null dialog both values unbox to false.
     */
    public void setDialog(me.pelbemex.ui.chat.LiveRouletteSettingBottomSheetDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registrations in executeBindings: 0 is addOptionEnabled (bit
        // 0x1) and 1 is rouletteEnabled (bit 0x2).
        switch (localFieldId) {
            case 0 :
                return onChangeDialogAddOptionEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDialogRouletteEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogAddOptionEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DialogAddOptionEnabled, int fieldId) {
        // Only a BR._all notification marks the binding dirty; any other field id returns false.
        if (fieldId == me.pelbemex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogRouletteEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DialogRouletteEnabled, int fieldId) {
        if (fieldId == me.pelbemex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change that arrives during this pass sets
            // fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // dialog
        me.pelbemex.ui.chat.LiveRouletteSettingBottomSheetDialog dialog = mDialog;
        // dialog.rouletteEnabled.getValue()
        boolean dialogRouletteEnabledGetValueBoolean = false;
        // dialog.addOptionEnabled.getValue()
        boolean dialogAddOptionEnabledGetValueBoolean = false;
        // dialog.rouletteEnabled.getValue() ? dialog.addOptionEnabled.getValue() : false
        boolean dialogAddOptionEnabledAndDialogRouletteEnabledGetValueBoolean = false;

        // Any of the four external bits rereads rouletteEnabled and re-registers its observer.
        // Example: toggling the switch off writes false, sets 0x2, and this block then picks the
        // 0x10 branch.
        if ((dirtyFlags & 0xfL) != 0) {
            // dialog.rouletteEnabled
            androidx.lifecycle.LiveData<java.lang.Boolean> dialogRouletteEnabled = null;
            if (dialog != null) {
                dialogRouletteEnabled = dialog.getRouletteEnabled();
            }
            updateLiveDataRegistration(1, dialogRouletteEnabled);
            dialogRouletteEnabledGetValueBoolean = safeUnbox(dialogRouletteEnabled != null ? dialogRouletteEnabled.getValue() : null);
            // addOptionEnabled is only read while the roulette is enabled
            if (dialogRouletteEnabledGetValueBoolean) {
                // Bits 0x20 and 0x10 exist only in the local copy and record which branch of the
                // conditional expression applies in this pass.
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }
        // Only while the roulette is enabled is addOptionEnabled fetched and observed; otherwise
        // it stays false.
        if ((dirtyFlags & 0x20L) != 0) {
            // dialog.addOptionEnabled
            androidx.lifecycle.LiveData<java.lang.Boolean> dialogAddOptionEnabled = null;
            if (dialog != null) {
                dialogAddOptionEnabled = dialog.getAddOptionEnabled();
            }
            updateLiveDataRegistration(0, dialogAddOptionEnabled);
            dialogAddOptionEnabledGetValueBoolean = safeUnbox(dialogAddOptionEnabled != null ? dialogAddOptionEnabled.getValue() : null);
        }
        // Gives true only when both values are true. Example: roulette true and addOption false
        // yields false; roulette false yields false whatever addOption holds.
        if ((dirtyFlags & 0xfL) != 0 && dialogRouletteEnabledGetValueBoolean) {
            dialogAddOptionEnabledAndDialogRouletteEnabledGetValueBoolean = dialogAddOptionEnabledGetValueBoolean;
        }
        // The listeners do not depend on any data, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnSave.setOnClickListener(mCallback29);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.scRouletteEnabled, null, scRouletteEnabledandroidCheckedAttrChanged);
            this.tvAddOption.setOnClickListener(mCallback28);
        }
        // Mask 0xe leaves out 0x1 because addOptionEnabled does not affect these three views; the
        // body's visibility, the balloon field's enabled state and the switch's checked state all
        // follow rouletteEnabled.
        if ((dirtyFlags & 0xeL) != 0) {
            me.pelbemex.common.BindingAdapters.setVisibility(this.clBody, dialogRouletteEnabledGetValueBoolean, null);
            this.etBalloon.setEnabled(dialogRouletteEnabledGetValueBoolean);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.scRouletteEnabled, dialogRouletteEnabledGetValueBoolean);
        }
        // The included rows get the dialog only when it was set or on full invalidation, not on
        // LiveData changes.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView4.setDialog(dialog);
            this.mboundView41.setDialog(dialog);
        }
        // Runs on any of the four bits, because a change to either LiveData can change the
        // add-option label's enabled state.
        if ((dirtyFlags & 0xfL) != 0) {
            this.tvAddOption.setEnabled(dialogAddOptionEnabledAndDialogRouletteEnabledGetValueBoolean);
        }
        // The included rows are executed after this binding so that they see the dialog set just
        // above.
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView41);
    }
    /**
     * Dispatches by the source id given when each listener was created; if no dialog is set, the
     * click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
        case 2: {
            // localize variables for thread safety
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog
            me.pelbemex.ui.chat.LiveRouletteSettingBottomSheetDialog dialog = mDialog;


            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {



                dialog.onClickSave();
            }
            break;
        }
        case 1: {
            // localize variables for thread safety
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog
            me.pelbemex.ui.chat.LiveRouletteSettingBottomSheetDialog dialog = mDialog;


            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {



                dialog.onClickAddNewOption();
            }
            break;
        }
    }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback28;
}
