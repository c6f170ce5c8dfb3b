/*
 * Abstract binding for a live-stream list item. It exposes the profile picture and nickname views
 * plus four bindable variables: the owning CurationSectionView, the Live being shown, and the
 * first and last flags. The generated Impl supplies the setters, and inflate builds the
 * item_live_lu layout through DataBindingUtil.
 */
package me.pelbemex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLiveLuBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPicture;
    @NonNull
    public final TextView tvNickname;


    /**
     * The section view supplies the item click listener used when the item is tapped.
     */
    @Bindable
    protected me.pelbemex.ui.home.recommendation.CurationSectionView mView;
    @Bindable
    protected me.pelbemex.model.Live mLive;
    /**
     * The boxed Booleans may be null; the Impl treats null as false through safeUnbox.
     */
    @Bindable
    protected Boolean mIsFirst;
    @Bindable
    protected Boolean mIsLast;

    protected ItemLiveLuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivGiftImage
        , ImageView ivPicture
        , TextView tvNickname
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPicture = ivPicture;
        this.tvNickname = tvNickname;
    }
    /**
     * Each setter is abstract so that the Impl can set its own dirty bit and request a rebind.
     */
    public abstract void setView(@Nullable me.pelbemex.ui.home.recommendation.CurationSectionView View);
    public abstract void setLive(@Nullable me.pelbemex.model.Live Live);
    public abstract void setIsFirst(@Nullable Boolean isFirst);
    public abstract void setIsLast(@Nullable Boolean isLast);

    public Boolean getIsFirst() {
        return mIsFirst;
    }

    public Boolean getIsLast() {
        return mIsLast;
    }

    public me.pelbemex.model.Live getLive() {
        return mLive;
    }

    public me.pelbemex.ui.home.recommendation.CurationSectionView getView() {
        return mView;
    }

    /**
     * attachToRoot has its LayoutInflater meaning: when true, the inflated view is added to root.
     */
    public static ItemLiveLuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, me.pelbemex.R.layout.item_live_lu, root, attachToRoot);
    }
}
