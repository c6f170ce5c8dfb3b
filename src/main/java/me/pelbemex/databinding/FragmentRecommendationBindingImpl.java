package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRecommendationBindingImpl extends FragmentRecommendationBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key maps to a slot in the array filled by mapBindings; slots 4 through 8 are filled
        // this way and handed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297538, 4);
        sViewsWithIds.put(2131297537, 5);
        sViewsWithIds.put(2131296810, 6);
        sViewsWithIds.put(2131297197, 7);
        sViewsWithIds.put(2131296637, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;

    public FragmentRecommendationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array length and must exceed the highest slot index, 8 here, or the casts
        // in the private constructor would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only field 0, the curation LiveData,
        // exists, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (me.relex.circleindicator.CircleIndicator) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (me.pelbemex.common.MeasuredViewPager) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            );
        // Clears the tags that mapBindings read to locate these views, so later code sees no tag
        // on them.
        this.copyRightContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback82 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        // Without this the listener would not be attached and neither visibility would be set
        // until a variable arrived.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value; 0x8 lies in both
                // masks that executeBindings tests (0x8 and 0xd), so this one bit triggers the
                // listener setup and the visibility pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; nothing else is consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 11 or 45 returns false, so the caller can tell that the variable does
        // not belong to this layout.
        if (11 == variableId) {
            setFragment((me.pelbemex.ui.home.recommendation.RecommendationFragment) variable);
        }
        else if (45 == variableId) {
            setVm((me.pelbemex.ui.home.recommendation.RecommendationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable me.pelbemex.ui.home.recommendation.RecommendationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // The fragment is read only at click time, so bit 0x2 is in neither mask that
            // executeBindings tests and a new fragment updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setVm(@Nullable me.pelbemex.ui.home.recommendation.RecommendationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd, so a new mVm re-reads getCuration, moves the slot-0 observer
            // and recomputes both visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...)
                // in executeBindings.
                return onChangeVmCuration((androidx.lifecycle.MutableLiveData<me.pelbemex.model.Curation>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCuration(androidx.lifecycle.MutableLiveData<me.pelbemex.model.Curation> VmCuration, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the binding dirty; returning true
        // tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.pelbemex.model.Curation vmCurationValue = null;
        me.pelbemex.ui.home.recommendation.RecommendationViewModel vm = mVm;
        boolean vmCurationValueNullVmCurationIsFialse = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCurationValueInteger8 = false;
        androidx.lifecycle.LiveData<me.pelbemex.model.Curation> vmCuration = null;

        // 0xd is 0x1 | 0x4 | 0x8: the curation value changed, mVm was replaced, or everything was
        // invalidated.
        if ((dirtyFlags & 0xdL) != 0) {


                if (vm != null) {
                    // read vm.curation
                    vmCuration = vm.getCuration();
                }
                // Runs even when vmCuration is null, so a LiveData from a previous mVm stops being
                // observed.
                updateLiveDataRegistration(0, vmCuration);


                // A null mVm, null LiveData or null value all leave vmCurationValue null; the
                // progress bar then gets true and the scroll view false, and once a Curation is
                // set the two swap.
                if (vmCuration != null) {
                    // read vm.curation.getValue()
                    vmCurationValue = vmCuration.getValue();
                }


                // read Util.isNotNull(me.pelbemex.model.Curation.getValue())
                vmCurationValueNullVmCurationIsFialse = vmCurationValue!= null;
                // read Util.isNotNull(me.pelbemex.model.Curation.getValue()) ? false : true
                androidxDatabindingViewDataBindingSafeUnboxVmCurationValueInteger8 = !vmCurationValueNullVmCurationIsFialse;
        }
        // The listener object is final and reads mFragment when clicked, so only full invalidation
        // needs to attach it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.copyRightContainer.setOnClickListener(mCallback82);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The two calls always receive opposite booleans, since one flag is the negation of
            // the other.
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxVmCurationValueInteger8, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.scrollView, vmCurationValueNullVmCurationIsFialse, null);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        me.pelbemex.ui.home.recommendation.RecommendationFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        // With no fragment set, a click does nothing.
        if (fragmentJavaLangObjectNull) {


            fragment.switchCopyRightVisibility();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.curation
        flag 1 (0x2L): fragment
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
