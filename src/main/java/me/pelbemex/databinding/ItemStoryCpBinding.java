/*
 * Holds a story card's cover image and three text views as public final fields. It also holds five
 * variables: the story, its curation type, and ad, first and last flags. The only code here is the
 * constructor, which stores the views it is given.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.model.CurationType;
import me.pelbemex.model.Story;

/**
 * The CP card: the WF card's views and variables, shown on the CP section's gradient.
 */
public abstract class ItemStoryCpBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvOriginal;
    @NonNull
    public final TextView tvTapNovel;
    @NonNull
    public final TextView tvTitle;
    // variables
    protected Story mItem;
    protected CurationType mCurationType;
    protected Boolean mIsStoryAd;
    protected Boolean mIsFirst;
    protected Boolean mIsLast;

    protected ItemStoryCpBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount
        , ImageView ivCover
        , TextView tvOriginal
        , TextView tvTapNovel
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvOriginal = tvOriginal;
        this.tvTapNovel = tvTapNovel;
        this.tvTitle = tvTitle;
    }
}
