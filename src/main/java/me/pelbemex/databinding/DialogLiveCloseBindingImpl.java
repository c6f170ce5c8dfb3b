/*
 * Implements DialogLiveCloseBinding for a layout of three views: the root, a text view that shows
 * the user's nickname through a string resource, and a button that calls onClickExit on the
 * dialog. setUser and setDialog mark bits in mDirtyFlags and request a rebind. executeBindings
 * then takes the bits out under the lock and updates only what changed. The constructor ends with
 * invalidateAll, so the first pass both formats the text and attaches the click listener.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogLiveCloseBindingImpl extends DialogLiveCloseBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;

    // OnClick Listeners
    private final android.view.View.OnClickListener mCallback70;

    public DialogLiveCloseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogLiveCloseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x4, which the text mask 0x5 and the listener mask 0x4 both
                // contain, so one pass redraws everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 39 selects the user and 7 the dialog; any other id returns false.
        if (39 == variableId) {
            setUser((me.pelbemex.model.dto.UserDto) variable);
        }
        else if (7 == variableId) {
            setDialog((me.pelbemex.ui.chat.LiveCloseDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable me.pelbemex.model.dto.UserDto User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setDialog(@Nullable me.pelbemex.ui.chat.LiveCloseDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share the setters' lock, so a bit set during this pass stays for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // user
        me.pelbemex.model.dto.UserDto user = mUser;
        // user.getNickname()
        java.lang.String userNickname = null;
        java.lang.String tvInfoResourcesStringUserNickname = null;

        // Mask 0x5 covers user (0x1) and full invalidate (0x4); setting only the dialog (0x2)
        // leaves the text alone because the text never reads the dialog. Example: setUser on a
        // bound view gives dirtyFlags 0x1, and 0x1 & 0x5 is nonzero, so the text is rebuilt.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null user leaves userNickname null, and that null is still passed to getString
                // as the format argument.
                if (user != null) {
                    userNickname = user.getNickname();
                }
                tvInfoResourcesStringUserNickname = mboundView1.getResources().getString(2131820828, userNickname);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tvInfoResourcesStringUserNickname);
        }
        // setDialog alone never needs to re-attach the listener, because the callback reads
        // mDialog when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback70);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        me.pelbemex.ui.chat.LiveCloseDialog dialog = mDialog;

        // This layout has one click callback, so there is no switch on sourceId; with no dialog
        // set, the click is ignored.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
            dialog.onClickExit();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
    flag mapping end*/
}
