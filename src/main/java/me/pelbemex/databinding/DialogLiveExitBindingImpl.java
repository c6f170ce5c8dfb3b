/*
 * Binds a four-view exit dialog layout to a LiveExitDialog and a user count. Each setter stores
 * its value, sets a dirty bit and requests a rebind. executeBindings later takes and clears the
 * bits and refreshes only the views that depend on them. The body text is a string resource
 * formatted with the user count. Two shared click listeners route through _internalCallbackOnClick
 * by source id: 1 calls onClickExit and 2 calls dismiss on whatever dialog is set when the click
 * happens. Bit 0x4 is the full-refresh bit, and it is the only bit that attaches the listeners.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogLiveExitBindingImpl extends DialogLiveExitBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables stay null because every bound view here is found through its binding tag,
     * with no included layouts and no views captured only by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback92;
    @NonNull
    private final android.view.View.OnClickListener mCallback93;

    public DialogLiveExitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The public constructor collects the four tagged views into an array indexed 0 to 3 and
        // hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogLiveExitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no observable fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been captured, so the binding markers do
        // not stay on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback92 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        mCallback93 = new me.pelbemex.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with the full-refresh bit
                // alone. Nothing is lost, because 0x4 passes both the 0x6 and 0x4 tests in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x4 bit set by the constructor's invalidateAll, means
            // a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7 and 43 match the ids the two setters pass to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (7 == variableId) {
            setDialog((me.pelbemex.ui.chat.LiveExitDialog) variable);
        }
        else if (43 == variableId) {
            setUserCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable me.pelbemex.ui.chat.LiveExitDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a new dialog changes no view. The
            // click handlers read the dialog when they fire instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setUserCount(@Nullable java.lang.Integer UserCount) {
        this.mUserCount = UserCount;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so a new count reformats the body text on the
            // next rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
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
            // The snapshot is taken and cleared under the lock, so a setter running during the
            // rebind leaves its bit for a later pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer userCount = mUserCount;
        java.lang.String androidTextTextViewAndroidStringLiveChatExitDialogBodyUserCountUserCount = null;

        // Mask 0x6 covers a changed count (0x2) or a full refresh (0x4). For example, setUserCount
        // alone leaves 0x2; 0x2 & 0x6 is nonzero, so the text is rebuilt, while 0x2 & 0x4 is zero,
        // so the listeners are left alone.
        if ((dirtyFlags & 0x6L) != 0) {
                androidTextTextViewAndroidStringLiveChatExitDialogBodyUserCountUserCount = mboundView1.getResources().getString(2131820831, userCount);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, androidTextTextViewAndroidStringLiveChatExitDialogBodyUserCountUserCount);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback92);
            this.mboundView3.setOnClickListener(mCallback93);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // The dialog is copied to a local and null-checked, so a click before setDialog, or
            // after it is set to null, does nothing.
            case 1: {
                // localize variables for thread safety
                me.pelbemex.ui.chat.LiveExitDialog dialog = mDialog;
                // dialog.onClickExit()
                boolean dialogJavaLangObjectNull = false;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {



                    dialog.onClickExit();
                }
                break;
            }
            // Source 2 comes from the listener on the last text view and closes the dialog.
            case 2: {
                // localize variables for thread safety
                me.pelbemex.ui.chat.LiveExitDialog dialog = mDialog;
                // dialog.dismiss()
                boolean dialogJavaLangObjectNull = false;


                dialogJavaLangObjectNull = (dialog) != (null);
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
        flag 0 (0x1L): dialog
        flag 1 (0x2L): userCount
        flag 2 (0x4L): null
    flag mapping end*/
}
