/*
 * Abstract binding for a story row with a cover image, a title and two labels. Its public view
 * fields are assigned once in the constructor. Its protected fields hold the bound variables,
 * including flags for the row's first and last position, for a concrete subclass to apply.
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

public abstract class ItemStoryWfBinding extends ViewDataBinding {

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

    protected ItemStoryWfBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount
        , ImageView ivCover
        , TextView tvOriginal
        , TextView tvTapNovel
        , TextView tvTitle
        ) {
        // Passes the root and local field count to ViewDataBinding, then keeps the four views so
        // that callers can reach them directly.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvOriginal = tvOriginal;
        this.tvTapNovel = tvTapNovel;
        this.tvTitle = tvTitle;
    }
}
