/*
 * Binds the report dialog layout to a LiveReportDialog and a nickname. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings then formats the title from a
 * string resource with the nickname. On a full refresh it also tags three radio buttons with the
 * INAPPROPRIATE, SPAM and HARASSING report categories and attaches two click listeners. Clicks
 * reach _internalCallbackOnClick, where source 1 calls onClickReport and source 2 calls dismiss on
 * the dialog that is current at click time.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sendbird.android.BaseChannel;

import me.pelbemex.R;

public class DialogLiveReportBindingImpl extends DialogLiveReportBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views have no binding expression, so they are found by id and stored at slots 7 to
        // 10, after the tagged slots 0 to 6. This is why the array passed to mapBindings has 11
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.category_container, 7);
        sViewsWithIds.put(R.id.et_reason, 8);
        sViewsWithIds.put(R.id.textView4, 9);
        sViewsWithIds.put(R.id.textView5, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RadioButton mboundView3;
    @NonNull
    private final android.widget.RadioButton mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback85;
    @NonNull
    private final android.view.View.OnClickListener mCallback84;

    public DialogLiveReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogLiveReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 8 and 2 become the public radio group, reason field and default button. Slots 9
        // and 10 are the two unnamed text views, and slot 1 is the title.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        // rbDefault and tvTitle carry binding tags too, so their tags are cleared here even though
        // the parent holds the references.
        this.rbDefault.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback85 = new me.pelbemex.generated.callback.OnClickListener(this, 2);
        mCallback84 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is kept. It passes both the 0x6 and 0x4 tests, so
                // every view is rebound.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 selects the dialog and 27 the nickname, the same ids the setters report through
        // notifyPropertyChanged. Any other id returns false.
        if (7 == variableId) {
            setDialog((me.pelbemex.ui.chat.LiveReportDialog) variable);
        }
        else if (27 == variableId) {
            setNickname((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable me.pelbemex.ui.chat.LiveReportDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so a new dialog changes no view. The click
            // handlers read it when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setNickname(@Nullable java.lang.String Nickname) {
        this.mNickname = Nickname;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a setter that runs mid-rebind sets
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nickname = mNickname;
        java.lang.String androidTextTvTitleAndroidStringLiveChatReportTitleNickname = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // The title is rebuilt when the nickname changes (0x2) or on a full refresh (0x4).
                // A null nickname is still passed to the formatter rather than skipped.
                androidTextTvTitleAndroidStringLiveChatReportTitleNickname = tvTitle.getResources().getString(2131820839, nickname);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, androidTextTvTitleAndroidStringLiveChatReportTitleNickname);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Each radio button's tag holds a report category constant. These tags are written
            // only on a full refresh because no variable feeds them.
            this.mboundView3.setTag(BaseChannel.ReportCategory.INAPPROPRIATE);
            this.mboundView4.setTag(BaseChannel.ReportCategory.SPAM);
            this.mboundView5.setOnClickListener(mCallback84);
            this.mboundView6.setOnClickListener(mCallback85);
            this.rbDefault.setTag(BaseChannel.ReportCategory.HARASSING);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                me.pelbemex.ui.chat.LiveReportDialog dialog = mDialog;
                // dialog.dismiss()
                boolean dialogJavaLangObjectNull = false;


                // The dialog is read once into a local and null-checked, so a click while no
                // dialog is set is ignored.
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {



                    dialog.dismiss();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                me.pelbemex.ui.chat.LiveReportDialog dialog = mDialog;
                // dialog.onClickReport()
                boolean dialogJavaLangObjectNull = false;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {



                    dialog.onClickReport();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): nickname
        flag 2 (0x4L): null
    flag mapping end*/
}
