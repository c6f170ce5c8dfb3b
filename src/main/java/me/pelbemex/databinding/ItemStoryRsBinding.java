/*
 * An abstract binding for the item_story_rs layout. It exposes the cover, ad mark, author name,
 * summary and title views, and holds four bindable variables: the item, the curation type, a
 * last-item flag and an ad flag. A subclass binds these through the abstract setters. The getters
 * return the last stored values, and inflate builds an instance from the layout through
 * DataBindingUtil.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.model.CurationType;
import me.pelbemex.model.Story;

public abstract class ItemStoryRsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivStoryAdMark;
    @NonNull
    public final TextView tvAuthorName;
    @NonNull
    public final TextView tvSummary;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected Story mItem;
    @Bindable
    protected CurationType mCurationType;
    @Bindable
    protected Boolean mIsLast;
    @Bindable
    protected Boolean mIsStoryAd;

    /**
     * The seven views arrive in a fixed parameter order, and only the five declared as fields are
     * kept.
     */
    protected ItemStoryRsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView ivAuthorProfile, ImageView ivCover, ImageView ivStoryAdMark,
                                 LinearLayout tvAuthorInfo, TextView tvAuthorName, TextView tvSummary, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivStoryAdMark = ivStoryAdMark;
        this.tvAuthorName = tvAuthorName;
        this.tvSummary = tvSummary;
        this.tvTitle = tvTitle;
    }

    /**
     * Each setter accepts null for its variable.
     */
    public abstract void setItem(@Nullable Story Item);

    @Nullable
    public abstract void setCurationType(@Nullable CurationType curationType);

    @Nullable
    public abstract void setIsLast(@Nullable Boolean isLast);

    @Nullable
    public abstract void setIsStoryAd(@Nullable Boolean isStoryAd);

    public CurationType getCurationType() {
        return mCurationType;
    }

    public Boolean getIsLast() {
        return mIsLast;
    }

    public Boolean getIsStoryAd() {
        return mIsStoryAd;
    }

    public Story getItem() {
        return mItem;
    }

    /**
     * Inflates item_story_rs. When attachToRoot is false, root only supplies layout parameters and
     * the new view is not added to it.
     */
    public static ItemStoryRsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, me.pelbemex.R.layout.item_story_rs, root, attachToRoot);
    }
}
