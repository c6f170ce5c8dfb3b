/*
 * Holds the bound views of a chat layout, plus a fragment and a view model for use in binding
 * expressions. Subclasses must supply setFragment and setVm, and the getters return whatever
 * mFragment and mVm currently hold.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOpenChatBinding extends ViewDataBinding {

    public final android.view.View dottedLine;
    public final android.widget.EditText etMessage;
    public final android.widget.ImageView ivDonation;
    public final android.widget.ImageView ivExit;
    public final android.widget.ImageView ivNotice;
    public final android.widget.ImageView ivOperatorProfile;
    public final android.widget.ImageView ivRoulette;
    public final android.widget.ImageView ivSkinUserPicture;
    public final android.widget.TextView tvBody;
    public final android.widget.TextView tvHeader;
    public final android.widget.TextView tvOperatorNickname;
    /**
     * Protected so subclass binding code can write these fields and read them while binding; both
     * are null until set.
     */
    protected me.pelbemex.ui.chat.OpenChatFragment mFragment;
    protected me.pelbemex.ui.chat.OpenChatViewModel mVm;

    protected FragmentOpenChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clHeader, androidx.constraintlayout.widget.ConstraintLayout clOperator, androidx.constraintlayout.widget.ConstraintLayout clRoomInfo, android.view.View dottedLine, android.widget.EditText etMessage, android.widget.ImageView ivDonation, android.widget.ImageView ivExit, android.widget.ImageView ivNotice, android.widget.ImageView ivOperatorProfile, android.widget.ImageView ivRoulette, android.widget.ImageView ivSkinUserPicture, androidx.recyclerview.widget.RecyclerView rvMessages, android.widget.TextView tvBody, android.widget.TextView tvHeader, android.widget.TextView tvOperatorNickname) {
        // _localFieldCount tells ViewDataBinding how many observable fields a subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.dottedLine = dottedLine;
        this.etMessage = etMessage;
        this.ivDonation = ivDonation;
        this.ivExit = ivExit;
        this.ivNotice = ivNotice;
        this.ivOperatorProfile = ivOperatorProfile;
        this.ivRoulette = ivRoulette;
        this.ivSkinUserPicture = ivSkinUserPicture;
        this.tvBody = tvBody;
        this.tvHeader = tvHeader;
        this.tvOperatorNickname = tvOperatorNickname;
    }

    /**
     * The parameter is marked nullable, so implementations must accept null.
     */
    public abstract void setFragment(@Nullable me.pelbemex.ui.chat.OpenChatFragment Fragment);

    public abstract void setVm(@Nullable me.pelbemex.ui.chat.OpenChatViewModel Vm);

    /**
     * Returns null until a fragment has been stored.
     */
    public me.pelbemex.ui.chat.OpenChatFragment getFragment() {
        return mFragment;
    }

    public me.pelbemex.ui.chat.OpenChatViewModel getVm() {
        return mVm;
    }
}
