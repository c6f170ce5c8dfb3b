/*
 * Wires the offerwall layout to an OfferwallActivity. The constructor maps the views and creates
 * two click callbacks with source ids 1 and 2, and the first rebind attaches them to the two image
 * views. A click goes through _internalCallbackOnClick, which reads mActivity at that moment, so
 * setActivity only has to store the activity and flag a rebind; no view state depends on it.
 * Setters and executeBindings share mDirtyFlags under a lock on this.
 */
package me.pelbemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.R;

import me.pelbemex.generated.callback.OnClickListener;
import me.pelbemex.ui.offerwall.OfferwallActivity;

public class ActivityOfferwallBindingImpl extends ActivityOfferwallBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views reached by id are listed here. The root and the two image views take indices
        // 0 to 2 of the same bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(me.pelbemex.R.id.toolbar, 4);
        sViewsWithIds.put(me.pelbemex.R.id.tv_coin_count, 5);
    }
    /**
     * Bit 0x1 marks a new activity and 0x2 a full invalidation. Starting at -1 sets every bit, so
     * hasPendingBindings is true until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ImageView mboundView1;
    private final ImageView mboundView2;
    // listeners
    private final View.OnClickListener mCallback106;
    private final View.OnClickListener mCallback105;

    public ActivityOfferwallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the highest index used (5) plus one, so the array covers bindings[0]
        // through bindings[5].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOfferwallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Each tag is cleared once the view has been taken out of the bindings array.
        this.llContainer.setTag(null); 
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null); 
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null); 
        setRootTag(root);
        // listeners
        mCallback106 = new me.pelbemex.generated.callback.OnClickListener(this, 2);
        mCallback105 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x2, so the first executeBindings attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. Nothing is lost,
                // because 0x1 alone triggers no view work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((OfferwallActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    @UiThread
    public void setActivity(@Nullable OfferwallActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(1);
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter that runs during binding marks its
            // bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        // Listeners are attached only on full invalidation. A later setActivity (0x1) changes
        // nothing here, because the callbacks look up mActivity when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback105);
            this.mboundView2.setOnClickListener(mCallback106);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With a null activity, either click does nothing instead of throwing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                OfferwallActivity Activity = mActivity;
                // activity != null
                boolean ActivityJavaLangObjectNull = false;



                ActivityJavaLangObjectNull = (Activity) != (null);
                if (ActivityJavaLangObjectNull) {


                    Activity.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                OfferwallActivity Activity = mActivity;
                // activity != null
                boolean ActivityJavaLangObjectNull = false;



                ActivityJavaLangObjectNull = (Activity) != (null);
                if (ActivityJavaLangObjectNull) {


                    Activity.startPaymentContainer();
                }
                break;
            }
        }
    }
}
