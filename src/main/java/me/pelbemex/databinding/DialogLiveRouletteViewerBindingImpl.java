/*
 * Binds the roulette viewer so that it reflects the dialog's status and result LiveData and the
 * nickname. Bit 0x1 marks a status change, 0x2 a result change, 0x4 a new dialog, 0x8 a new
 * nickname and 0x10 a full invalidation. executeBindings observes status as local field 0 and
 * result as local field 1. The status decides which text views are visible, the result fills one
 * of them, and the nickname is formatted into two strings. A click on the fourth text view
 * dismisses the dialog.
 */
package me.pelbemex.databinding;

import android.view.View;

public class DialogLiveRouletteViewerBindingImpl extends DialogLiveRouletteViewerBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three view ids to slots 5 to 7, which the constructor passes to the superclass as
        // chart, ivDone and llBody.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296451, 5);
        sViewsWithIds.put(2131296382, 6);
        sViewsWithIds.put(2131296982, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public DialogLiveRouletteViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogLiveRouletteViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData fields, status and result; slots 1 to 4 hold
        // the TextViews kept privately below.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (com.github.mikephil.charting.charts.PieChart) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback86 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 alone passes every mask in executeBindings, so the first pass
                // does all the work, including attaching the click listener.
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
        // Ids 7 and 27 match the ids that setDialog and setNickname report through
        // notifyPropertyChanged; any other id is refused.
        if (7 == variableId) {
            setDialog((me.pelbemex.ui.chat.LiveRouletteViewerDialog) variable);
        }
        else if (27 == variableId) {
            setNickname((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(me.pelbemex.ui.chat.LiveRouletteViewerDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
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
        // Local id 0 is the status registration (bit 0x1) and 1 is the result registration (bit
        // 0x2); only BR._all notifications mark them dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogStatus((androidx.lifecycle.MutableLiveData<me.pelbemex.model.RouletteStatus>) object, fieldId);
            case 1 :
                return onChangeDialogResult((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogStatus(androidx.lifecycle.MutableLiveData<me.pelbemex.model.RouletteStatus> DialogStatus, int fieldId) {
        if (fieldId == me.pelbemex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogResult(androidx.lifecycle.MutableLiveData<java.lang.String> DialogResult, int fieldId) {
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
        // Snapshot and reset under the lock so that changes arriving during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // dialog
        me.pelbemex.ui.chat.LiveRouletteViewerDialog dialog = mDialog;
        // nickname
        java.lang.String nickname = mNickname;
        // dialog.result.getValue()
        java.lang.String dialogResultGetValue = null;
        // dialog.status.getValue() == me.pelbemex.model.RouletteStatus.DONE
        boolean dialogStatusDone = false;
        // dialog.status.getValue() != me.pelbemex.model.RouletteStatus.DONE
        boolean dialogStatusNotDone = false;
        // formatted texts for mboundView1 and mboundView2
        java.lang.String mboundView1Text = null;
        java.lang.String mboundView2Text = null;

        // Mask 0x17 covers status (0x15: status, dialog or invalidation) and result (0x16: result,
        // dialog or invalidation), so a nickname-only change skips the LiveData reads.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                // dialog.status
                androidx.lifecycle.LiveData<me.pelbemex.model.RouletteStatus> dialogStatus = null;
                if (dialog != null) {
                    dialogStatus = dialog.getStatus();
                }
                updateLiveDataRegistration(0, dialogStatus);

                // dialog.status.getValue()
                me.pelbemex.model.RouletteStatus dialogStatusGetValue = null;
                if (dialogStatus != null) {
                    dialogStatusGetValue = dialogStatus.getValue();
                }

                // A null dialog or null status counts as not done. Example: before the status
                // holds DONE, the first text view shows and the second and third stay hidden.
                dialogStatusNotDone = (dialogStatusGetValue) != (me.pelbemex.model.RouletteStatus.DONE);
                dialogStatusDone = (dialogStatusGetValue) == (me.pelbemex.model.RouletteStatus.DONE);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                // dialog.result
                androidx.lifecycle.LiveData<java.lang.String> dialogResult = null;
                if (dialog != null) {
                    dialogResult = dialog.getResult();
                }
                updateLiveDataRegistration(1, dialogResult);

                if (dialogResult != null) {
                    dialogResultGetValue = dialogResult.getValue();
                }
            }
        }

        // Both strings depend only on the nickname, so they are rebuilt when the nickname changes
        // or on full invalidation.
        if ((dirtyFlags & 0x18L) != 0) {
            mboundView2Text = mboundView2.getResources().getString(2131820841, nickname);
            mboundView1Text = mboundView1.getResources().getString(2131820845, nickname);
        }

        if ((dirtyFlags & 0x15L) != 0) {
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView1, dialogStatusNotDone, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView2, dialogStatusDone, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView3, dialogStatusDone, null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The result text is refreshed when the result, the dialog or the whole binding
            // changes; when no result LiveData is available, it is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dialogResultGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The click listener is attached once, on full invalidation; its handler in
            // _internalCallbackOnClick dismisses the dialog only when one is set.
            this.mboundView4.setOnClickListener(mCallback86);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog
            me.pelbemex.ui.chat.LiveRouletteViewerDialog dialog = mDialog;


            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {



                dialog.dismiss();
            }
            break;
        }
    }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback86;
}
