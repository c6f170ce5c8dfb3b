/*
 * Declares the bound variables for a row of up to three users and a section view. The class
 * exposes no view fields, and instances are created through inflate with the item_user_ur_rank
 * layout.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ItemUserUrRankBinding extends ViewDataBinding {
    // variables
    protected me.pelbemex.model.UserInfo mUser1;
    protected me.pelbemex.model.UserInfo mUser2;
    protected me.pelbemex.model.UserInfo mUser3;
    protected me.pelbemex.ui.home.recommendation.CurationSectionView mView;

    /**
     * No views are passed in, so the constructor only forwards to ViewDataBinding.
     */
    protected ItemUserUrRankBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Setters are abstract; the getters below return the stored values without triggering a
     * rebind.
     */
    public abstract void setUser1(@Nullable me.pelbemex.model.UserInfo User1);
    public abstract void setUser2(@Nullable me.pelbemex.model.UserInfo User2);
    public abstract void setUser3(@Nullable me.pelbemex.model.UserInfo User3);
    public abstract void setView(@Nullable me.pelbemex.ui.home.recommendation.CurationSectionView View);

    public me.pelbemex.model.UserInfo getUser1() {
        return mUser1;
    }

    public me.pelbemex.model.UserInfo getUser2() {
        return mUser2;
    }

    public me.pelbemex.model.UserInfo getUser3() {
        return mUser3;
    }

    public me.pelbemex.ui.home.recommendation.CurationSectionView getView() {
        return mView;
    }

    /**
     * DataBindingUtil.inflate returns the binding registered for this layout; attachToRoot has the
     * usual LayoutInflater meaning.
     */
    public static ItemUserUrRankBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, me.pelbemex.R.layout.item_user_ur_rank, root, attachToRoot);
    }
}
