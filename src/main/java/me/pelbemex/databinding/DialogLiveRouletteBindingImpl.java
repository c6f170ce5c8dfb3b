/*
 * Binds the roulette dialog layout to a LiveRouletteDialog and three plain values: the current
 * balloon count, the roulette balloon count and a nickname. It also observes the dialog's result,
 * status and countdown LiveData through local fields 0 to 2. Changes to these arrive in
 * onFieldChange and set bits 0x1 to 0x4. executeBindings takes the bits and re-reads only the
 * LiveData whose own bit or the dialog bit is set. It then derives status and countdown flags,
 * which drive visibility, and fills the text fields. Clicks go to _internalCallbackOnClick, which
 * calls onClickRoulette or dismiss on the current dialog.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import me.pelbemex.R;
import me.pelbemex.model.RouletteStatus;

public class DialogLiveRouletteBindingImpl extends DialogLiveRouletteBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The chart and image are located by id into slots 13 and 14, after the tagged slots 0 to
        // 12, which is why the array has 15 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chart, 13);
        sViewsWithIds.put(R.id.imageView5, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback74;
    @NonNull
    private final android.view.View.OnClickListener mCallback75;

    public DialogLiveRouletteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogLiveRouletteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves one observer slot each for the dialog's result, status
        // and countdown LiveData. Slot 8 is the button row and slot 7 the running label.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[14]
            , (com.github.mikephil.charting.charts.PieChart) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.llButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvRunning.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        mCallback75 = new me.pelbemex.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. Every mask tested against the snapshot in
                // executeBindings includes it, so this one assignment triggers every update.
                mDirtyFlags = 0x80L;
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
     * Ids 5, 35, 27 and 7 match the ids each setter reports to notifyPropertyChanged. An unknown
     * id returns false, and a value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setCurrentBalloon((java.lang.Integer) variable);
        }
        else if (35 == variableId) {
            setRouletteBalloon((java.lang.Integer) variable);
        }
        else if (27 == variableId) {
            setNickname((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setDialog((me.pelbemex.ui.chat.LiveRouletteDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrentBalloon(@Nullable java.lang.Integer CurrentBalloon) {
        this.mCurrentBalloon = CurrentBalloon;
        synchronized(this) {
            // Bit 0x8 lies only in mask 0x88, so only the current balloon text is reformatted.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setRouletteBalloon(@Nullable java.lang.Integer RouletteBalloon) {
        this.mRouletteBalloon = RouletteBalloon;
        synchronized(this) {
            // Bit 0x10 lies in mask 0x90, so only the roulette balloon text is refreshed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setNickname(@Nullable java.lang.String Nickname) {
        this.mNickname = Nickname;
        synchronized(this) {
            // Bit 0x20 lies in mask 0xa0, so only the nickname text is refreshed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setDialog(@Nullable me.pelbemex.ui.chat.LiveRouletteDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // A new dialog sets 0x40, which appears in masks 0xc1, 0xc2 and 0xc4. All three
            // LiveData sources are therefore re-read from the new dialog, and their observers are
            // re-registered.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots passed to updateLiveDataRegistration: 0 for result, 1
        // for status and 2 for countdown. Returning true tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogResult((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogStatus((androidx.lifecycle.MutableLiveData<me.pelbemex.model.RouletteStatus>) object, fieldId);
            case 2 :
                return onChangeDialogCountDown((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogResult(androidx.lifecycle.MutableLiveData<java.lang.String> DialogResult, int fieldId) {
        // Only fieldId 0 marks the result dirty. Any other id returns false and causes no rebind.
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
    private boolean onChangeDialogStatus(androidx.lifecycle.MutableLiveData<me.pelbemex.model.RouletteStatus> DialogStatus, int fieldId) {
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
    private boolean onChangeDialogCountDown(androidx.lifecycle.MutableLiveData<java.lang.Integer> DialogCountDown, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        java.lang.Integer currentBalloon = mCurrentBalloon;
        java.lang.Integer rouletteBalloon = mRouletteBalloon;
        java.lang.String nickname = mNickname;
        me.pelbemex.ui.chat.LiveRouletteDialog dialog = mDialog;
        // Each formatted string is built only when its own bit or the full-refresh bit is set.
        // Otherwise it stays null, and the matching setText below is skipped because it tests the
        // same mask.
        java.lang.String currentBalloonText = (dirtyFlags & 0x88L) != 0 ? mboundView2.getResources().getString(2131820842, currentBalloon) : null;
        java.lang.String rouletteBalloonText = (dirtyFlags & 0x90L) != 0 ? mboundView11.getResources().getString(2131820840, rouletteBalloon) : null;
        java.lang.String nicknameText = (dirtyFlags & 0xa0L) != 0 ? mboundView3.getResources().getString(2131820841, nickname) : null;
        java.lang.String dialogResultValue = null;
        boolean statusDone = false;
        boolean statusReady = false;
        boolean statusProgress = false;
        java.lang.String countDownText = null;
        int countDownValue = 0;
        boolean countDownAtMostThree = false;

        // 0xc7 is the union of the three LiveData bits, the dialog bit and the full-refresh bit.
        // If none of these is set, the status and countdown values keep their false, null and zero
        // defaults.
        if ((dirtyFlags & 0xc7L) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<java.lang.String> dialogResult = null;
                if (dialog != null) {
                    // read dialog.result
                    dialogResult = dialog.getResult();
                }
                // Registering on every pass keeps slot 0 pointed at the current dialog's result,
                // so later value changes come back through onFieldChange.
                updateLiveDataRegistration(0, dialogResult);
                if (dialogResult != null) {
                    dialogResultValue = dialogResult.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<RouletteStatus> dialogStatus = null;
                if (dialog != null) {
                    // read dialog.status
                    dialogStatus = dialog.getStatus();
                }
                updateLiveDataRegistration(1, dialogStatus);
                RouletteStatus dialogStatusValue = null;
                if (dialogStatus != null) {
                    dialogStatusValue = dialogStatus.getValue();
                }
                // At most one of the three comparisons can be true, and a null status makes all
                // three false.
                statusDone = dialogStatusValue == RouletteStatus.DONE;
                statusReady = dialogStatusValue == RouletteStatus.READY;
                statusProgress = dialogStatusValue == RouletteStatus.PROGRESS;
                if (statusReady) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<java.lang.Integer> dialogCountDown = null;
                if (dialog != null) {
                    // read dialog.countDown
                    dialogCountDown = dialog.getCountDown();
                }
                updateLiveDataRegistration(2, dialogCountDown);
                java.lang.Integer dialogCountDownValue = null;
                if (dialogCountDown != null) {
                    dialogCountDownValue = dialogCountDown.getValue();
                }
                countDownText = dialogCountDownValue != null ? dialogCountDownValue.toString() : null;
                // A null countdown gives null text, and safeUnbox turns it into 0. The test 3 >= 0
                // then holds, but the positive check below keeps countDownVisible false.
                countDownValue = ViewDataBinding.safeUnbox(dialogCountDownValue);
                countDownAtMostThree = 3 >= countDownValue;
                // Bit 0x200 records a countdown of 3 or less, and the countDownPositive test below
                // relies on it.
                if (countDownAtMostThree) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // the countdown is only shown for its last three positive seconds
        boolean countDownPositive = (dirtyFlags & 0x200L) != 0 && countDownValue > 0;
        // This flag is computed under the same 0xc2 mask as the visibility calls that use it, so
        // its false default is never applied.
        boolean statusReadyOrDone = (dirtyFlags & 0xc2L) != 0 ? (statusReady || statusDone) : false;
        // Trace: a countdown of 2 makes countDownAtMostThree true, sets bit 0x200 and passes 2 >
        // 0, so the result is true. A countdown of 5 fails the first test, and 0 fails the second,
        // so both give false.
        boolean countDownVisible = (dirtyFlags & 0xc4L) != 0 && countDownAtMostThree ? countDownPositive : false;

        // Listeners are attached only on a full refresh, since they never change and read the
        // dialog at click time.
        if ((dirtyFlags & 0x80L) != 0) {
            this.llButton.setOnClickListener(mCallback74);
            this.mboundView12.setOnClickListener(mCallback75);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // READY passes true to mboundView1 and mboundView12 plus views 2, 4, 9 and 11. DONE
            // passes true to 1, 12, 3 and 5. PROGRESS passes true only to 10 and tvRunning. A null
            // status passes false to all ten views.
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView1, statusReadyOrDone, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView10, statusProgress, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView11, statusReady, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView12, statusReadyOrDone, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView2, statusReady, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView3, statusDone, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView4, statusReady, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView5, statusDone, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView9, statusReady, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.tvRunning, statusProgress, null);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, rouletteBalloonText);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, currentBalloonText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, nicknameText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The result is shown exactly as the LiveData holds it, unformatted. It is null when
            // there is no dialog, no result LiveData or no value.
            TextViewBindingAdapter.setText(this.mboundView5, dialogResultValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The countdown text and its visibility share one mask, so both are updated in the
            // same pass.
            TextViewBindingAdapter.setText(this.mboundView6, countDownText);
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView6, countDownVisible, null);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                me.pelbemex.ui.chat.LiveRouletteDialog dialog = mDialog;
                // dialog.onClickRoulette()
                boolean dialogJavaLangObjectNull = false;


                // Reading mDialog into a local first means a concurrent setDialog cannot null it
                // between the check and the call.
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {



                    dialog.onClickRoulette();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                me.pelbemex.ui.chat.LiveRouletteDialog dialog = mDialog;
                // dialog.dismiss()
                boolean dialogJavaLangObjectNull = false;


                dialogJavaLangObjectNull = (dialog) != (null);
                // A click while no dialog is set does nothing, rather than throwing.
                if (dialogJavaLangObjectNull) {



                    dialog.dismiss();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.result
        flag 1 (0x2L): dialog.status
        flag 2 (0x4L): dialog.countDown
        flag 3 (0x8L): currentBalloon
        flag 4 (0x10L): rouletteBalloon
        flag 5 (0x20L): nickname
        flag 6 (0x40L): dialog
        flag 7 (0x80L): null
        flag 8 (0x100L): (3 >= dialog.countDown.getValue()) is false
        flag 9 (0x200L): (3 >= dialog.countDown.getValue()) is true
        flag 10 (0x400L): (dialog.status.getValue() == READY) is false
        flag 11 (0x800L): (dialog.status.getValue() == READY) is true
    flag mapping end*/
}
