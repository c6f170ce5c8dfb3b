/*
 * Binds purchase and wait-free data from a view model to the episode payment screen's views, and
 * routes two taps to the fragment. Setters and LiveData change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits under the
 * lock, re-reads and re-registers the view model's three LiveData sources, and touches only the
 * views whose bits were set. Click listeners created in the constructor call back into
 * _internalCallbackOnClick with a source id, and that method picks the fragment method to run.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentEpisodePaymentBindingImpl extends FragmentEpisodePaymentBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 12 to 16 of the bindings array. Slots 0 to 11 hold the views
     * whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296871, 12);
        sViewsWithIds.put(2131297489, 13);
        sViewsWithIds.put(2131297507, 14);
        sViewsWithIds.put(2131297530, 15);
        sViewsWithIds.put(2131296739, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Image view in slot 10 with no public field. Its taps go through mCallback68 to the
     * fragment's showWaitfreeInfoDialog.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    // listeners
    private final android.view.View.OnClickListener mCallback67;
    /**
     * Each listener sends clicks back to _internalCallbackOnClick with its source id: 1 for
     * mCallback67 on ivBack and 2 for this one on mboundView10.
     */
    private final android.view.View.OnClickListener mCallback68;

    /**
     * mapBindings walks root and fills a 17-slot array, one slot for each index 0 to 16 that the
     * private constructor casts.
     */
    public FragmentEpisodePaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentEpisodePaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three LiveData slots, 0 to 2, used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            );
        // Once these views have been mapped into the array, their tags are cleared.
        this.ivBack.setTag(null);
        this.ivStoryCover.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.tvEpisodeName.setTag(null);
        this.tvMiddleLackItemMsg.setTag(null);
        this.tvStoryTitle.setTag(null);
        this.tvWaitfreeBlockMsg.setTag(null);
        this.tvWaitfreeDuration.setTag(null);
        this.tvWaitfreeReset.setTag(null);
        this.waitfreeBlock.setTag(null);
        this.waitfreeTimer.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback67 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        mCallback68 = new me.pelbemex.generated.callback.OnClickListener(this, 2);
        // Runs last so the first rebind sees every field and listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5 alone. Every mask in executeBindings (0x37, 0x31, 0x32, 0x34)
                // includes it, so a full invalidate runs every block, and 0x20 is the only bit
                // that attaches the click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, and only executeBindings resets the bits
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 goes to setFragment and 45 to setVm, each behind a cast, so a non-null value of
        // the wrong type throws ClassCastException. Any other id returns false to report that this
        // binding has no such variable.
        if (11 == variableId) {
            setFragment((me.pelbemex.ui.episodePayment.EpisodePaymentFragment) variable);
        }
        else if (45 == variableId) {
            setVm((me.pelbemex.ui.episodePayment.EpisodePaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable me.pelbemex.ui.episodePayment.EpisodePaymentFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x8 is in none of executeBindings' inner masks, so setting the fragment updates
            // no view. Clicks read mFragment afresh each time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setVm(@Nullable me.pelbemex.ui.episodePayment.EpisodePaymentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in all three LiveData masks (0x31, 0x32, 0x34), so a new view model
            // makes the next pass re-read and re-register all three sources.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for purchase info, 1
        // for duration text, 2 for reset text. An unknown slot returns false and marks nothing
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPurchaseInfo((androidx.lifecycle.MutableLiveData<me.pelbemex.model.PurchaseInfo>) object, fieldId);
            case 1 :
                return onChangeVmWaitfreeDurationText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmWaitfreeResetText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPurchaseInfo(androidx.lifecycle.MutableLiveData<me.pelbemex.model.PurchaseInfo> VmPurchaseInfo, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 is handled. It sets bit 0x1, which selects the 0x31 blocks that
            // rebind everything derived from purchase info.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmWaitfreeDurationText(androidx.lifecycle.LiveData<java.lang.String> VmWaitfreeDurationText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 selects only the 0x32 blocks, so a duration change rewrites
                        // tvWaitfreeDuration alone.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmWaitfreeResetText(androidx.lifecycle.LiveData<java.lang.String> VmWaitfreeResetText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 selects only the 0x34 blocks, which rewrite tvWaitfreeReset
                        // alone.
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
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits and is bound on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null, 0 or false, and those defaults are what the views receive
        // when the view model, a LiveData or its value is absent.
        java.lang.String vmWaitfreeResetTextGetValue = null;
        java.lang.String vmPurchaseInfoStoryCoverImageThumbnailT = null;
        java.lang.String stringFormatTvLackItemMsgAndroidStringLackProductMsgVmPurchaseInfoItemKindKindLeftEpisodeInvoke3 = null;
        int vmPurchaseInfoStoryWaitfreeBlockCount = 0;
        me.pelbemex.model.AttachmentMetadata vmPurchaseInfoStoryCoverImage = null;
        int vmPurchaseInfoProgress = 0;
        boolean vmPurchaseInfoWaitfreeBlocked = false;
        java.lang.String stringFormatTvWaitfreeBlockMsgAndroidStringWaitfreeBlockMsgVmPurchaseInfoStoryWaitfreeBlockCount = null;
        java.lang.String vmWaitfreeDurationTextGetValue = null;
        me.pelbemex.model.PurchaseInfo vmPurchaseInfo = null;
        boolean vmPurchaseInfoBool = false;
        boolean vmPurchaseInfoLeftEpisodeCountBool0 = false;
        boolean waitfreeTimerVisible = false;
        androidx.lifecycle.LiveData<java.lang.String> vmWaitfreeResetText = null;
        me.pelbemex.ui.episodePayment.EpisodePaymentViewModel vm = mVm;
        java.lang.String vmPurchaseInfoTitle = null;
        java.lang.String vmPurchaseInfoStoryTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> vmWaitfreeDurationText = null;
        me.pelbemex.model.PurchaseInfo.Story vmPurchaseInfoStory = null;
        androidx.lifecycle.MutableLiveData<me.pelbemex.model.PurchaseInfo> vmPurchaseInfo1 = null;
        int vmPurchaseInfoLeftEpisodeCount = 0;

        if ((dirtyFlags & 0x37L) != 0) {


            // Runs when purchase info, the view model or a full invalidate changed.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (vm != null) {
                        // read VmPurchaseInfo
                        vmPurchaseInfo1 = vm.getPurchaseInfo();
                    }
                // Called with null as well, so slot 0 stops observing an older LiveData once the
                // view model or its purchase info source is gone.
                updateLiveDataRegistration(0, vmPurchaseInfo1);


                if (vmPurchaseInfo1 != null) {
                    // read VmPurchaseInfo.getValue()
                    vmPurchaseInfo = vmPurchaseInfo1.getValue();
                }


                // Without purchase info, blocked stays false, progress and leftEpisodeCount stay
                // 0, and the title stays null.
                if (vmPurchaseInfo != null) {
                    // read VmPurchaseInfo.isWaitfreeBlocked()
                    vmPurchaseInfoWaitfreeBlocked = vmPurchaseInfo.isWaitfreeBlocked();
                    // read VmPurchaseInfo.story
                    vmPurchaseInfoStory = vmPurchaseInfo.getStory();
                    // read VmPurchaseInfo.progress
                    vmPurchaseInfoProgress = vmPurchaseInfo.getProgress();
                    // read VmPurchaseInfo.leftEpisodeCount
                    vmPurchaseInfoLeftEpisodeCount = vmPurchaseInfo.getLeftEpisodeCount();
                    // read VmPurchaseInfo.title
                    vmPurchaseInfoTitle = vmPurchaseInfo.getTitle();
                }


                // read VmPurchaseInfo != null
                vmPurchaseInfoBool = (vmPurchaseInfo) != (null);
                // read !VmPurchaseInfo.isWaitfreeBlocked()
                vmPurchaseInfoLeftEpisodeCountBool0 = !vmPurchaseInfoWaitfreeBlocked;
                // read the lack item message resource formatted with VmPurchaseInfo.leftEpisodeCount
                stringFormatTvLackItemMsgAndroidStringLackProductMsgVmPurchaseInfoItemKindKindLeftEpisodeInvoke3 =
                            tvMiddleLackItemMsg.getResources().getString(2131820772,
                            vmPurchaseInfoLeftEpisodeCount);
                // The lack message above is formatted even without purchase info, with a count of
                // 0; for example, a leftEpisodeCount of 3 is passed as 3. Likewise, the block
                // message below uses a block count of 0 when the story is null.
                if (vmPurchaseInfoStory != null) {
                    // read VmPurchaseInfo.story.waitfreeBlockCount
                    vmPurchaseInfoStoryWaitfreeBlockCount = vmPurchaseInfoStory.getWaitfreeBlockCount();
                    // read VmPurchaseInfo.story.coverImage
                    vmPurchaseInfoStoryCoverImage = vmPurchaseInfoStory.getCoverImage();
                    // read VmPurchaseInfo.story.title
                    vmPurchaseInfoStoryTitle = vmPurchaseInfoStory.getTitle();
                }
                // read the waitfree block message resource formatted with VmPurchaseInfo.story.waitfreeBlockCount
                stringFormatTvWaitfreeBlockMsgAndroidStringWaitfreeBlockMsgVmPurchaseInfoStoryWaitfreeBlockCount =
                            tvWaitfreeBlockMsg.getResources().getString(2131821300,
                            vmPurchaseInfoStoryWaitfreeBlockCount);


                // Records in the local flags which branch of the timer-visibility choice applies:
                // 0x80 when purchase info exists and 0x40 when it is null.
                if ((dirtyFlags & 0x31L) != 0) {
                    if(vmPurchaseInfoBool) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // The PAYMENT thumbnail is read only when a cover image exists; otherwise
                // bindImage receives null.
                if (vmPurchaseInfoStoryCoverImage != null) {
                    // read VmPurchaseInfo.story.coverImage.getThumbnail(ThumbnailType.PAYMENT)
                    vmPurchaseInfoStoryCoverImageThumbnailT = vmPurchaseInfoStoryCoverImage.getThumbnail(me.pelbemex.model.ThumbnailType.PAYMENT);
                }
            }
        // Duration text is re-read when its LiveData, the view model or a full invalidate changed,
        // and slot 1 is re-registered even with null.
        if ((dirtyFlags & 0x32L) != 0) {



                if (vm != null) {
                    // read VmWaitfreeDurationText
                    vmWaitfreeDurationText = vm.getWaitfreeDurationText();
                }
                updateLiveDataRegistration(1, vmWaitfreeDurationText);


                if (vmWaitfreeDurationText != null) {
                    // read VmWaitfreeDurationText.getValue()
                    vmWaitfreeDurationTextGetValue = vmWaitfreeDurationText.getValue();
                }
            }
        // Reset text follows the same pattern using slot 2 and bit 0x4.
        if ((dirtyFlags & 0x34L) != 0) {



                if (vm != null) {
                    // read VmWaitfreeResetText
                    vmWaitfreeResetText = vm.getWaitfreeResetText();
                }
                updateLiveDataRegistration(2, vmWaitfreeResetText);


                if (vmWaitfreeResetText != null) {
                    // read VmWaitfreeResetText.getValue()
                    vmWaitfreeResetTextGetValue = vmWaitfreeResetText.getValue();
                }
            }
        }
        // The timer is shown only when purchase info exists and is not wait-free blocked. Null
        // info gives false, info that is blocked gives false, and info that is not blocked gives
        // true.
        if ((dirtyFlags & 0x31L) != 0) {
            // read VmPurchaseInfo != null ? !VmPurchaseInfo.isWaitfreeBlocked() : false
            waitfreeTimerVisible = vmPurchaseInfoBool ? vmPurchaseInfoLeftEpisodeCountBool0 : false;
        }
        // The duration and reset labels get the not-blocked flag while waitfreeBlock gets the
        // blocked flag, so they always receive opposite values. With null info, the labels get
        // true and the block gets false.
        if ((dirtyFlags & 0x31L) != 0) {

            me.pelbemex.common.BindingAdapters.bindImage(this.ivStoryCover, vmPurchaseInfoStoryCoverImageThumbnailT, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEpisodeName, vmPurchaseInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMiddleLackItemMsg, stringFormatTvLackItemMsgAndroidStringLackProductMsgVmPurchaseInfoItemKindKindLeftEpisodeInvoke3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoryTitle, vmPurchaseInfoStoryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWaitfreeBlockMsg, stringFormatTvWaitfreeBlockMsgAndroidStringWaitfreeBlockMsgVmPurchaseInfoStoryWaitfreeBlockCount);
            me.pelbemex.common.BindingAdapters.setVisibility(this.tvWaitfreeDuration, vmPurchaseInfoLeftEpisodeCountBool0, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.tvWaitfreeReset, vmPurchaseInfoLeftEpisodeCountBool0, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.waitfreeBlock, vmPurchaseInfoWaitfreeBlocked, null);
            this.waitfreeTimer.setProgress(vmPurchaseInfoProgress);
            me.pelbemex.common.BindingAdapters.setVisibility(this.waitfreeTimer, waitfreeTimerVisible, null);
        }
        // Listeners are attached only on a full invalidate, because the same listener objects are
        // reused for the binding's whole life.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivBack.setOnClickListener(mCallback67);
            this.mboundView10.setOnClickListener(mCallback68);
        }
        // Duration and reset texts have their own blocks, so a change in one LiveData rewrites
        // only its own view.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWaitfreeDuration, vmWaitfreeDurationTextGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWaitfreeReset, vmWaitfreeResetTextGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // Fragment
        me.pelbemex.ui.episodePayment.EpisodePaymentFragment fragment = mFragment;



        // Source ids match those given to the listeners in the constructor. Each branch does
        // nothing while mFragment is null, so taps before setFragment are ignored.
        switch(sourceId) {
            case 1: {
                // Fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onBackPressed();
                }
                break;
            }
            case 2: {
                // Fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.showWaitfreeInfoDialog();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VmPurchaseInfo
        flag 1 (0x2L): VmWaitfreeDurationText
        flag 2 (0x4L): VmWaitfreeResetText
        flag 3 (0x8L): Fragment
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
        flag 6 (0x40L): VmPurchaseInfo != null ? !VmPurchaseInfo.isWaitfreeBlocked() : false (VmPurchaseInfo == null)
        flag 7 (0x80L): VmPurchaseInfo != null ? !VmPurchaseInfo.isWaitfreeBlocked() : false (VmPurchaseInfo != null)
    flag mapping end*/
}
