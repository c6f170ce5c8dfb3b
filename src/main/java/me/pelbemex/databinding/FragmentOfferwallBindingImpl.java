/*
 * Binds the offerwall screen's views to an OfferwallViewModel and sends their clicks to an
 * OfferwallFragment. Each of six LiveData values on the view model owns one bit of mDirtyFlags,
 * from promotion at 0x1 to isShowProgress at 0x20. Setting the fragment or the view model sets
 * 0x40 or 0x80, and invalidateAll sets 0x100. A change marks its bit under the object lock and
 * asks for a rebind. executeBindings then takes and clears the flags, reads only the values whose
 * masks match, and writes text, visibility and a start margin into the views. Clicks return
 * through _internalCallbackOnClick, keyed by a source id.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the generated OnClickListener.Listener so each click listener built in the
 * constructor can pass its source id back to this binding.
 */
public class FragmentOfferwallBindingImpl extends FragmentOfferwallBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to a binding slot, so mapBindings finds those two views by id
        // rather than by layout tag. Here they are slots 20 and 21, and the constructor passes
        // both to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296850, 20);
        sViewsWithIds.put(2131296750, 21);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The mboundView fields hold views at the binding slot named by their suffix; mboundView12 is
     * slot 12, and mboundView0 is the root ScrollView at slot 0.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    /**
     * Slots 18 and 19 both receive click listeners, and each path ends in fragment.cancelLoadAd().
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Visibility follows the negated isActiveRoulette flag; text is written from
     * promotion.resetTime and then from remainResetTime.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each callback field is numbered one above the source id it carries, so mCallback2 sends id 1
     * and mCallback8 sends id 7.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings scans root into a 22-slot array (indices 0 to 21), including the two slots
     * mapped by id, and the private constructor reads views from that array.
     */
    public FragmentOfferwallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentOfferwallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed LiveData fields, matching local field ids 0 to 5 in
        // onFieldChange and in updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Space) bindings[1]
            , (com.iambedant.text.OutlineTextView) bindings[15]
            , (com.iambedant.text.OutlineTextView) bindings[14]
            );
        // mapBindings located these views through their layout tags; each tag is cleared once the
        // view is held in a field.
        this.btnAdPopcorn.setTag(null);
        this.btnVellezo.setTag(null);
        this.btnEltetec.setTag(null);
        this.btnTnk.setTag(null);
        this.clRoulette.setTag(null);
        this.ivAdRouletteIcon.setTag(null);
        this.ivAdRouletteTitle.setTag(null);
        this.ivGiftBox.setTag(null);
        this.ivRouletteIcon.setTag(null);
        this.ivRouletteTitle.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.spaceForGiftBox.setTag(null);
        this.tvAdRouletteCount.setTag(null);
        this.tvRouletteCount.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback6 = new me.pelbemex.generated.callback.OnClickListener(this, 5);
        // Source ids 1 to 7 must match the cases in _internalCallbackOnClick. These listeners
        // reach the views only in the 0x100 branch of executeBindings.
        mCallback2 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        mCallback5 = new me.pelbemex.generated.callback.OnClickListener(this, 4);
        mCallback8 = new me.pelbemex.generated.callback.OnClickListener(this, 7);
        mCallback4 = new me.pelbemex.generated.callback.OnClickListener(this, 3);
        mCallback7 = new me.pelbemex.generated.callback.OnClickListener(this, 6);
        mCallback3 = new me.pelbemex.generated.callback.OnClickListener(this, 2);
        // Runs last, after every view and listener field is assigned. It replaces the initial
        // all-ones mDirtyFlags with 0x100, so the first pass reads every value and attaches every
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because every mask in executeBindings includes
                // 0x100, either directly or through the branch bits those blocks set.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings for later instead of running it now, so several changes in a
        // row share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including the initial -1 that stands before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 11 and 45 are the same ones these setters pass to notifyPropertyChanged. Any other
        // id returns false and changes nothing, and a value of the wrong class throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (11 == variableId) {
            setFragment((me.pelbemex.ui.offerwall.OfferwallFragment) variable);
        }
        else if (45 == variableId) {
            setVm((me.pelbemex.ui.offerwall.OfferwallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable me.pelbemex.ui.offerwall.OfferwallFragment Fragment) {
        // The fragment matters only when a click arrives, because _internalCallbackOnClick reads
        // mFragment at that moment. Bit 0x40 is in none of the masks in executeBindings, so the
        // rebind requested here updates no view.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable me.pelbemex.ui.offerwall.OfferwallViewModel Vm) {
        // Bit 0x80 is in every value mask. A new view model therefore re-reads all six LiveData
        // and moves each observer registration to the new instances.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData changes. The local field id is the one given to
        // updateLiveDataRegistration, and a true return tells the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPromotion((androidx.lifecycle.MutableLiveData<me.pelbemex.model.Promotion>) object, fieldId);
            case 1 :
                return onChangeVmIsActiveRoulette((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmIsPressRoulette((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmRemainResetTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmIsAdPromotion((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmIsShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Ids outside 0 to 5 report no change.
        return false;
    }
    /**
     * The six onChangeVm methods share one pattern. A LiveData change arrives with BR._all, which
     * ORs in that field's own bit, and any other field id is ignored.
     */
    private boolean onChangeVmPromotion(androidx.lifecycle.MutableLiveData<me.pelbemex.model.Promotion> Vm, int fieldId) {
        if (fieldId == me.pelbemex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsActiveRoulette(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Vm, int fieldId) {
        if (fieldId == me.pelbemex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsPressRoulette(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Vm, int fieldId) {
        if (fieldId == me.pelbemex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRemainResetTime(androidx.lifecycle.MutableLiveData<java.lang.String> Vm, int fieldId) {
        if (fieldId == me.pelbemex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAdPromotion(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Vm, int fieldId) {
        if (fieldId == me.pelbemex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Vm, int fieldId) {
        if (fieldId == me.pelbemex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that lands while views are
        // being written sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults hold when vm or a LiveData value is null: counts stay 0, strings stay null, and
        // safeUnbox turns a null Boolean into false.
        int vmPromotionLeftAdCount = 0;
        int vmPromotionLeftFreeCount = 0;
        me.pelbemex.model.Promotion vmPromotionGet = null;
        me.pelbemex.ui.offerwall.OfferwallViewModel vm = mVm;
        androidx.lifecycle.LiveData<me.pelbemex.model.Promotion> vmPromotion = null;
        java.lang.String vmPromotionGetResetTime = null;
        java.lang.String vmPromotionLeftAdCountX = null;
        java.lang.String vmPromotionLeftFreeCountX = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsActiveRoulette = null;
        java.lang.Boolean vmIsActiveRouletteGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsActiveRoulette = false;
        boolean vmIsActiveRouletteNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsActiveRouletteNot = false;
        float vmIsActiveRoulette6dp18dp = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsPressRoulette = null;
        java.lang.Boolean vmIsPressRouletteGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsPressRoulette = false;
        androidx.lifecycle.LiveData<java.lang.String> vmRemainResetTime = null;
        java.lang.String vmRemainResetTimeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsAdPromotion = null;
        java.lang.Boolean vmIsAdPromotionGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsAdPromotion = false;
        boolean vmIsAdPromotionNot = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsShowProgress = null;
        java.lang.Boolean vmIsShowProgressGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsShowProgress = false;
        boolean vmPromotionLeftAdCountNotZero = false;
        boolean vmPromotionLeftFreeCountNotZero = false;
        boolean vmIsAdPromotionVmPromotionLeftAdCountNotZero = false;
        boolean vmIsAdPromotionNotVmPromotionLeftFreeCountNotZero = false;
        boolean vmIsAdPromotionNotVmIsActiveRouletteNot = false;

        // 0x1bf covers every source bit except 0x40, the fragment bit.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Runs for a promotion change, a new vm or invalidateAll. With no promotion value both
            // counts stay 0 and both labels read "X0"; with leftAdCount 3 the ad label reads "X3".
            if ((dirtyFlags & 0x181L) != 0) {

                    if (vm != null) {
                        // read vm.promotion
                        vmPromotion = vm.getPromotion();
                    }
                    // Called even when vmPromotion is null, which drops any observer left on an
                    // earlier promotion LiveData.
                    updateLiveDataRegistration(0, vmPromotion);


                    if (vmPromotion != null) {
                        // read vm.promotion.getValue()
                        vmPromotionGet = vmPromotion.getValue();
                    }


                    if (vmPromotionGet != null) {
                        // read vm.promotion.getValue().leftAdCount
                        vmPromotionLeftAdCount = vmPromotionGet.getLeftAdCount();
                        // read vm.promotion.getValue().leftFreeCount
                        vmPromotionLeftFreeCount = vmPromotionGet.getLeftFreeCount();
                        // read vm.promotion.getValue().resetTime
                        vmPromotionGetResetTime = vmPromotionGet.getResetTime();
                    }


                    // read ("X") + (vm.promotion.getValue().leftAdCount)
                    vmPromotionLeftAdCountX = "X" + vmPromotionLeftAdCount;
                    // read ("X") + (vm.promotion.getValue().leftFreeCount)
                    vmPromotionLeftFreeCountX = "X" + vmPromotionLeftFreeCount;
            }
            // Derives three values from isActiveRoulette: a start margin of 6 when active and 18
            // when not, the flag itself for ivGiftBox and spaceForGiftBox, and its negation for
            // mboundView12 and mboundView2.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (vm != null) {
                        // read vm.isActiveRoulette
                        vmIsActiveRoulette = vm.isActiveRoulette();
                    }
                    updateLiveDataRegistration(1, vmIsActiveRoulette);


                    if (vmIsActiveRoulette != null) {
                        // read vm.isActiveRoulette.getValue()
                        vmIsActiveRouletteGetValue = vmIsActiveRoulette.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isActiveRoulette.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsActiveRoulette = androidx.databinding.ViewDataBinding.safeUnbox(vmIsActiveRouletteGetValue);
                if ((dirtyFlags & 0x182L) != 0) {

                    dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxVmIsActiveRoulette ? 0x4000L : 0x2000L;
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isActiveRoulette.getValue()) ? 6 : 18
                    vmIsActiveRoulette6dp18dp = (androidxDatabindingViewDataBindingSafeUnboxVmIsActiveRoulette) ? (6.0f) : (18.0f);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.isActiveRoulette.getValue())
                    vmIsActiveRouletteNot = !androidxDatabindingViewDataBindingSafeUnboxVmIsActiveRoulette;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(vm.isActiveRoulette.getValue()))
                    androidxDatabindingViewDataBindingSafeUnboxVmIsActiveRouletteNot = androidx.databinding.ViewDataBinding.safeUnbox(vmIsActiveRouletteNot);
            }
            // isPressRoulette feeds only mboundView13's visibility, so its block needs no derived
            // values.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (vm != null) {
                        // read vm.isPressRoulette
                        vmIsPressRoulette = vm.isPressRoulette();
                    }
                    updateLiveDataRegistration(2, vmIsPressRoulette);


                    if (vmIsPressRoulette != null) {
                        // read vm.isPressRoulette.getValue()
                        vmIsPressRouletteGetValue = vmIsPressRoulette.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isPressRoulette.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsPressRoulette = androidx.databinding.ViewDataBinding.safeUnbox(vmIsPressRouletteGetValue);
            }
            // The mask includes the promotion bit 0x1 because promotion and remainResetTime both
            // write mboundView2's text. A null value is passed to setText as it is.
            if ((dirtyFlags & 0x189L) != 0) {

                    if (vm != null) {
                        // read vm.remainResetTime
                        vmRemainResetTime = vm.getRemainResetTime();
                    }
                    updateLiveDataRegistration(3, vmRemainResetTime);


                    if (vmRemainResetTime != null) {
                        // read vm.remainResetTime.getValue()
                        vmRemainResetTimeGetValue = vmRemainResetTime.getValue();
                    }
            }
            // isAdPromotion sets branch bits on the local copy. Under mask 0x191, true adds
            // 0x10000 and false adds 0x8000; its negation adds 0x400 or 0x200. Under 0x192 the
            // negation adds 0x1000 or 0x800. Later blocks test those bits so they read only the
            // operand their ternary actually uses.
            if ((dirtyFlags & 0x193L) != 0) {

                    if (vm != null) {
                        // read vm.isAdPromotion
                        vmIsAdPromotion = vm.isAdPromotion();
                    }
                    updateLiveDataRegistration(4, vmIsAdPromotion);


                    if (vmIsAdPromotion != null) {
                        // read vm.isAdPromotion.getValue()
                        vmIsAdPromotionGetValue = vmIsAdPromotion.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAdPromotion.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsAdPromotion = androidx.databinding.ViewDataBinding.safeUnbox(vmIsAdPromotionGetValue);
                if ((dirtyFlags & 0x191L) != 0) {

                    dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxVmIsAdPromotion ? 0x10000L : 0x8000L;
                }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.isAdPromotion.getValue())
                    vmIsAdPromotionNot = !androidxDatabindingViewDataBindingSafeUnboxVmIsAdPromotion;
                if ((dirtyFlags & 0x191L) != 0) {

                    dirtyFlags |= vmIsAdPromotionNot ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x192L) != 0) {

                    dirtyFlags |= vmIsAdPromotionNot ? 0x1000L : 0x800L;
                }
            }
            // isShowProgress drives only mboundView17's visibility.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (vm != null) {
                        // read vm.isShowProgress
                        vmIsShowProgress = vm.isShowProgress();
                    }
                    updateLiveDataRegistration(5, vmIsShowProgress);


                    if (vmIsShowProgress != null) {
                        // read vm.isShowProgress.getValue()
                        vmIsShowProgressGetValue = vmIsShowProgress.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isShowProgress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsShowProgress = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowProgressGetValue);
            }
        }
        // Reached when isAdPromotion is true (0x10000) or false (0x400) under mask 0x191.
        // Promotion is read again because an isAdPromotion change alone does not run the 0x181
        // block. Example: isAdPromotion true with leftAdCount 3 sets 0x10000, so
        // leftAdCountNotZero becomes true while leftFreeCountNotZero keeps its false default.
        if ((dirtyFlags & 0x10400L) != 0) {

                    if (vm != null) {
                        // read vm.promotion
                        vmPromotion = vm.getPromotion();
                    }
                    updateLiveDataRegistration(0, vmPromotion);


                    if (vmPromotion != null) {
                        // read vm.promotion.getValue()
                        vmPromotionGet = vmPromotion.getValue();
                    }


                    // Only the count that the chosen branch uses is read and compared with 0.
                    if ((dirtyFlags & 0x10000L) != 0) {

                            if (vmPromotionGet != null) {
                                // read vm.promotion.getValue().leftAdCount
                                vmPromotionLeftAdCount = vmPromotionGet.getLeftAdCount();
                            }


                            // read ((vm.promotion.getValue().leftAdCount) != (0))
                            vmPromotionLeftAdCountNotZero = ((vmPromotionLeftAdCount) != (0));
                    }
                    if ((dirtyFlags & 0x400L) != 0) {

                            if (vmPromotionGet != null) {
                                // read vm.promotion.getValue().leftFreeCount
                                vmPromotionLeftFreeCount = vmPromotionGet.getLeftFreeCount();
                            }


                            // read ((vm.promotion.getValue().leftFreeCount) != (0))
                            vmPromotionLeftFreeCountNotZero = ((vmPromotionLeftFreeCount) != (0));
                    }
        }
        // 0x800 means isAdPromotion is true under mask 0x192. That is the only case where the
        // roulette icon's flag depends on isActiveRoulette, so the LiveData is read here even when
        // its own bit 0x2 is clear.
        if ((dirtyFlags & 0x800L) != 0) {

                    if (vm != null) {
                        // read vm.isActiveRoulette
                        vmIsActiveRoulette = vm.isActiveRoulette();
                    }
                    updateLiveDataRegistration(1, vmIsActiveRoulette);


                    if (vmIsActiveRoulette != null) {
                        // read vm.isActiveRoulette.getValue()
                        vmIsActiveRouletteGetValue = vmIsActiveRoulette.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isActiveRoulette.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsActiveRoulette = androidx.databinding.ViewDataBinding.safeUnbox(vmIsActiveRouletteGetValue);
                if ((dirtyFlags & 0x182L) != 0) {

                    dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxVmIsActiveRoulette ? 0x4000L : 0x2000L;
                }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.isActiveRoulette.getValue())
                    vmIsActiveRouletteNot = !androidxDatabindingViewDataBindingSafeUnboxVmIsActiveRoulette;
        }

        // The ad count flag can be true only in ad promotion mode with a nonzero leftAdCount, and
        // the free count flag only outside that mode with a nonzero leftFreeCount. So at most one
        // of the two is true.
        if ((dirtyFlags & 0x191L) != 0) {

                // read safeUnbox(vm.isAdPromotion.getValue()) ? ((vm.promotion.getValue().leftAdCount) != (0)) : false
                vmIsAdPromotionVmPromotionLeftAdCountNotZero = androidxDatabindingViewDataBindingSafeUnboxVmIsAdPromotion ? vmPromotionLeftAdCountNotZero : false;
                // read !safeUnbox(vm.isAdPromotion.getValue()) ? ((vm.promotion.getValue().leftFreeCount) != (0)) : false
                vmIsAdPromotionNotVmPromotionLeftFreeCountNotZero = vmIsAdPromotionNot ? vmPromotionLeftFreeCountNotZero : false;
        }
        // True unless ad promotion is on and the roulette is active. For example, isAdPromotion
        // true and isActiveRoulette true give false for ivRouletteIcon and ivRouletteTitle, while
        // isAdPromotion false gives true whatever the roulette state.
        if ((dirtyFlags & 0x192L) != 0) {

                // read !safeUnbox(vm.isAdPromotion.getValue()) ? true : !safeUnbox(vm.isActiveRoulette.getValue())
                vmIsAdPromotionNotVmIsActiveRouletteNot = vmIsAdPromotionNot ? true : vmIsActiveRouletteNot;
        }
        // Listeners are attached only on a full invalidation. They never need re-attaching because
        // the fragment they call is looked up at click time.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnAdPopcorn.setOnClickListener(mCallback3);
            this.btnVellezo.setOnClickListener(mCallback5);
            this.btnEltetec.setOnClickListener(mCallback4);
            this.btnTnk.setOnClickListener(mCallback2);
            this.clRoulette.setOnClickListener(mCallback6);
            this.mboundView18.setOnClickListener(mCallback7);
            this.mboundView19.setOnClickListener(mCallback8);
        }
        // The ad roulette icon and its title both take the unboxed isAdPromotion flag.
        if ((dirtyFlags & 0x190L) != 0) {

            android.widget.ImageView viewImageView8 = this.ivAdRouletteIcon;
            me.pelbemex.common.BindingAdapters.setVisibility(viewImageView8, (boolean) androidxDatabindingViewDataBindingSafeUnboxVmIsAdPromotion, null);
            android.widget.ImageView viewImageView10 = this.ivAdRouletteTitle;
            me.pelbemex.common.BindingAdapters.setVisibility(viewImageView10, (boolean) androidxDatabindingViewDataBindingSafeUnboxVmIsAdPromotion, null);
        }
        // ivGiftBox and spaceForGiftBox take isActiveRoulette, while mboundView12 and mboundView2
        // take its negation. ivRouletteTitle's start margin switches between 6 and 18.
        if ((dirtyFlags & 0x182L) != 0) {

            android.widget.ImageView viewImageView9 = this.ivGiftBox;
            me.pelbemex.common.BindingAdapters.setVisibility(viewImageView9, (boolean) androidxDatabindingViewDataBindingSafeUnboxVmIsActiveRoulette, null);
            android.widget.ImageView viewImageView0 = this.ivRouletteTitle;
            me.pelbemex.common.BindingAdapters.setMarginStart(viewImageView0, vmIsActiveRoulette6dp18dp);
            android.widget.ImageView viewImageView4 = this.mboundView12;
            me.pelbemex.common.BindingAdapters.setVisibility(viewImageView4, (boolean) androidxDatabindingViewDataBindingSafeUnboxVmIsActiveRouletteNot, null);
            android.widget.TextView viewTextView1 = this.mboundView2;
            me.pelbemex.common.BindingAdapters.setVisibility(viewTextView1, (boolean) androidxDatabindingViewDataBindingSafeUnboxVmIsActiveRouletteNot, null);
            android.widget.Space viewSpace = this.spaceForGiftBox;
            me.pelbemex.common.BindingAdapters.setVisibility(viewSpace, (boolean) androidxDatabindingViewDataBindingSafeUnboxVmIsActiveRoulette, null);
        }
        // ivRouletteTitle is also written by the 0x182 block, but that block sets its margin and
        // this one sets its visibility.
        if ((dirtyFlags & 0x192L) != 0) {

            me.pelbemex.common.BindingAdapters.setVisibility(this.ivRouletteIcon, vmIsAdPromotionNotVmIsActiveRouletteNot, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.ivRouletteTitle, vmIsAdPromotionNotVmIsActiveRouletteNot, null);
        }
        // Shows the press state of the roulette on mboundView13.
        if ((dirtyFlags & 0x184L) != 0) {

            android.widget.ImageView viewImageView5 = this.mboundView13;
            me.pelbemex.common.BindingAdapters.setVisibility(viewImageView5, (boolean) androidxDatabindingViewDataBindingSafeUnboxVmIsPressRoulette, null);
        }
        // The progress container mboundView17 follows isShowProgress.
        if ((dirtyFlags & 0x1a0L) != 0) {

            android.widget.LinearLayout viewLinearLayout0 = this.mboundView17;
            me.pelbemex.common.BindingAdapters.setVisibility(viewLinearLayout0, (boolean) androidxDatabindingViewDataBindingSafeUnboxVmIsShowProgress, null);
        }
        // mboundView2 is also written by the 0x189 block below. That block also runs whenever
        // promotion is dirty, so remainResetTime runs last and its text wins.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmPromotionGetResetTime);
            // Both count labels use the "X"-prefixed strings built in the 0x181 block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdRouletteCount, vmPromotionLeftAdCountX);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRouletteCount, vmPromotionLeftFreeCountX);
        }
        if ((dirtyFlags & 0x189L) != 0) {

            // Uses TextView.setText directly rather than the TextViewBindingAdapter used for the
            // same view above.
            this.mboundView2.setText(vmRemainResetTimeGetValue);
        }
        if ((dirtyFlags & 0x191L) != 0) {

            // Uses the two flags from the 0x191 block, of which at most one is true.
            me.pelbemex.common.BindingAdapters.setVisibility(this.tvAdRouletteCount, vmIsAdPromotionVmPromotionLeftAdCountNotZero, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.tvRouletteCount, vmIsAdPromotionNotVmPromotionLeftFreeCountNotZero, null);
        }
    }
    /**
     * mFragment is copied once into a local so the null check and the call use the same instance.
     * When no fragment is set, every click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        me.pelbemex.ui.offerwall.OfferwallFragment fragment = mFragment;

        // Source ids map back to views: 1 btnTnk, 2 btnAdPopcorn, 3 btnEltetec, 4 btnVellezo, 5
        // clRoulette, 6 mboundView18, 7 mboundView19. Any other id matches no case and does
        // nothing.
        switch(sourceId) {
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickTnkFactory();
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickAdPopcorn();
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickEltetec();
                }
                break;
            }
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickVellezo();
                }
                break;
            }
            case 5: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.startRoulette();
                }
                break;
            }
            // Cases 6 and 7 make the same call, so either text view triggers cancelLoadAd.
            case 6: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.cancelLoadAd();
                }
                break;
            }
            case 7: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.cancelLoadAd();
                }
                break;
            }
        }
    }
}
