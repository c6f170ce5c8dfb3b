/*
 * Fills a donation chat row from a message item and its donation data. tvDonationMessage shows a
 * string formatted from the sender's nickname and the balloon count, so it is rebuilt when either
 * the item (bit 0x1) or the data (bit 0x2) changes. tvMessage shows only the item's message and is
 * rewritten on item changes. Bit 0x4 marks a full refresh and is part of both masks.
 */
package me.pelbemex.databinding;

import android.view.View;

import com.sendbird.android.User;

public class VhDonationMessageBindingImpl extends VhDonationMessageBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id iv_sender_profile goes to index 3 and is handed to the base as
        // ivSenderProfile. No value is bound to it here.
        sViewsWithIds.put(me.pelbemex.R.id.iv_sender_profile, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // represents the state of bound elements
    // there are a number of events, variable changes, etc.
    // which would invalidate bound elements.  These get joined using
    // a simple bitwise-or and compared to zero to see if any value
    // should be reevaluated.
    private long mDirtyFlags = -1L;

    public VhDonationMessageBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // The four slots are 0 for the root, 1 for tvDonationMessage, 2 for tvMessage and 3 for
        // the sender profile image.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VhDonationMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        // initialize
        this.tvDonationMessage.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 22 sets the item and id 6 sets the data. Other ids return false.
        if (22 == variableId) {
            setItem((me.pelbemex.model.OpenChatMessage) variable);
        }
        else if (6 == variableId) {
            setData((me.pelbemex.model.SbDonationData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(me.pelbemex.model.OpenChatMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setData(me.pelbemex.model.SbDonationData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
            mDirtyFlags = 0;
        }
        me.pelbemex.model.OpenChatMessage item = mItem;

        java.lang.String message = null;
        int dataDonationBalloon = 0;
        java.lang.String itemSenderNickname = null;
        me.pelbemex.model.SbDonationData data = mData;

        java.lang.String tvDonationMessageResourcesGetStringItemSenderNicknameDataBalloon = null;
        User itemSender = null;

        // For example, after setData alone the flags are 0x2: 0x2 & 0x7 is nonzero, so the
        // donation text is rebuilt, while 0x2 & 0x5 is zero, so tvMessage is left as it was. A
        // null item or sender leaves the nickname null, and null data leaves the balloon count at
        // 0.
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    // read item.sender
                    itemSender = item.getSender();
                }
                if (data != null) {
                    // read data.donationBalloon
                    dataDonationBalloon = data.getDonationBalloon();
                }
                if (itemSender != null) {
                    // read item.sender.nickname
                    itemSenderNickname = itemSender.getNickname();
                }

                // TextUtils.htmlEncode escapes the nickname, for example turning < into &lt;,
                // before it is formatted into the string handed to setHtmlText. A null nickname
                // reaches getString as a null argument.
                tvDonationMessageResourcesGetStringItemSenderNicknameDataBalloon = tvDonationMessage.getResources().getString(2131820759, itemSenderNickname != null ? android.text.TextUtils.htmlEncode(itemSenderNickname) : null, Integer.valueOf(dataDonationBalloon));
        }
        // tvMessage depends only on the item, so its mask is item (0x1) plus full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.message
                    message = item.getMessage();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            me.pelbemex.common.BindingAdapters.setHtmlText(this.tvDonationMessage, tvDonationMessageResourcesGetStringItemSenderNicknameDataBalloon);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, message);
        }
    }
}
