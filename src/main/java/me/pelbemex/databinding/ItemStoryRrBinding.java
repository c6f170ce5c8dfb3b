/*
 * Declares the binding for the item_story_rr layout. It exposes public handles to the cover, rank
 * and title views, plus item, ad-flag, rank and curation-type variables that a concrete subclass
 * binds through the abstract setters. inflate builds an instance through DataBindingUtil, and each
 * getter returns whatever the last setter stored.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.common.SquareImageView;
import me.pelbemex.model.CurationType;
import me.pelbemex.model.Story;

public abstract class ItemStoryRrBinding extends ViewDataBinding {
    @NonNull
    public final SquareImageView ivCover;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected Story mItem;
    @Bindable
    protected Boolean mIsStoryAd;
    @Bindable
    protected Integer mRank;

    protected CurationType mCurationType;

    /**
     * Receives the three views the subclass pulled from the layout and exposes them as final
     * public fields.
     */
    protected ItemStoryRrBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 SquareImageView ivCover, TextView tvRank, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvRank = tvRank;
        this.tvTitle = tvTitle;
    }

    public abstract void setItem(@Nullable Story Item);

    @Nullable
    public abstract void setCurationType(@Nullable CurationType curationType);

    @Nullable
    public abstract void setIsStoryAd(@Nullable Boolean isStoryAd);

    @Nullable
    public abstract void setRank(@Nullable Integer rank);

    public CurationType getCurationType() {
        return mCurationType;
    }

    public Boolean getIsStoryAd() {
        return mIsStoryAd;
    }

    public Story getItem() {
        return mItem;
    }

    public Integer getRank() {
        return mRank;
    }

    /**
     * Inflates item_story_rr and returns its binding. attachToRoot decides whether the new view is
     * added to root.
     */
    public static ItemStoryRrBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, me.pelbemex.R.layout.item_story_rr, root, attachToRoot);
    }
}
