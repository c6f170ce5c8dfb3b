/*
 * Keeps an EditText's enabled state in step with the dialog's rouletteEnabled LiveData. setDialog
 * stores the dialog and sets bit 0x2, a change in the observed LiveData arrives through
 * onFieldChange as local field 0 and sets bit 0x1, and invalidateAll sets 0x4. executeBindings
 * fetches the LiveData from the dialog, re-registers the observation on it and enables the
 * EditText from its unboxed value; the superclass is given one local field, the slot that
 * registration uses.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ViewRouletteOptionEditTextBindingImpl extends ViewRouletteOptionEditTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.EditText mboundView0;

    public ViewRouletteOptionEditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot only: the EditText is the root, and with no id table nothing else is looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewRouletteOptionEditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.EditText) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setDialog((me.pelbemex.ui.chat.LiveRouletteSettingBottomSheetDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(me.pelbemex.ui.chat.LiveRouletteSettingBottomSheetDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the rouletteEnabled LiveData registered in executeBindings;
            // returning true marks the binding dirty so the superclass rebinds.
            case 0 :
                return onChangeDialogRouletteEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogRouletteEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DialogRouletteEnabled, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.pelbemex.ui.chat.LiveRouletteSettingBottomSheetDialog dialog = mDialog;
        boolean rouletteEnabled = false;
        java.lang.Boolean dialogRouletteEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogRouletteEnabled = null;

        // Mask 0x7 covers all three bits, so a new dialog, a changed value or a full invalidation
        // all recompute the one expression.
        if ((dirtyFlags & 0x7L) != 0) {


                if (dialog != null) {
                    // read dialog.rouletteEnabled
                    dialogRouletteEnabled = dialog.getRouletteEnabled();
                }

            // Registering on each pass, even with null, moves the observation to the current
            // dialog's LiveData, so a replaced dialog stops driving this view.
            updateLiveDataRegistration(0, dialogRouletteEnabled);


            if (dialogRouletteEnabled != null) {
                // read dialog.rouletteEnabled.getValue()
                dialogRouletteEnabledGetValue = dialogRouletteEnabled.getValue();
            }


                // read safeUnbox(dialog.rouletteEnabled.getValue())
                rouletteEnabled = androidx.databinding.ViewDataBinding.safeUnbox(dialogRouletteEnabledGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setEnabled(rouletteEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.rouletteEnabled
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
    flag mapping end*/
}
