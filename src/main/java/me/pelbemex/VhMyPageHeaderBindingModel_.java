/*
 * Carries a user, a click listener and a text for one vh_my_page_header row, and sets them on the
 * binding when Epoxy binds it. Each setter stores its value after onMutation and returns this for
 * chaining, and id takes a CharSequence key. equals and hashCode compare user and text by value
 * but the listener only by presence, and they agree with each other, so equal models also hash
 * alike.
 */
package me.pelbemex;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;

/**
 * Epoxy model for the vh_my_page_header layout: each attribute is set on the binding as the variable
 * of the same name.
 */
public class VhMyPageHeaderBindingModel_ extends DataBindingEpoxyModel {
  private me.pelbemex.model.dto.UserDto user;

  private android.view.View.OnClickListener clickListener;

  private String text;

  public VhMyPageHeaderBindingModel_ user(me.pelbemex.model.dto.UserDto user) {
    onMutation();
    this.user = user;
    return this;
  }

  public VhMyPageHeaderBindingModel_ clickListener(android.view.View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public VhMyPageHeaderBindingModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public VhMyPageHeaderBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.vh_my_page_header;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // The variables are set in a fixed order, and the first one the layout lacks throws, so any
    // variables after it are left unset.
    if (!binding.setVariable(BR.user, user)) {
      throw new IllegalStateException("The attribute user was defined in your data binding model (me.pelbemex.VhMyPageHeaderBindingModel_) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.clickListener, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (me.pelbemex.VhMyPageHeaderBindingModel_) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.text, text)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (me.pelbemex.VhMyPageHeaderBindingModel_) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Listeners count only by being set or not, so a new lambda alone does not rebind the row.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VhMyPageHeaderBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VhMyPageHeaderBindingModel_ that = (VhMyPageHeaderBindingModel_) o;
    if ((user != null ? !user.equals(that.user) : that.user != null)) {
      return false;
    }
    // Example: the old model has listener A and the new one has listener B, with the same user and
    // text; both are non-null, so this check passes and the row is not rebound, while null against
    // non-null does count as a difference.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (user != null ? user.hashCode() : 0);
    // Adds 1 for a set listener and 0 for none, which mirrors the presence test in equals.
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }
}
