/*
 * Abstract binding for a ranked story row. It holds public references to the views that a subclass
 * binds, and protected fields for the four bound variables, which the concrete binding fills
 * through its setters. The constructor passes the root and local field count to ViewDataBinding
 * and keeps seven of the views it receives.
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

public abstract class ItemStorySrBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivStoryAdMark;
    @NonNull
    public final TextView tvAuthorName;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TextView tvSummary;
    @NonNull
    public final TextView tvTapCount;
    @NonNull
    public final TextView tvTitle;
    // variables
    protected Story mItem;
    protected CurationType mCurationType;
    /**
     * This is nullable. The concrete binding turns it into the rank label's text.
     */
    protected Integer mRank;
    protected Boolean mIsStoryAd;

    protected ItemStorySrBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount
        , ImageView iconKind
        , ImageView ivCover
        , ImageView ivStoryAdMark
        , TextView tvAuthorName
        , TextView tvRank
        , TextView tvSummary
        , TextView tvTapCount
        , TextView tvTitle
        ) {
        // After this call the view fields are final, so callers can read them directly without any
        // null check.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivStoryAdMark = ivStoryAdMark;
        this.tvAuthorName = tvAuthorName;
        this.tvRank = tvRank;
        this.tvSummary = tvSummary;
        this.tvTapCount = tvTapCount;
        this.tvTitle = tvTitle;
    }
}
