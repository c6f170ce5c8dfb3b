/*
 * Renders the episode payment dialog from three values. Each setter stores its value, sets its own
 * dirty bit and schedules a rebind, and executeBindings rebuilds only the lines whose bit, or the
 * full-invalidation bit, is set. Each line is a string resource formatted with one value and
 * applied through BindingAdapters.setHtmlText, and the episode-count line's visibility depends on
 * the count being above zero. No observable fields are used, so onFieldChange always returns
 * false.
 */
package me.pelbemex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.R;
import me.pelbemex.common.BindingAdapters;

public class DialogEpisodePaymentBindingImpl extends DialogEpisodePaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvPay and tvClose are found by id at indices 4 and 5. The root and the three text views
        // take indices 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_pay, 4);
        sViewsWithIds.put(R.id.tv_close, 5);
    }
    /**
     * Bits are 0x1 wait-free duration, 0x2 recent episode count, 0x4 rental duration and 0x8 full
     * invalidation. Starting at -1 sets all of them.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public DialogEpisodePaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogEpisodePaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null); 
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null); 
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null); 
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null); 
        setRootTag(root);
        // Leaves bit 0x8, which every mask below contains, so the first pass fills all three
        // lines.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; since 0x8 enters every branch, any dropped value bits
                // cause no missed update.
                mDirtyFlags = 0x8L;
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
        // Ids 46, 33 and 34 select the three setters; any other id returns false.
        if (46 == variableId) {
            setWaitfreeDuration((String) variable);
        }
        else if (33 == variableId) {
            setRecentEpisodeCount((Integer) variable);
        }
        else if (34 == variableId) {
            setRentalDuration((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWaitfreeDuration(@Nullable String WaitfreeDuration) {
        this.mWaitfreeDuration = WaitfreeDuration;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setRecentEpisodeCount(@Nullable Integer RecentEpisodeCount) {
        this.mRecentEpisodeCount = RecentEpisodeCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setRentalDuration(@Nullable String RentalDuration) {
        this.mRentalDuration = RentalDuration;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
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
            // Snapshot and clear under the lock, so a setter running mid-pass sets its bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String waitfreeDuration = mWaitfreeDuration;
        java.lang.Integer recentEpisodeCount = mRecentEpisodeCount;
        java.lang.String mboundView1AndroidStringTextDialogEpisodePayment1WaitfreeDuration = null;
        java.lang.String mboundView2AndroidStringTextDialogEpisodePayment2MRentalDuration = null;
        java.lang.String mboundView3AndroidStringTextDialogEpisodePayment3RecentEpisodeCount = null;
        java.lang.String rentalDuration = mRentalDuration;
        boolean recentEpisodeCountInt0 = false;

        // 0xf matches any of the four bits. Each inner mask pairs one value's bit with 0x8; for
        // example, 0x9 is 0x1 | 0x8.
        if ((dirtyFlags & 0xfL) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                    // The resource string is formatted with the wait-free duration as its single
                    // argument.
                    mboundView1AndroidStringTextDialogEpisodePayment1WaitfreeDuration = mboundView1.getResources().getString(2131820751, waitfreeDuration);
            }
            if((dirtyFlags & 0xaL) != 0) {

                    // read recentEpisodeCount > 0
                    recentEpisodeCountInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(recentEpisodeCount)) > (0);
                    // The formatted count text is built whether or not the flag is true; only
                    // visibility depends on the flag.
                    mboundView3AndroidStringTextDialogEpisodePayment3RecentEpisodeCount = mboundView3.getResources().getString(2131820753, recentEpisodeCount);
            }
            if((dirtyFlags & 0xcL) != 0) {
                    // Formatted with the rental duration, which is read once into a local above.
                    mboundView2AndroidStringTextDialogEpisodePayment2MRentalDuration = mboundView2.getResources().getString(2131820752, rentalDuration);
            }
        }
        // Example: setRecentEpisodeCount(2) leaves dirtyFlags at 0x2. Masks 0x9 and 0xc miss, so
        // only the third text view is rewritten and its visibility set with true.
        if ((dirtyFlags & 0x9L) != 0) {

            me.pelbemex.common.BindingAdapters.setHtmlText(this.mboundView1, mboundView1AndroidStringTextDialogEpisodePayment1WaitfreeDuration);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            me.pelbemex.common.BindingAdapters.setHtmlText(this.mboundView2, mboundView2AndroidStringTextDialogEpisodePayment2MRentalDuration);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            me.pelbemex.common.BindingAdapters.setHtmlText(this.mboundView3, mboundView3AndroidStringTextDialogEpisodePayment3RecentEpisodeCount);
            // Visibility follows recentEpisodeCount > 0, computed in the 0xa branch above.
            BindingAdapters.setVisibility(this.mboundView3, recentEpisodeCountInt0, null);
        }
    }
}
