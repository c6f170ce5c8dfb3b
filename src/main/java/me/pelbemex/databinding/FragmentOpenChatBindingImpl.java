/*
 * Binds an open-chat screen's views to an OpenChatViewModel and an OpenChatFragment. Calling setVm
 * or setFragment, or a change in one of seven observed LiveData fields, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then takes a snapshot of the flags and clears them under
 * the lock, reads only the view model values whose bits are set, and writes them into the views.
 * Each click listener carries a source id that _internalCallbackOnClick routes to a fragment or
 * view model method. The etMessage text watcher sends typed text back into vm.message, so that
 * field is bound in both directions.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

public class FragmentOpenChatBindingImpl extends FragmentOpenChatBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Puts slots 14 to 18 of the bindings array under view ids. These views are found by id
        // rather than by binding tag, and the constructor hands them to the superclass without
        // binding any value to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296469, 14);
        sViewsWithIds.put(2131297163, 15);
        sViewsWithIds.put(2131296465, 16);
        sViewsWithIds.put(2131296679, 17);
        sViewsWithIds.put(2131296680, 18);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Acts as the send control: executeBindings enables it only when the message is not blank, and
     * its click (source id 5) calls vm.sendUserMessage.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Its drawable follows vm.isRouletteProgress. It is shown only when the user is not an
     * operator and rouletteData is enabled. Its click is source id 6.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Shows the participant count, formatted through a string resource.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback112;
    /**
     * Each callback wraps this binding with a source id, from mCallback107 = 1 up to mCallback112
     * = 6. _internalCallbackOnClick switches on that id when the view is clicked.
     */
    private final android.view.View.OnClickListener mCallback108;
    private final android.view.View.OnClickListener mCallback109;
    private final android.view.View.OnClickListener mCallback110;
    private final android.view.View.OnClickListener mCallback107;
    private final android.view.View.OnClickListener mCallback111;
    // Inverse Binding Event Handlers
    private InverseBindingListener etMessageandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etMessage's text changes and pushes the text into vm.message with setValue.
        // Nothing happens if mVm or its message LiveData is null. The setValue fires
        // onChangeVmMessage (bit 0x10), so the next pass sets the same text back into etMessage.
        @Override
        public void onChange() {
            // Inverse of vm.message
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMessage);
            // localize variables for thread safety
            androidx.lifecycle.MutableLiveData<java.lang.String> vmMessage = null;
            // Reads mVm once into a local so that the null check and the later calls see the same
            // object even if setVm runs in between.
            me.pelbemex.ui.chat.OpenChatViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.message != null
            boolean vmMessageJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmMessage = vm.getMessage();

                vmMessageJavaLangObjectNull = (vmMessage) != (null);
                if (vmMessageJavaLangObjectNull) {
                    // LiveData.setValue must be called on the main thread, and text watchers run
                    // there.
                    vmMessage.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flags: 0x1-0x40 live data fields, 0x80 fragment, 0x100 vm, 0x200 full rebind,
    // 0x400/0x800 roulette not in progress/in progress, 0x1000/0x2000 operator/not operator
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 19-slot array. Slots 0 to 13 come from binding
     * tags on the views, and slots 14 to 18 come from the ids in sViewsWithIds.
     */
    public FragmentOpenChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * The 7 passed to the superclass is the number of observed fields. It matches slots 0 to 6,
     * which updateLiveDataRegistration and onFieldChange use.
     */
    private FragmentOpenChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (android.view.View) bindings[18]
                , (android.widget.EditText) bindings[9]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the binding tags that mapBindings used to find these views, so no views keep
        // placeholder tags after mapping.
        this.etMessage.setTag(null);
        this.ivDonation.setTag(null);
        this.ivExit.setTag(null);
        this.ivNotice.setTag(null);
        this.ivOperatorProfile.setTag(null);
        this.ivRoulette.setTag(null);
        this.ivSkinUserPicture.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvBody.setTag(null);
        this.tvHeader.setTag(null);
        this.tvOperatorNickname.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback112 = new me.pelbemex.generated.callback.OnClickListener(this, 6);
        mCallback108 = new me.pelbemex.generated.callback.OnClickListener(this, 2);
        mCallback109 = new me.pelbemex.generated.callback.OnClickListener(this, 3);
        mCallback110 = new me.pelbemex.generated.callback.OnClickListener(this, 4);
        mCallback107 = new me.pelbemex.generated.callback.OnClickListener(this, 1);
        mCallback111 = new me.pelbemex.generated.callback.OnClickListener(this, 5);
        // Marks a full rebind, so the first executeBindings pass computes every value and attaches
        // the listeners and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because 0x200 already covers everything. Every value mask
            // in executeBindings (0x301, 0x342, 0x37f and the rest) contains 0x200, and the
            // listener block tests 0x200 alone.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true for any set bit, including a field change whose rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than 11 and 45, which tells the caller this
        // layout does not declare that variable.
        if (11 == variableId) {
            setFragment((me.pelbemex.ui.chat.OpenChatFragment) variable);
        }
        else if (45 == variableId) {
            setVm((me.pelbemex.ui.chat.OpenChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable me.pelbemex.ui.chat.OpenChatFragment Fragment) {
        // No mask in executeBindings tests 0x80, so a new fragment updates no view. The fragment
        // is read only when a click arrives.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable me.pelbemex.ui.chat.OpenChatViewModel Vm) {
        // Bit 0x100 is in every value mask, so a new view model causes all fields to be read
        // again. Each LiveData observer is also re-registered on the new instance's objects.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration, and slot n sets
        // bit 1<<n (slot 3 sets 0x8). Returning true tells the superclass to request a rebind. An
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmParticipantCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmIsOperator((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmDonationMessage((androidx.lifecycle.MutableLiveData<me.pelbemex.model.OpenChatMessage>) object, fieldId);
            case 3 :
                return onChangeVmOperator((androidx.lifecycle.MutableLiveData<me.pelbemex.model.dto.UserDto>) object, fieldId);
            case 4 :
                return onChangeVmMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmIsRouletteProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmRouletteData((androidx.lifecycle.MutableLiveData<me.pelbemex.model.SbRouletteData>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change is reported with fieldId 0. Any other id is ignored and does not cause a
     * rebind. The six handlers below follow the same pattern with their own bits.
     */
    private boolean onChangeVmParticipantCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmParticipantCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsOperator(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsOperator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDonationMessage(androidx.lifecycle.MutableLiveData<me.pelbemex.model.OpenChatMessage> VmDonationMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOperator(androidx.lifecycle.MutableLiveData<me.pelbemex.model.dto.UserDto> VmOperator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMessage(androidx.lifecycle.MutableLiveData<java.lang.String> VmMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRouletteProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRouletteProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRouletteData(androidx.lifecycle.MutableLiveData<me.pelbemex.model.SbRouletteData> VmRouletteData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and resets them inside the lock. A change that arrives
        // while this pass runs sets new bits and triggers a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mboundView4Text = null;
        boolean vmIsOperatorGetValue = false;
        boolean vmIsInverseVmIsOperator = false;
        boolean vmIsOperatorGetValueInverse = false;
        java.lang.String vmOperatorOutVmOperatorGetValueNickname = null;
        java.lang.String vmOperatorUserPictureUrl = null;
        java.lang.String vmOperatorPictureThumbnail = null;
        boolean vmMessageTrimIsNotEmpty = false;
        android.graphics.drawable.Drawable mboundView11Drawable = null;
        java.lang.String vmDonationMessageGetValueMessage = null;
        java.lang.String vmMessageGetValue = null;
        java.lang.String tvHeaderText = null;
        boolean vmRouletteDataGetValueEnabled = false;
        boolean vmIsOperatorGetValueInverseVmIsOperatorVmRouletteData = false;

        me.pelbemex.ui.chat.OpenChatViewModel vm = mVm;

        // 0x37f is every field bit plus 0x100 and 0x200. When only the fragment bit 0x80 is set,
        // no value is read in this pass.
        if ((dirtyFlags & 0x37fL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> vmParticipantCount = null;
                    java.lang.Integer vmParticipantCountGet = null;

                    if (vm != null) {
                        // read vm.participantCount
                        vmParticipantCount = vm.getParticipantCount();
                    }
                    // Moves the slot-0 observer to this LiveData, or removes it when the value is
                    // null. Later changes come back through onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, vmParticipantCount);


                    if (vmParticipantCount != null) {
                        // read vm.participantCount.getValue()
                        vmParticipantCountGet = vmParticipantCount.getValue();
                    }

                    // If the count or the view model is missing, the count is passed to the format
                    // string as null.
                    mboundView4Text = this.mboundView4.getResources().getString(2131820814, vmParticipantCountGet);
            }
            // 0x342 covers isOperator (0x2), rouletteData (0x40), vm and full rebind. A
            // rouletteData change therefore recomputes the operator flag too, because the roulette
            // visibility depends on both.
            if ((dirtyFlags & 0x342L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> vmIsOperator = null;

                    if (vm != null) {
                        // read vm.isOperator
                        vmIsOperator = vm.isOperator();
                    }
                    updateLiveDataRegistration(1, vmIsOperator);


                    // read safeUnbox(vm.isOperator.getValue())
                    vmIsOperatorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsOperator != null ? vmIsOperator.getValue() : null);
                    // read !safeUnbox(vm.isOperator.getValue())
                    vmIsInverseVmIsOperator = !vmIsOperatorGetValue;
                // Records the branch taken in the local flags. 0x2000 (not an operator) enables
                // the rouletteData read below, and 0x1000 is set otherwise. For example, with
                // isOperator false the flags gain 0x2000, and slot 6 is read and registered.
                if((dirtyFlags & 0x342L) != 0) {
                    if(vmIsInverseVmIsOperator) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x302L) != 0) {
                    // ivDonation receives the negated operator flag, so it gets the opposite
                    // visibility input from ivNotice and ivRoulette.
                    vmIsOperatorGetValueInverse = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(vmIsInverseVmIsOperator));
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    androidx.lifecycle.LiveData<me.pelbemex.model.OpenChatMessage> vmDonationMessage = null;
                    me.pelbemex.model.OpenChatMessage vmDonationMessageGetValue = null;
                    com.sendbird.android.User vmDonationMessageGetValueSender = null;
                    me.pelbemex.model.SbDonationData vmDonationMessageGetValueDonationData = null;

                    if (vm != null) {
                        // read vm.donationMessage
                        vmDonationMessage = vm.getDonationMessage();
                    }
                    updateLiveDataRegistration(2, vmDonationMessage);


                    if (vmDonationMessage != null) {
                        // read vm.donationMessage.getValue()
                        vmDonationMessageGetValue = vmDonationMessage.getValue();
                    }


                    if (vmDonationMessageGetValue != null) {
                        vmDonationMessageGetValueMessage = vmDonationMessageGetValue.getMessage();
                        vmDonationMessageGetValueSender = vmDonationMessageGetValue.getSender();
                        vmDonationMessageGetValueDonationData = vmDonationMessageGetValue.getDonationData();
                    }

                    // A missing sender gives a null nickname, and missing donation data gives a
                    // balloon count of 0. Both values still go into the header format.
                    java.lang.String senderNickname = vmDonationMessageGetValueSender != null ? vmDonationMessageGetValueSender.getNickname() : null;
                    int donationBalloon = vmDonationMessageGetValueDonationData != null ? vmDonationMessageGetValueDonationData.getDonationBalloon() : 0;
                    tvHeaderText = this.tvHeader.getResources().getString(2131820846, senderNickname, java.lang.Integer.valueOf(donationBalloon));
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    androidx.lifecycle.LiveData<me.pelbemex.model.dto.UserDto> vmOperator = null;
                    me.pelbemex.model.dto.UserDto vmOperatorGetValue = null;
                    me.pelbemex.model.AttachmentMetadata vmOperatorOutVmOperatorGetValuePicture = null;
                    me.pelbemex.model.AttachmentMetadata vmOperatorUserPictureAttachment = null;
                    me.pelbemex.model.Attachment vmOperatorAttachment = null;

                    if (vm != null) {
                        // read vm.operator
                        vmOperator = vm.getOperator();
                    }
                    updateLiveDataRegistration(3, vmOperator);


                    if (vmOperator != null) {
                        // read vm.operator.getValue()
                        vmOperatorGetValue = vmOperator.getValue();
                    }



                // Picture, nickname and attachment can each be null. Every later step checks its
                // own input, so any missing link ends with a null thumbnail or a null url.
                if (vmOperatorGetValue != null) {
                    // read vm.operator.getValue().picture
                    vmOperatorOutVmOperatorGetValuePicture = vmOperatorGetValue.getPicture();
                    // read vm.operator.getValue().nickname
                    vmOperatorOutVmOperatorGetValueNickname = vmOperatorGetValue.getNickname();
                    // read vm.operator.getValue().userPictureAttachment
                    vmOperatorUserPictureAttachment = vmOperatorGetValue.getUserPictureAttachment();
                }
                if (vmOperatorOutVmOperatorGetValuePicture != null) {
                    // Requests the thumbnail in the USER_PROFILE size type from the picture
                    // metadata.
                    vmOperatorPictureThumbnail = vmOperatorOutVmOperatorGetValuePicture.getThumbnail(me.pelbemex.model.ThumbnailType.USER_PROFILE);
                }
                if (vmOperatorUserPictureAttachment != null) {
                    vmOperatorAttachment = vmOperatorUserPictureAttachment.getAttachment();
                }
                vmOperatorUserPictureUrl = vmOperatorAttachment != null ? vmOperatorAttachment.getUrl() : null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmMessage = null;
                    java.lang.String vmMessageGetValueTrim = null;

                    if (vm != null) {
                        // read vm.message
                        vmMessage = vm.getMessage();
                    }
                    updateLiveDataRegistration(4, vmMessage);


                if (vmMessage != null) {
                    // read vm.message.getValue()
                    vmMessageGetValue = vmMessage.getValue();
                }


                if (vmMessageGetValue != null) {
                    // read vm.message.getValue().trim()
                    vmMessageGetValueTrim = vmMessageGetValue.trim();
                }


                // read !(vm.message.getValue().trim().isEmpty())
                vmMessageTrimIsNotEmpty = !(vmMessageGetValueTrim != null ? vmMessageGetValueTrim.isEmpty() : false);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> vmIsRouletteProgress = null;

                    if (vm != null) {
                        // read vm.isRouletteProgress
                        vmIsRouletteProgress = vm.isRouletteProgress();
                    }
                    updateLiveDataRegistration(5, vmIsRouletteProgress);


                    // read safeUnbox(vm.isRouletteProgress.getValue())
                    boolean vmIsRouletteProgressUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRouletteProgress != null ? vmIsRouletteProgress.getValue() : null);

                if((dirtyFlags & 0x320L) != 0) {
                    // Stores the progress branch in the local flags, next to the drawable chosen
                    // for each case.
                    if(vmIsRouletteProgressUnboxed) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // The drawable is picked from one of two resources depending on whether a roulette
                // is in progress.
                mboundView11Drawable = vmIsRouletteProgressUnboxed
                        ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView11.getContext(), 2131231132)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView11.getContext(), 2131231131);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {
                // Runs only when the operator block above set 0x2000 in this pass. rouletteData is
                // read and its slot-6 observer updated only for non-operators.
                androidx.lifecycle.LiveData<me.pelbemex.model.SbRouletteData> vmRouletteData = null;
                me.pelbemex.model.SbRouletteData vmRouletteDataGetValue = null;

                if (vm != null) {
                    // read vm.rouletteData
                    vmRouletteData = vm.getRouletteData();
                }
                updateLiveDataRegistration(6, vmRouletteData);


                if (vmRouletteData != null) {
                    // read vm.rouletteData.getValue()
                    vmRouletteDataGetValue = vmRouletteData.getValue();
                }


                if (vmRouletteDataGetValue != null) {
                    // read vm.rouletteData.getValue().enabled
                    vmRouletteDataGetValueEnabled = vmRouletteDataGetValue.isEnabled();
                }
        }

        // The roulette view's visibility input is true only for a non-operator whose rouletteData
        // is enabled. For an operator it is false whatever rouletteData holds. Missing
        // rouletteData also gives false.
        if ((dirtyFlags & 0x342L) != 0) {

                // read !safeUnbox(vm.isOperator.getValue()) ? vm.rouletteData.getValue().enabled : false
                vmIsOperatorGetValueInverseVmIsOperatorVmRouletteData = ((vmIsInverseVmIsOperator) ? (vmRouletteDataGetValueEnabled) : (false));
        }
        if ((dirtyFlags & 0x310L) != 0) {
                // TextViewBindingAdapter.setText skips text that has not changed. Because of this,
                // the value echoed back from the inverse listener does not rewrite the field while
                // the user types.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMessage, vmMessageGetValue);
                this.mboundView10.setEnabled(vmMessageTrimIsNotEmpty);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Runs only when 0x200 is set, which happens only through invalidateAll. The watcher
            // and the six click listeners are attached once per full rebind, not on every value
            // change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMessageandroidTextAttrChanged);
            this.ivDonation.setOnClickListener(mCallback108);
            this.ivExit.setOnClickListener(mCallback107);
            this.ivNotice.setOnClickListener(mCallback109);
            this.ivRoulette.setOnClickListener(mCallback110);
            this.mboundView10.setOnClickListener(mCallback111);
            this.mboundView11.setOnClickListener(mCallback112);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // ivNotice and ivRoulette receive the operator flag, and ivDonation receives its
            // negation.
            me.pelbemex.common.BindingAdapters.setVisibility(this.ivDonation, vmIsOperatorGetValueInverse, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.ivNotice, vmIsOperatorGetValue, null);
            me.pelbemex.common.BindingAdapters.setVisibility(this.ivRoulette, vmIsOperatorGetValue, null);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // The profile thumbnail is loaded with a 12f argument and a fallback drawable. The
            // skin picture uses the attachment url with no extra arguments.
            me.pelbemex.common.BindingAdapters.bindImage(this.ivOperatorProfile, vmOperatorPictureThumbnail, 12f, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivOperatorProfile.getContext(), 2131231095));
            me.pelbemex.common.BindingAdapters.bindImage(this.ivSkinUserPicture, vmOperatorUserPictureUrl, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOperatorNickname, vmOperatorOutVmOperatorGetValueNickname);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // The drawable was chosen above in the 0x320 block. It changes only when progress or
            // vm changes.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView11, mboundView11Drawable);
        }
        if ((dirtyFlags & 0x342L) != 0) {
            // Uses the value combined from isOperator and rouletteData in the 0x342 block above.
            me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView11, vmIsOperatorGetValueInverseVmIsOperatorVmRouletteData, null);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The participant text uses the string formatted in the 0x301 block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The donation message text and the header come from the same donationMessage value,
            // so they update together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBody, vmDonationMessageGetValueMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeader, tvHeaderText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean vmJavaLangObjectNull = false;
        // Reads the fragment and view model once per click. Each case checks its own target for
        // null, so a click before setFragment or setVm does nothing.
        me.pelbemex.ui.chat.OpenChatFragment fragment = mFragment;
        me.pelbemex.ui.chat.OpenChatViewModel vm = mVm;
        boolean fragmentJavaLangObjectNull = false;
        boolean fragmentJavaLangObjectNull1 = false;
        boolean fragmentJavaLangObjectNull2 = false;
        boolean fragmentJavaLangObjectNull3 = false;
        boolean fragmentJavaLangObjectNull4 = false;

        // Source ids follow the constructor: 1 ivExit, 2 ivDonation, 3 ivNotice, 4 ivRoulette, 5
        // mboundView10, 6 mboundView11.
        switch(sourceId) {
            case 1: {
                // fragment.onClickExit()
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onClickExit();
                }
                break;
            }
            case 2: {
                // fragment.onClickDonation()
                fragmentJavaLangObjectNull2 = (fragment) != (null);
                if (fragmentJavaLangObjectNull2) {
                    fragment.onClickDonation();
                }
                break;
            }
            case 3: {
                // fragment.onClickSetNotice()
                fragmentJavaLangObjectNull3 = (fragment) != (null);
                if (fragmentJavaLangObjectNull3) {
                    fragment.onClickSetNotice();
                }
                break;
            }
            case 4: {
                // fragment.onClickSetRouletteData()
                fragmentJavaLangObjectNull1 = (fragment) != (null);
                if (fragmentJavaLangObjectNull1) {
                    fragment.onClickSetRouletteData();
                }
                break;
            }
            case 5: {
                // vm.sendUserMessage()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // The only click that goes to the view model instead of the fragment. It sends
                    // the message held in vm.message.
                    vm.sendUserMessage();
                }
                break;
            }
            case 6: {
                // fragment.onClickRoulette()
                fragmentJavaLangObjectNull4 = (fragment) != (null);
                if (fragmentJavaLangObjectNull4) {
                    fragment.onClickRoulette();
                }
                break;
            }
        }
    }
}
