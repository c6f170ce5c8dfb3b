/*
 * Binds the my-page layout to a MyPageViewModel and a MyPageFragment. It observes three LiveData
 * values on the view model (the user, the live-button flag and the user restriction) and pushes
 * them into the profile images, counters, name text and restriction row. It also routes ten click
 * targets to fragment methods. Setters and LiveData emissions OR bits into mDirtyFlags and request
 * a rebind. executeBindings then snapshots and clears those bits and refreshes only the view
 * groups whose masks match. Click listeners are attached once, on the invalidate-all pass, and
 * look up the fragment only when a click arrives.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * It implements the callback Listener so that each me.pelbemex.generated.callback.OnClickListener
 * can call back into _internalCallbackOnClick with its own numeric source id.
 */
public class FragmentMyPageBindingImpl extends FragmentMyPageBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 20 to 30 of the bindings array. mapBindings uses it to fill those
     * slots with views that have an id but no binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296359, 20);
        sViewsWithIds.put(2131296469, 21);
        sViewsWithIds.put(2131296778, 22);
        sViewsWithIds.put(2131296779, 23);
        sViewsWithIds.put(2131297144, 24);
        sViewsWithIds.put(2131297143, 25);
        sViewsWithIds.put(2131296369, 26);
        sViewsWithIds.put(2131297257, 27);
        sViewsWithIds.put(2131297255, 28);
        sViewsWithIds.put(2131297256, 29);
        sViewsWithIds.put(2131297537, 30);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * These views sit in slots below 20 and carry bindings or click listeners, but they have no
     * public field in FragmentMyPageBinding. They are kept here so that executeBindings can reach
     * them.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback59;
    /**
     * Each listener is created with one source id, and _internalCallbackOnClick switches on that
     * id. For example, mCallback53 carries id 2 and is set on ivAuthorProfile.
     */
    private final android.view.View.OnClickListener mCallback55;
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback60;
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback61;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 31-slot array. Slots 0 to 19 come from views tagged for
     * binding, and slots 20 to 30 come from sViewsWithIds.
     */
    public FragmentMyPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentMyPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count, matching LiveData slots 0, 1 and 2 in
        // updateLiveDataRegistration and onFieldChange. The casts must follow the parent's
        // parameter order: for example, bindings[26] becomes contentView2 and bindings[2] becomes
        // ivSkinProfileBg.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (me.pelbemex.ui.common.ImageViewTopCrop) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.tabs.TabItem) bindings[28]
            , (com.google.android.material.tabs.TabItem) bindings[29]
            , (com.google.android.material.tabs.TabLayout) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[30]
            );
        // Clears the tag that mapBindings used to locate each bound view, once that view has been
        // captured in a field.
        this.ivAuthorProfile.setTag(null);
        this.ivSkinProfileBg.setTag(null);
        this.ivSkinUserPicture.setTag(null);
        this.llStartLive.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.restriction.setTag(null);
        this.restrictionStatus.setTag(null);
        this.restrictionStatusLabel.setTag(null);
        this.tvAuthorDescription.setTag(null);
        this.tvAuthorName.setTag(null);
        // Tags the root with this binding so that the binding can later be fetched from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback59 = new me.pelbemex.generated.callback.OnClickListener(this, 8);
        mCallback55 = new me.pelbemex.generated.callback.OnClickListener(this, 4);
        mCallback56 = new me.pelbemex.generated.callback.OnClickListener(this, 5);
        mCallback57 = new me.pelbemex.generated.callback.OnClickListener(this, 6);
        mCallback52 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        mCallback60 = new me.pelbemex.generated.callback.OnClickListener(this, 9);
        mCallback58 = new me.pelbemex.generated.callback.OnClickListener(this, 7);
        mCallback54 = new me.pelbemex.generated.callback.OnClickListener(this, 3);
        mCallback53 = new me.pelbemex.generated.callback.OnClickListener(this, 2);
        mCallback61 = new me.pelbemex.generated.callback.OnClickListener(this, 10);
        // The first invalidateAll schedules the full pass that binds the user data and attaches
        // every click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the initial all-ones value. The
                // single 0x20 bit is enough because every refresh mask (0x37, 0x31, 0x32, 0x34)
                // and the listener block include 0x20.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings to run later instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. After executeBindings runs, mDirtyFlags
            // stays 0 until a setter, a LiveData change or invalidateAll sets a bit again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 routes to setFragment and id 45 to setVm. Any other id returns false, which tells
        // the caller this layout has no such variable. A value of the wrong type fails at the cast
        // with ClassCastException.
        if (11 == variableId) {
            setFragment((me.pelbemex.ui.mypage.MyPageFragment) variable);
        }
        else if (45 == variableId) {
            setVm((me.pelbemex.ui.mypage.MyPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, but no mask in executeBindings includes 0x8, so the resulting pass changes no
     * view. Clicks still reach the new fragment because _internalCallbackOnClick reads mFragment
     * at click time.
     */
    public void setFragment(@Nullable me.pelbemex.ui.mypage.MyPageFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // The binding is itself an Observable, so anything watching it learns that variable 11
        // changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears in the 0x31, 0x32 and 0x34 masks, so a new view model re-reads all three
     * LiveData values and moves all three observers onto the new LiveData.
     */
    public void setVm(@Nullable me.pelbemex.ui.mypage.MyPageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUser((androidx.lifecycle.LiveData<me.pelbemex.model.dto.UserDto>) object, fieldId);
            case 1 :
                return onChangeVmIsShowLiveButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmUserRestriction((androidx.lifecycle.MutableLiveData<me.pelbemex.model.Restriction>) object, fieldId);
        }
        // Slots other than 0 to 2 report no change, so they cause no rebind.
        return false;
    }
    private boolean onChangeVmUser(androidx.lifecycle.LiveData<me.pelbemex.model.dto.UserDto> Vm, int fieldId) {
        // fieldId 0 is what a LiveData observation reports for a new value. Bit 0x1 falls only
        // under mask 0x31, so a new user refreshes just the user views, not the live button or the
        // restriction row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsShowLiveButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Vm, int fieldId) {
        // Bit 0x2 falls only under mask 0x32, so only the live-button views are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserRestriction(androidx.lifecycle.MutableLiveData<me.pelbemex.model.Restriction> Vm, int fieldId) {
        // Bit 0x4 falls only under mask 0x34, so only the restriction row is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen under one lock. A change that arrives mid-pass therefore
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once, so the whole pass works from a single view model reference.
        me.pelbemex.ui.mypage.MyPageViewModel vm = mVm;
        // Every derived value starts as null, 0 or false, and that default is bound when any link
        // in its chain is null. For example, with no user value the four counters bind 0 and both
        // texts bind null.
        androidx.lifecycle.LiveData<me.pelbemex.model.dto.UserDto> vmUser = null;
        me.pelbemex.model.dto.UserDto vmUserValue = null;
        java.lang.String vmUserValueNickname = null;
        long vmUserValueFollowerCount = 0;
        me.pelbemex.model.AttachmentMetadata vmUserValuePicture = null;
        long vmUserValueStoryTapCount = 0;
        me.pelbemex.model.AttachmentMetadata vmUserValueProfileBgAttachment = null;
        long vmUserValueFanCount = 0;
        me.pelbemex.model.AttachmentMetadata vmUserValueUserPictureAttachment = null;
        java.lang.String vmUserValueIntroduce = null;
        long vmUserValueFollowingCount = 0;
        java.lang.Integer vmUserValueNicknameTextColor = null;
        java.lang.String vmUserValuePictureThumbnailUserProfile = null;
        me.pelbemex.model.Attachment vmUserValueProfileBgAttachmentAttachment = null;
        me.pelbemex.model.Attachment vmUserValueUserPictureAttachmentAttachment = null;
        java.lang.String vmUserValueProfileBgAttachmentAttachmentUrl = null;
        java.lang.String vmUserValueUserPictureAttachmentAttachmentUrl = null;
        boolean vmUserValueNicknameTextColorIsNull = false;
        int vmUserValueNicknameTextColorInt = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsShowLiveButton = null;
        java.lang.Boolean vmIsShowLiveButtonValue = null;
        boolean vmIsShowLiveButtonUnboxed = false;
        androidx.lifecycle.LiveData<me.pelbemex.model.Restriction> vmUserRestriction = null;
        me.pelbemex.model.Restriction vmUserRestrictionValue = null;
        boolean vmUserRestrictionValueNotNull = false;
        int vmUserRestrictionValueImage = 0;
        java.lang.String vmUserRestrictionValueLabel = null;

        // 0x37 is the union of the three group masks. A pass with only 0x8 set skips every read.
        if ((dirtyFlags & 0x37L) != 0) {

            // Entered when the user emitted (0x1), the view model changed (0x10) or everything was
            // invalidated (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                if (vm != null) {
                    // read vm.user
                    vmUser = vm.getUser();
                }
                // Moves the slot-0 observer onto the current user LiveData. With a null view model
                // it passes null, which drops the earlier observer so the old view model no longer
                // triggers rebinds.
                updateLiveDataRegistration(0, vmUser);

                if (vmUser != null) {
                    // read vm.user.getValue()
                    vmUserValue = vmUser.getValue();
                }

                // Each getter call is null-guarded. The picture-to-thumbnail and
                // attachment-to-attachment-to-url chains below stop at the first null and leave
                // the later values null.
                if (vmUserValue != null) {
                    vmUserValueNickname = vmUserValue.getNickname();
                    vmUserValueFollowerCount = vmUserValue.getFollowerCount();
                    vmUserValuePicture = vmUserValue.getPicture();
                    vmUserValueStoryTapCount = vmUserValue.getStoryTapCount();
                    vmUserValueProfileBgAttachment = vmUserValue.getProfileBgAttachment();
                    vmUserValueFanCount = vmUserValue.getFanCount();
                    vmUserValueUserPictureAttachment = vmUserValue.getUserPictureAttachment();
                    vmUserValueIntroduce = vmUserValue.getIntroduce();
                    vmUserValueFollowingCount = vmUserValue.getFollowingCount();
                    vmUserValueNicknameTextColor = vmUserValue.getNicknameTextColor();
                }

                if (vmUserValuePicture != null) {
                    // read vm.user.getValue().getPicture().getThumbnail(ThumbnailType.USER_PROFILE)
                    vmUserValuePictureThumbnailUserProfile = vmUserValuePicture.getThumbnail(me.pelbemex.model.ThumbnailType.USER_PROFILE);
                }

                if (vmUserValueProfileBgAttachment != null) {
                    vmUserValueProfileBgAttachmentAttachment = vmUserValueProfileBgAttachment.getAttachment();
                }

                if (vmUserValueUserPictureAttachment != null) {
                    vmUserValueUserPictureAttachmentAttachment = vmUserValueUserPictureAttachment.getAttachment();
                }

                // read vm.user.getValue().getNicknameTextColor() == null
                vmUserValueNicknameTextColorIsNull = (vmUserValueNicknameTextColor) == (null);
                // Records the color branch as 0x80 (no color) or 0x40 in the local flag copy. The
                // color choice further down tests vmUserValueNicknameTextColorIsNull directly.
                if (vmUserValueNicknameTextColorIsNull) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }

                if (vmUserValueProfileBgAttachmentAttachment != null) {
                    vmUserValueProfileBgAttachmentAttachmentUrl = vmUserValueProfileBgAttachmentAttachment.getUrl();
                }

                if (vmUserValueUserPictureAttachmentAttachment != null) {
                    vmUserValueUserPictureAttachmentAttachmentUrl = vmUserValueUserPictureAttachmentAttachment.getUrl();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {

                if (vm != null) {
                    // read vm.isShowLiveButton
                    vmIsShowLiveButton = vm.isShowLiveButton();
                }
                // Slot 1 observes the live-button LiveData. As with slot 0, passing null drops the
                // earlier observer.
                updateLiveDataRegistration(1, vmIsShowLiveButton);

                if (vmIsShowLiveButton != null) {
                    // read vm.isShowLiveButton.getValue()
                    vmIsShowLiveButtonValue = vmIsShowLiveButton.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a missing or empty flag hides the
                // live-button views.
                vmIsShowLiveButtonUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowLiveButtonValue);
            }

            if ((dirtyFlags & 0x34L) != 0) {

                if (vm != null) {
                    // read vm.userRestriction
                    vmUserRestriction = vm.getUserRestriction();
                }
                // Slot 2 observes the restriction LiveData and follows the same registration rules
                // as slots 0 and 1.
                updateLiveDataRegistration(2, vmUserRestriction);

                if (vmUserRestriction != null) {
                    // read vm.userRestriction.getValue()
                    vmUserRestrictionValue = vmUserRestriction.getValue();
                }

                // the restriction row is shown only while a restriction is set
                vmUserRestrictionValueNotNull = (vmUserRestrictionValue) != (null);

                // With no restriction, the image stays 0 and the label stays null.
                if (vmUserRestrictionValue != null) {
                    vmUserRestrictionValueImage = vmUserRestrictionValue.getImage();
                    vmUserRestrictionValueLabel = vmUserRestrictionValue.getLabel();
                }
            }
        }
        // Uses the same 0x31 mask as the user reads, so intValue() runs only when the color was
        // read as non-null; the null case takes the resource branch. A missing user value yields a
        // null color and therefore the resource color.
        if ((dirtyFlags & 0x31L) != 0) {
                // fall back to the default nickname color when the user has none
                vmUserValueNicknameTextColorInt = vmUserValueNicknameTextColorIsNull ? getColorFromResource(this.tvAuthorName, 2131099692) : vmUserValueNicknameTextColor.intValue();
        }
        // Rebinds every user-derived view at once, so even a change to one field rewrites all four
        // counters, both texts, the name color and the three images. Each counter goes through
        // simplifyNumber, which receives 0 when there is no user.
        if ((dirtyFlags & 0x31L) != 0) {

                // ivAuthorProfile gets the USER_PROFILE thumbnail URL, 24f and a drawable loaded
                // with AppCompatResources. ivSkinProfileBg and ivSkinUserPicture get attachment
                // URLs with the other three arguments null.
                me.pelbemex.common.BindingAdapters.bindImage(this.ivAuthorProfile, vmUserValuePictureThumbnailUserProfile, 24f, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAuthorProfile.getContext(), 2131231095));
                me.pelbemex.common.BindingAdapters.bindImage(this.ivSkinProfileBg, vmUserValueProfileBgAttachmentAttachmentUrl, null, null, null);
                me.pelbemex.common.BindingAdapters.bindImage(this.ivSkinUserPicture, vmUserValueUserPictureAttachmentAttachmentUrl, null, null, null);
                me.pelbemex.common.BindingAdapters.simplifyNumber(this.mboundView13, vmUserValueStoryTapCount);
                me.pelbemex.common.BindingAdapters.simplifyNumber(this.mboundView15, vmUserValueFanCount);
                me.pelbemex.common.BindingAdapters.simplifyNumber(this.mboundView17, vmUserValueFollowerCount);
                me.pelbemex.common.BindingAdapters.simplifyNumber(this.mboundView19, vmUserValueFollowingCount);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthorDescription, vmUserValueIntroduce);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthorName, vmUserValueNickname);
                this.tvAuthorName.setTextColor(vmUserValueNicknameTextColorInt);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // One flag drives both llStartLive and mboundView8, so they show and hide together.
            me.pelbemex.common.BindingAdapters.setVisibility(this.llStartLive, vmIsShowLiveButtonUnboxed, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView8, vmIsShowLiveButtonUnboxed, null);
        }
        // Listeners are attached only on the invalidate-all pass. They are final and look up
        // mFragment per click, so changing the fragment needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivAuthorProfile.setOnClickListener(mCallback53);
            this.llStartLive.setOnClickListener(mCallback56);
            this.mboundView1.setOnClickListener(mCallback52);
            this.mboundView14.setOnClickListener(mCallback59);
            this.mboundView16.setOnClickListener(mCallback60);
            this.mboundView18.setOnClickListener(mCallback61);
            this.mboundView6.setOnClickListener(mCallback55);
            this.mboundView8.setOnClickListener(mCallback57);
            this.restriction.setOnClickListener(mCallback58);
            this.tvAuthorName.setOnClickListener(mCallback54);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The row's visibility follows whether a restriction value exists. Its image and label
            // are still set even while the row is hidden, using 0 and null.
            me.pelbemex.common.BindingAdapters.setVisibility(this.restriction, vmUserRestrictionValueNotNull, null);
            me.pelbemex.common.BindingAdapters.setImage(this.restrictionStatus, vmUserRestrictionValueImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.restrictionStatusLabel, vmUserRestrictionValueLabel);
        }
    }
    /**
     * This is the single entry point for all ten listeners, with sourceId choosing the fragment
     * method. Ids 2, 3 and 4 (ivAuthorProfile, tvAuthorName, mboundView6) all call onClickProfile.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment
        me.pelbemex.ui.mypage.MyPageFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // Each case re-reads mFragment and does nothing when it is null. Clicks made before
        // setFragment, or after setFragment(null), are therefore dropped.
        switch(sourceId) {
            // Comes from mboundView14 via mCallback59.
            case 8: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onClickFanCount();
                }
                break;
            }
            // Comes from mboundView6 via mCallback55.
            case 4: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onClickProfile();
                }
                break;
            }
            // Comes from llStartLive via mCallback56.
            case 5: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onClickStartLive();
                }
                break;
            }
            // Comes from mboundView8 via mCallback57, the view that shares llStartLive's
            // visibility.
            case 6: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onClickShowLiveInformation();
                }
                break;
            }
            // Comes from mboundView1 via mCallback52.
            case 1: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onClickSettings();
                }
                break;
            }
            // Comes from mboundView16 via mCallback60.
            case 9: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onClickFollowerCount();
                }
                break;
            }
            // Comes from the restriction row via mCallback58.
            case 7: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onClickRestrictionDetail();
                }
                break;
            }
            // Comes from tvAuthorName via mCallback54.
            case 3: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onClickProfile();
                }
                break;
            }
            // Comes from ivAuthorProfile via mCallback53.
            case 2: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onClickProfile();
                }
                break;
            }
            // Comes from mboundView18 via mCallback61.
            case 10: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onClickFollowingCount();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): vm.user
        flag 1 (0x2L): vm.isShowLiveButton
        flag 2 (0x4L): vm.userRestriction
        flag 3 (0x8L): fragment
        flag 4 (0x10L): vm
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): vm.user.getValue().getNicknameTextColor() != null
        flag 7 (0x80L): vm.user.getValue().getNicknameTextColor() == null
    flag mapping end*/
}
