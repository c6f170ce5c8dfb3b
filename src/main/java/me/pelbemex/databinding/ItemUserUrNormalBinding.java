/*
 * Holds the view fields and bound variables for a row showing up to two users, each with a
 * container, picture, nickname and rank text, plus a section view that receives clicks. Subclasses
 * supply the setters and the binding logic. Instances are created through inflate, which hands the
 * item_user_ur_normal layout to DataBindingUtil.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ItemUserUrNormalBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clUser4Container;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clUser5Container;
    @NonNull
    public final android.widget.ImageView ivPicture1;
    @NonNull
    public final android.widget.ImageView ivPicture2;
    @NonNull
    public final android.widget.TextView tvNickname1;
    @NonNull
    public final android.widget.TextView tvNickname2;
    @NonNull
    public final android.widget.TextView tvRank1;
    @NonNull
    public final android.widget.TextView tvRank2;
    // variables
    protected me.pelbemex.model.UserInfo mUser2;
    /**
     * The variables are protected so subclass setters can write them directly; the getters below
     * only read them and never trigger a rebind.
     */
    protected java.lang.Integer mRank1;
    protected me.pelbemex.model.UserInfo mUser1;
    protected me.pelbemex.ui.home.recommendation.CurationSectionView mView;
    protected java.lang.Integer mRank2;

    /**
     * The view arguments arrive already cast from the subclass's binding array; this constructor
     * only stores them in the final fields.
     */
    protected ItemUserUrNormalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clUser4Container
        , androidx.constraintlayout.widget.ConstraintLayout clUser5Container
        , android.widget.ImageView ivPicture1
        , android.widget.ImageView ivPicture2
        , android.widget.TextView tvNickname1
        , android.widget.TextView tvNickname2
        , android.widget.TextView tvRank1
        , android.widget.TextView tvRank2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clUser4Container = clUser4Container;
        this.clUser5Container = clUser5Container;
        this.ivPicture1 = ivPicture1;
        this.ivPicture2 = ivPicture2;
        this.tvNickname1 = tvNickname1;
        this.tvNickname2 = tvNickname2;
        this.tvRank1 = tvRank1;
        this.tvRank2 = tvRank2;
    }
    /**
     * In the shown implementation each setter also records a dirty bit and schedules a rebind
     * besides storing the value.
     */
    public abstract void setUser2(@Nullable me.pelbemex.model.UserInfo User2);
    public abstract void setRank1(@Nullable java.lang.Integer Rank1);
    public abstract void setUser1(@Nullable me.pelbemex.model.UserInfo User1);
    public abstract void setView(@Nullable me.pelbemex.ui.home.recommendation.CurationSectionView View);
    public abstract void setRank2(@Nullable java.lang.Integer Rank2);

    public java.lang.Integer getRank1() {
        return mRank1;
    }

    public java.lang.Integer getRank2() {
        return mRank2;
    }

    public me.pelbemex.model.UserInfo getUser1() {
        return mUser1;
    }

    public me.pelbemex.model.UserInfo getUser2() {
        return mUser2;
    }

    public me.pelbemex.ui.home.recommendation.CurationSectionView getView() {
        return mView;
    }

    /**
     * DataBindingUtil.inflate returns the binding registered for this layout; attachToRoot has the
     * usual LayoutInflater meaning.
     */
    public static ItemUserUrNormalBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, me.pelbemex.R.layout.item_user_ur_normal, root, attachToRoot);
    }
}
