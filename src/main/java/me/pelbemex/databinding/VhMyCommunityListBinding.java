/*
 * Declares the views and variables of a community list row. Twelve views are exposed as public
 * final fields. Three click listeners, the Community item and a showMore flag are held in
 * protected fields for a subclass to bind.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import me.pelbemex.model.Community;

public abstract class VhMyCommunityListBinding extends ViewDataBinding {
    public final ConstraintLayout clContentContainer;
    public final ImageView ivComment;
    public final ImageView ivLike;
    public final ImageView ivPicture;
    public final ImageView ivProfile;
    public final LinearLayout llPinContainer;
    public final TextView tvCommentCount;
    public final TextView tvCreated;
    public final TextView tvLike;
    public final TextView tvLikeCount;
    public final TextView tvNickname;
    public final TextView tvShowMore;
    protected View.OnClickListener mClickListener;
    protected View.OnClickListener mDotClickListener;
    protected Community mItem;
    protected View.OnClickListener mLikeClickListener;
    /**
     * This is a boxed Boolean, so it can be null as well as true or false.
     */
    protected Boolean mShowMore;

    /**
     * Fourteen views are passed in, but clContainer and tvContents are not stored, so only the
     * other twelve can be reached through this class.
     */
    protected VhMyCommunityListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContainer, ConstraintLayout clContentContainer, ImageView ivComment, ImageView ivLike, ImageView ivPicture, ImageView ivProfile, LinearLayout llPinContainer, TextView tvCommentCount, TextView tvContents, TextView tvCreated, TextView tvLike, TextView tvLikeCount, TextView tvNickname, TextView tvShowMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContentContainer = clContentContainer;
        this.ivComment = ivComment;
        this.ivLike = ivLike;
        this.ivPicture = ivPicture;
        this.ivProfile = ivProfile;
        this.llPinContainer = llPinContainer;
        this.tvCommentCount = tvCommentCount;
        this.tvCreated = tvCreated;
        this.tvLike = tvLike;
        this.tvLikeCount = tvLikeCount;
        this.tvNickname = tvNickname;
        this.tvShowMore = tvShowMore;
    }
}
