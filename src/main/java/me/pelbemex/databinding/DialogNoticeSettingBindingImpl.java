/*
 * Binds a notice-editing layout to a LiveNoticeSettingBottomSheetDialog. The EditText shows the
 * value of the dialog's notice LiveData, typed text is written back into that LiveData, and
 * tapping the button calls the dialog's onClickSave. Setting the dialog, or a change in the notice
 * LiveData, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later copies and
 * clears those bits under the lock and reapplies only the views they cover. The click listener and
 * text watcher are attached only on the pass that follows invalidateAll.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the click Listener lets the shared OnClickListener wrapper hand taps back to this
 * binding, tagged with a source id.
 */
public class DialogNoticeSettingBindingImpl extends DialogNoticeSettingBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Wraps this binding with source id 1. It is the only click source here, so
     * _internalCallbackOnClick never needs to check the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback69;

    public DialogNoticeSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root NestedScrollView, slot 1 the
        // EditText and slot 2 the Button, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogNoticeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the notice LiveData, which executeBindings
        // registers in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // Clears the tags used to locate these views, so afterwards the views carry no tag.
        this.btnSave.setTag(null);
        this.etNotice.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        // Field initializers, including etNoticeandroidTextAttrChanged and the all-ones
        // mDirtyFlags, have already run once super returned. The first pass therefore finds the
        // watcher non-null, and invalidateAll then overwrites the flags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are dropped. That is
                // harmless because 0x4 alone passes every mask in executeBindings (0x4 & 0x7 is
                // nonzero), which forces a full rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed. Only executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the same id that setDialog reports through notifyPropertyChanged. Any other id
        // leaves the binding untouched and returns false.
        if (7 == variableId) {
            setDialog((me.pelbemex.ui.chat.LiveNoticeSettingBottomSheetDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(@Nullable me.pelbemex.ui.chat.LiveNoticeSettingBottomSheetDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x2 marks a new dialog. The next pass rereads its notice LiveData and moves the
            // observer onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls can share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...). No other
        // slot is observed, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogNotice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogNotice(androidx.lifecycle.MutableLiveData<java.lang.String> DialogNotice, int fieldId) {
        // A LiveData value change arrives as fieldId 0 and sets bit 0x1. Returning true makes the
        // base class schedule a rebind.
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
            // Copying and then zeroing inside the lock means a change that lands during this pass
            // sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogNoticeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dialogNotice = null;
        me.pelbemex.ui.chat.LiveNoticeSettingBottomSheetDialog dialog = mDialog;

        // Mask 0x7 covers the notice value (0x1), the dialog (0x2) and full invalidation (0x4).
        // For example, after only setDialog the flags are 0x2, and 0x2 & 0x7 is nonzero, so the
        // notice is read again.
        if ((dirtyFlags & 0x7L) != 0) {


            if (dialog != null) {
                // read Dialog.notice
                dialogNotice = dialog.getNotice();
            }
            // Re-registering slot 0 on every pass keeps the observer on the current dialog's
            // LiveData. When the dialog or its notice is null, null is passed and the old observer
            // is dropped.
            updateLiveDataRegistration(0, dialogNotice);


            if (dialogNotice != null) {
                // read Dialog.notice.value
                dialogNoticeValue = dialogNotice.getValue();
            }
        }
        // The click listener and text watcher depend on nothing bound, so only full invalidation
        // (0x4) attaches them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnSave.setOnClickListener(mCallback69);
            // The only non-null watcher argument is the inverse listener, which pushes each edit
            // back into the notice LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNotice, null, null, null, etNoticeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null dialog or a null notice leaves dialogNoticeValue null, and that null is
            // passed as the EditText's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNotice, dialogNoticeValue);
        }
    }
    /**
     * Inverse binding: it reads the EditText's current text and stores it in Dialog.notice. If the
     * dialog or its notice is null, the edit is not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener etNoticeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Dialog.notice.value
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNotice);
            // localize variables for thread safety
            // Dialog
            me.pelbemex.ui.chat.LiveNoticeSettingBottomSheetDialog Dialog = mDialog;
            // Dialog.notice
            androidx.lifecycle.MutableLiveData<java.lang.String> dialogNotice = null;
            // Dialog != null
            boolean DialogJavaLangObjectNull = false;
            // Dialog.notice != null
            boolean dialogNoticeJavaLangObjectNull = false;



            DialogJavaLangObjectNull = (Dialog) != (null);
            if (DialogJavaLangObjectNull) {




                dialogNotice = Dialog.getNotice();

                dialogNoticeJavaLangObjectNull = (dialogNotice) != (null);
                if (dialogNoticeJavaLangObjectNull) {




                    dialogNotice.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * sourceId is unused because mCallback69 is the only source. A tap made before a dialog is set
     * does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // Dialog != null
        boolean DialogJavaLangObjectNull = false;
        // Dialog
        me.pelbemex.ui.chat.LiveNoticeSettingBottomSheetDialog Dialog = mDialog;



        DialogJavaLangObjectNull = (Dialog) != (null);
        if (DialogJavaLangObjectNull) {



            Dialog.onClickSave();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Dialog.notice
        flag 1 (0x2L): Dialog
        flag 2 (0x4L): null
    flag mapping end*/
}
