/*
 * Fills the donation dialog's header and body from plain variables rather than LiveData. The
 * constructor passes 0 observed fields to the superclass, and onFieldChange matches no field.
 * Balloon sets bit 0x1, message 0x4, nickname 0x8 and full invalidation 0x10. Each setter marks
 * its bit and requests a rebind. executeBindings then rewrites only the text views whose inputs
 * changed.
 */
package me.pelbemex.databinding;

import android.view.View;

public class DialogLiveUserDonationBindingImpl extends DialogLiveUserDonationBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps one view id to slot 3, which the constructor passes to the superclass as
        // dottedLine.
        sViewsWithIds.put(2131296680, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public DialogLiveUserDonationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogLiveUserDonationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBody.setTag(null);
        this.tvHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 alone passes both masks in executeBindings, so the first pass
                // fills header and body.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 2, 7, 25 and 27 match the ids each setter reports, except that setDialog reports
        // none; any other id is refused.
        if (2 == variableId) {
            setBalloon((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setDialog((me.pelbemex.ui.chat.LiveUserDonationDialog) variable);
        }
        else if (25 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (27 == variableId) {
            setNickname((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBalloon(java.lang.Integer Balloon) {
        this.mBalloon = Balloon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Only stores the dialog and sets no flag, so passing a dialog never causes a rebind.
     */
    @Override
    public void setDialog(me.pelbemex.ui.chat.LiveUserDonationDialog Dialog) {
        this.mDialog = Dialog;
        // the dialog is not used by this layout
    }
    @Override
    public void setMessage(java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setNickname(java.lang.String Nickname) {
        this.mNickname = Nickname;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so no field change ever marks this
        // binding dirty.
        switch (localFieldId) {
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
        // Reads the three variables once so that every use in this pass sees the same values.
        java.lang.Integer balloon = mBalloon;
        java.lang.String message = mMessage;
        java.lang.String nickname = mNickname;
        // localize variables for thread safety
        // nickname
        java.lang.String nickname1 = nickname;
        // header text formatted with nickname and balloon
        java.lang.String tvHeaderText = null;

        // Mask 0x19 (nickname 0x8, balloon 0x1, invalidation 0x10) rebuilds the header, which
        // formats nickname and balloon together. Example: changing only the message sets 0x4,
        // which leaves the header untouched.
        if ((dirtyFlags & 0x19L) != 0) {
                tvHeaderText = tvHeader.getResources().getString(2131820846, nickname1, balloon);
        }
        // Mask 0x14 refreshes the body only for a message change or a full invalidation.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBody, message);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeader, tvHeaderText);
        }
    }
}
