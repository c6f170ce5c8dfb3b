/*
 * Renders a roulette-stop chat row from two inputs: the message, whose sender nickname is
 * formatted into a string resource for the donation line, and the control data, whose result fills
 * the second text view. setItem and setData each set their own dirty bit (0x1 and 0x2), notify
 * their property id and queue a rebind, while invalidateAll sets 0x4. executeBindings snapshots
 * and clears the flags, then computes and applies each text only when its own bit or the
 * invalidate bit is set, so changing the data alone leaves the donation text untouched.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sendbird.android.User;

import me.pelbemex.R;
import me.pelbemex.model.OpenChatMessage;
import me.pelbemex.model.SbRouletteControlData;

public class VhRouletteStopMessageBindingImpl extends VhRouletteStopMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon is found by id into slot 3; slots 1 and 2, the donation and result text views,
        // are not in this table.
        sViewsWithIds.put(R.id.ivIcon, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VhRouletteStopMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VhRouletteStopMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Id 22 carries the message and id 6 the control data; a value of the wrong type throws
        // ClassCastException at the cast.
        if (22 == variableId) {
            setItem((OpenChatMessage) variable);
        }
        else if (6 == variableId) {
            setData((SbRouletteControlData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(OpenChatMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public void setData(SbRouletteControlData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.pelbemex.model.OpenChatMessage item = mItem;
        me.pelbemex.model.SbRouletteControlData data = mData;
        java.lang.String itemSenderNickname = null;
        java.lang.String dataResult = null;
        java.lang.String tvDonationMessageAndroidStringStringTvDonationMessageGetResourcesGetStringTvDonationMessageGetResourcesGetString2131821210ItemSenderNickname = null;
        User itemSender = null;

        // Mask 0x5 is the item bit plus the invalidate bit; e.g. after setItem alone the flags are
        // 0x1, so this block runs while the 0x6 blocks are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item or a null sender leaves the nickname null instead of throwing, and
                // the getString call below still runs with that null argument.
                if (item != null) {
                    // read item.sender
                    itemSender = item.getSender();
                }


                if (itemSender != null) {
                    // read item.sender.nickname
                    itemSenderNickname = itemSender.getNickname();
                }


                // read tvDonationMessage.resources.getString(2131821210, item.sender.nickname)
                tvDonationMessageAndroidStringStringTvDonationMessageGetResourcesGetStringTvDonationMessageGetResourcesGetString2131821210ItemSenderNickname = tvDonationMessage.getResources().getString(2131821210, itemSenderNickname);
        }
        // Mask 0x6 is the data bit plus the invalidate bit; a null data leaves the result null,
        // and that null is what setText receives.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.result
                    dataResult = data.getResult();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The formatted donation line goes through the app's setHtmlText adapter, while the
            // result below uses the standard TextView adapter.
            me.pelbemex.common.BindingAdapters.setHtmlText(this.tvDonationMessage, tvDonationMessageAndroidStringStringTvDonationMessageGetResourcesGetStringTvDonationMessageGetResourcesGetString2131821210ItemSenderNickname);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, dataResult);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
