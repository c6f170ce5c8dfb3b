/*
 * A chainable Epoxy model for one row of the user's community list: an item plus three click
 * listeners. Each setter calls onMutation before writing, so Epoxy can check that the model may
 * still change. equals and hashCode drive Epoxy's diffing: they compare the item in full but
 * compare each listener only by whether it is set.
 */
package me.pelbemex.ui.mypage.community;

import me.pelbemex.R;

/**
 * Epoxy model for the vh_my_community_list layout: the setters below fill the fields that
 * VhMyCommunityListBindingModel.setDataBindingVariables hands to the binding.
 */
public class VhMyCommunityListBindingModel_ extends VhMyCommunityListBindingModel {
  /**
   * The item is written straight into the superclass field, which setDataBindingVariables binds.
   */
  public VhMyCommunityListBindingModel_ item(me.pelbemex.model.Community item) {
    onMutation();
    super.item = item;
    return this;
  }

  /**
   * The row click, the dot click and the like click each get their own listener, and each is
   * compared in equals by presence only.
   */
  public VhMyCommunityListBindingModel_ clickListener(android.view.View.OnClickListener clickListener) {
    onMutation();
    super.clickListener = clickListener;
    return this;
  }

  public VhMyCommunityListBindingModel_ dotClickListener(android.view.View.OnClickListener dotClickListener) {
    onMutation();
    super.dotClickListener = dotClickListener;
    return this;
  }

  public VhMyCommunityListBindingModel_ likeClickListener(android.view.View.OnClickListener likeClickListener) {
    onMutation();
    super.likeClickListener = likeClickListener;
    return this;
  }

  @Override
  public VhMyCommunityListBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.vh_my_community_list;
  }

  /**
   * Listeners count only by being set or not, so a new lambda alone does not rebind the row.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VhMyCommunityListBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VhMyCommunityListBindingModel_ that = (VhMyCommunityListBindingModel_) o;
    if ((item != null ? !item.equals(that.item) : that.item != null)) {
      return false;
    }
    // Replacing one non-null listener with another keeps the models equal, so Epoxy does not
    // rebind just for that change.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((dotClickListener == null) != (that.dotClickListener == null)) {
      return false;
    }
    if ((likeClickListener == null) != (that.likeClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (item != null ? item.hashCode() : 0);
    // Each listener adds 1 or 0, so the hash stays consistent with the presence-only checks in
    // equals.
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (dotClickListener != null ? 1 : 0);
    result = 31 * result + (likeClickListener != null ? 1 : 0);
    return result;
  }
}
