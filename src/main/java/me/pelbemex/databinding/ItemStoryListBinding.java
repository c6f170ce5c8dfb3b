/*
 * Holds the typed views of one story list row and the Story it displays. The constructor stores
 * each view in its final field in parameter order, so callers must pass them in exactly that
 * order. setItem is left to a subclass, and getItem returns mItem as stored, which is null until
 * something assigns it.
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

import me.pelbemex.model.Story;

/**
 * One story row of the story list. Views are assigned in parameter order.
 */
public abstract class ItemStoryListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAuthorProfile;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final LinearLayout containerStoryInfo;
    @NonNull
    public final TextView tvAuthorName;
    @NonNull
    public final TextView tvTapCount;
    @NonNull
    public final TextView tvTapNovel;
    @NonNull
    public final TextView tvTitle;

    /**
     * Protected so a subclass can assign it directly.
     */
    @Bindable
    protected Story mItem;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * by it.
     */
    protected ItemStoryListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAuthorProfile
        , ImageView ivCover
        , LinearLayout containerStoryInfo
        , TextView tvAuthorName
        , TextView tvTapCount
        , TextView tvTapNovel
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAuthorProfile = ivAuthorProfile;
        this.ivCover = ivCover;
        this.containerStoryInfo = containerStoryInfo;
        this.tvAuthorName = tvAuthorName;
        this.tvTapCount = tvTapCount;
        this.tvTapNovel = tvTapNovel;
        this.tvTitle = tvTitle;
    }
    public abstract void setItem(@Nullable Story Item);

    public Story getItem() {
        return mItem;
    }
}
