/*
 * Binds a ban dialog layout to two variables, a LiveBanDialog and a nickname string, and sends its
 * two clicks back to the dialog. Each setter stores its value, sets one bit in mDirtyFlags and
 * asks for a rebind; executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. The constructor maps the view tree and creates two click callbacks with
 * source ids 1 and 2. It then calls invalidateAll, so the first pass attaches the listeners and
 * sets the title. Clicks arrive in _internalCallbackOnClick, which reads mDialog at click time.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogLiveBanBindingImpl extends DialogLiveBanBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This view has no binding expression, but it still gets slot 4 of the bindings array, and
        // the constructor passes that slot to the base class as its first TextView.
        sViewsWithIds.put(2131297445, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    // OnClick Listeners
    private final android.view.View.OnClickListener mCallback104;
    private final android.view.View.OnClickListener mCallback103;

    public DialogLiveBanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 view slots, 0 to 4, which the private constructor below
        // casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogLiveBanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new me.pelbemex.generated.callback.OnClickListener(this, 2);
        mCallback103 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits with 0x4 alone; both masks
                // in executeBindings contain 0x4, so one full pass sets the listeners and the
                // title.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the full-invalidate bit; only
            // executeBindings resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the two handled here returns false, which tells the caller that the
        // layout has no such variable.
        if (7 == variableId) {
            setDialog((me.pelbemex.ui.chat.LiveBanDialog) variable);
        }
        else if (27 == variableId) {
            setNickname((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable me.pelbemex.ui.chat.LiveBanDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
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
        // The bits are read and cleared under the same lock the setters use, so a setter that runs
        // during this pass leaves its bit for the next pass and the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String nickname = mNickname;
        java.lang.String tvTitleResourcesStringNickname = null;

        // Mask 0x6 covers nickname (0x2) and full invalidate (0x4); a dialog-only change (0x1)
        // skips this because the title never reads the dialog. Example: setNickname on a bound
        // view leaves dirtyFlags at 0x2, and 0x2 & 0x6 = 0x2, so the title is formatted again.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null nickname is still passed as the format argument; the update is not
                // skipped.
                tvTitleResourcesStringNickname = tvTitle.getResources().getString(2131820826, nickname);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback103);
            this.mboundView3.setOnClickListener(mCallback104);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleResourcesStringNickname);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        me.pelbemex.ui.chat.LiveBanDialog dialog = mDialog;
        switch(sourceId) {
            case 1: {
                // A click before setDialog, or after setDialog(null), does nothing.
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.onClickBan();
                }
                break;
            }
            case 2: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.dismiss();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): nickname
        flag 2 (0x4L): null
    flag mapping end*/
}
