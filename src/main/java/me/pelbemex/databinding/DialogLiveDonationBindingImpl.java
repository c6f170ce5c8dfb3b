/*
 * Binds the donation bottom sheet to a LiveDonationBottomSheetDialog and a current balloon count.
 * The sheet has two edit fields, a save button, a payment button and a balance label. Four
 * LiveData values of the dialog are observed as local fields 0 to 3: when one changes,
 * onFieldChange sets its dirty bit and a rebind follows. executeBindings then rereads only the
 * values whose bits are set and registers their observers again. Text typed into either edit field
 * flows back through inverse listeners into the dialog's MutableLiveData. Both buttons reach the
 * dialog through _internalCallbackOnClick.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogLiveDonationBindingImpl extends DialogLiveDonationBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are mapped by id alone and take slots 6 to 8. Slots 7 and 6 go to the
        // base constructor as tvBalloon and tvMessage, and slot 8 goes as vDottedLine.
        sViewsWithIds.put(me.pelbemex.R.id.tv_message, 6);
        sViewsWithIds.put(me.pelbemex.R.id.tv_balloon, 7);
        sViewsWithIds.put(me.pelbemex.R.id.v_dotted_line, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etBalloonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into dialog.donationBalloon
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBalloon);
            // localize variables for thread safety
            // dialog.donationBalloon
            androidx.lifecycle.MutableLiveData<java.lang.String> dialogDonationBalloon = null;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.donationBalloon != null
            boolean dialogDonationBalloonJavaLangObjectNull = false;
            // dialog
            me.pelbemex.ui.chat.LiveDonationBottomSheetDialog dialog = mDialog;

            // If the dialog or its donationBalloon LiveData is null, the typed text is dropped;
            // nothing is kept for a later setDialog.
            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {
                dialogDonationBalloon = dialog.getDonationBalloon();

                dialogDonationBalloonJavaLangObjectNull = (dialogDonationBalloon) != (null);
                if (dialogDonationBalloonJavaLangObjectNull) {
                    dialogDonationBalloon.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same path as etBalloonandroidTextAttrChanged, but it reads etMessage and writes into
     * dialog.getMessage(); a null dialog or LiveData again drops the text.
     */
    private androidx.databinding.InverseBindingListener etMessageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into dialog.message
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMessage);
            // localize variables for thread safety
            // dialog.message
            androidx.lifecycle.MutableLiveData<java.lang.String> dialogMessage = null;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.message != null
            boolean dialogMessageJavaLangObjectNull = false;
            // dialog
            me.pelbemex.ui.chat.LiveDonationBottomSheetDialog dialog = mDialog;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {
                dialogMessage = dialog.getMessage();

                dialogMessageJavaLangObjectNull = (dialogMessage) != (null);
                if (dialogMessageJavaLangObjectNull) {
                    dialogMessage.setValue(callbackArg_0);
                }
            }
        }
    };

    // OnClick Listeners
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback73;

    public DialogLiveDonationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 5 hold the views cast in the constructor below, and 6 to 8 come from
        // the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogLiveDonationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, ids 0 to 3, matching the onFieldChange cases
        // and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            );
        this.btnSave.setTag(null);
        this.etBalloon.setTag(null);
        this.etMessage.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCurrentBalloon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        mCallback73 = new me.pelbemex.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidate bit, and every mask in executeBindings contains it,
                // so the first pass reads all four LiveData values, registers their observers and
                // attaches the listeners and watchers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; executeBindings is the only place the field
            // returns to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 selects the balloon count and 7 the dialog; any other id returns false.
        if (5 == variableId) {
            setCurrentBalloon((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setDialog((me.pelbemex.ui.chat.LiveDonationBottomSheetDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrentBalloon(@Nullable java.lang.Integer currentBalloon) {
        this.mCurrentBalloon = currentBalloon;
        synchronized(this) {
            // 0x10 appears only in mask 0x50, so a new count redraws tvCurrentBalloon and nothing
            // else.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setDialog(@Nullable me.pelbemex.ui.chat.LiveDonationBottomSheetDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x20 is part of all four LiveData masks (0x61, 0x62, 0x64, 0x68), so a new dialog
            // makes executeBindings fetch each LiveData again and move every observer to the new
            // dialog's values.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings gave to updateLiveDataRegistration; each
        // case sets only the bit of its own LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogDonationBalloon((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogCanSubmit((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDialogMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogIsOverBalloon((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogDonationBalloon(androidx.lifecycle.MutableLiveData<java.lang.String> DialogDonationBalloon, int fieldId) {
        // fieldId 0 means the whole value changed; any other id returns false, which asks for no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogCanSubmit(androidx.lifecycle.LiveData<java.lang.Boolean> DialogCanSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogMessage(androidx.lifecycle.MutableLiveData<java.lang.String> DialogMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogIsOverBalloon(androidx.lifecycle.LiveData<java.lang.Boolean> DialogIsOverBalloon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the setters' lock means a LiveData change or setter call
        // during this pass sets a fresh bit and is handled next time.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // currentBalloon
        java.lang.Integer currentBalloon = mCurrentBalloon;
        // dialog
        me.pelbemex.ui.chat.LiveDonationBottomSheetDialog dialog = mDialog;
        androidx.lifecycle.MutableLiveData<java.lang.String> dialogDonationBalloon = null;
        java.lang.String dialogDonationBalloonGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogCanSubmit = null;
        boolean dialogCanSubmitGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> dialogMessage = null;
        java.lang.String dialogMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogIsOverBalloon = null;
        boolean dialogIsOverBalloonGetValue = false;
        int etBalloonTextColor = 0;
        int mboundView1TextColor = 0;
        java.lang.String mboundView1Text = null;
        android.graphics.drawable.Drawable mboundView1Background = null;
        java.lang.String tvCurrentBalloonText = null;

        if ((dirtyFlags & 0x50L) != 0) {
                // Example: a count of 1200 becomes the single format argument of this string
                // resource; a null count is passed as null rather than skipping the label.
                tvCurrentBalloonText = tvCurrentBalloon.getResources().getString(2131820629, currentBalloon);
        }

        // 0x6f groups the four LiveData bits (0x1 to 0x8) with dialog (0x20) and full invalidate
        // (0x40), and each inner mask then picks out one LiveData. Example: when only
        // dialog.message changes, dirtyFlags is 0x4; it passes 0x6f, and of the inner masks only
        // 0x64 matches, so etMessage alone is reread.
        if ((dirtyFlags & 0x6fL) != 0) {
                if ((dirtyFlags & 0x61L) != 0) {
                        if (dialog != null) {
                            // read dialog.donationBalloon
                            dialogDonationBalloon = dialog.getDonationBalloon();
                        }
                    // Called even when the LiveData is null, so slot 0 stops observing a value
                    // from an earlier dialog instead of keeping a stale observer.
                    updateLiveDataRegistration(0, dialogDonationBalloon);

                    if (dialogDonationBalloon != null) {
                        // read dialog.donationBalloon.getValue()
                        dialogDonationBalloonGetValue = dialogDonationBalloon.getValue();
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        if (dialog != null) {
                            // read dialog.canSubmit
                            dialogCanSubmit = dialog.getCanSubmit();
                        }
                    updateLiveDataRegistration(1, dialogCanSubmit);

                    // safeUnbox turns a null value or a missing LiveData into false, so the save
                    // button stays disabled until canSubmit holds true.
                    dialogCanSubmitGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dialogCanSubmit != null ? dialogCanSubmit.getValue() : null);
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        if (dialog != null) {
                            // read dialog.message
                            dialogMessage = dialog.getMessage();
                        }
                    updateLiveDataRegistration(2, dialogMessage);

                    if (dialogMessage != null) {
                        // read dialog.message.getValue()
                        dialogMessageGetValue = dialogMessage.getValue();
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        if (dialog != null) {
                            // read dialog.isOverBalloon
                            dialogIsOverBalloon = dialog.isOverBalloon();
                        }
                    updateLiveDataRegistration(3, dialogIsOverBalloon);

                    dialogIsOverBalloonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dialogIsOverBalloon != null ? dialogIsOverBalloon.getValue() : null);
                    if((dirtyFlags & 0x68L) != 0) {
                        if(dialogIsOverBalloonGetValue) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                    }

                    // This one boolean sets the payment button's text color, label and background
                    // and etBalloon's text color. When it is true, etBalloon uses the same color
                    // resource as the button; when it is false, etBalloon falls back to black.
                    mboundView1TextColor = dialogIsOverBalloonGetValue ? getColorFromResource(this.mboundView1, 2131100038) : getColorFromResource(this.mboundView1, 2131099712);
                    etBalloonTextColor = dialogIsOverBalloonGetValue ? getColorFromResource(this.etBalloon, 2131100038) : getColorFromResource(this.etBalloon, android.R.color.black);
                    mboundView1Text = this.mboundView1.getResources().getString(dialogIsOverBalloonGetValue ? 2131820829 : 2131820830);
                    mboundView1Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), dialogIsOverBalloonGetValue ? 2131230918 : 2131230917);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {
            // Besides dialog and full invalidate, only canSubmit (0x2) reaches this line.
            this.btnSave.setEnabled(dialogCanSubmitGetValue);
        }
        // Runs only on a full invalidation: the callbacks and inverse listeners are created once
        // per binding, and limitLines gets the constant 4.
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnSave.setOnClickListener(mCallback73);
            // The three plain text callbacks are null and only the inverse listener is passed, so
            // each edit of etBalloon runs etBalloonandroidTextAttrChanged.onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBalloon, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBalloonandroidTextAttrChanged);
            me.pelbemex.common.BindingAdapters.limitLines(this.etMessage, 4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMessageandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback72);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Example: typing "500" makes onChange write "500" into donationBalloon, and the
            // rebind that follows sets "500" back. TextViewBindingAdapter.setText skips text whose
            // contents are unchanged, so the echo does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBalloon, dialogDonationBalloonGetValue);
        }
        // All four isOverBalloon results are applied together, so the button's color, background
        // and label never show different states.
        if ((dirtyFlags & 0x68L) != 0) {
            this.etBalloon.setTextColor(etBalloonTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
            this.mboundView1.setTextColor(mboundView1TextColor);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMessage, dialogMessageGetValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentBalloon, tvCurrentBalloonText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        me.pelbemex.ui.chat.LiveDonationBottomSheetDialog dialog = mDialog;
        // Source id 1 comes from the payment button mboundView1 and calls onClickPayment; id 2
        // comes from btnSave and calls onClickDonation. With no dialog set, either click does
        // nothing.
        switch(sourceId) {
            case 1: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.onClickPayment();
                }
                break;
            }
            case 2: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.onClickDonation();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.donationBalloon
        flag 1 (0x2L): dialog.canSubmit
        flag 2 (0x4L): dialog.message
        flag 3 (0x8L): dialog.isOverBalloon
        flag 4 (0x10L): currentBalloon
        flag 5 (0x20L): dialog
        flag 6 (0x40L): null
        flags 7-14 (0x80L-0x4000L): branches of dialog.isOverBalloon.getValue()
    flag mapping end*/
}
