/*
 * Holds the chat message and its donation data for one vh_donation_message row, and hands both to
 * the binding when Epoxy binds the row. The setters record each value and return the model, so the
 * vhDonationMessage block can chain them; setDataBindingVariables pushes them into the layout.
 * equals and hashCode decide whether a rebuilt model differs from the bound one, so a changed item
 * or data triggers a rebind.
 */
package me.pelbemex;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;

/**
 * Epoxy model for the vh_donation_message layout: each attribute is set on the binding as the variable
 * of the same name.
 */
public class VhDonationMessageBindingModel_ extends DataBindingEpoxyModel implements VhDonationMessageBindingModelBuilder {
  private me.pelbemex.model.OpenChatMessage item;

  private me.pelbemex.model.SbDonationData data;

  public VhDonationMessageBindingModel_ item(me.pelbemex.model.OpenChatMessage item) {
    // onMutation runs before the field is stored, so Epoxy can react to a change to a model it has
    // already taken before that change happens.
    onMutation();
    this.item = item;
    return this;
  }

  public VhDonationMessageBindingModel_ data(me.pelbemex.model.SbDonationData data) {
    onMutation();
    this.data = data;
    return this;
  }

  @Override
  public VhDonationMessageBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.vh_donation_message;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with this id, so the throw
    // reports a model and layout that disagree on the first bind rather than leaving the row
    // blank.
    if (!binding.setVariable(BR.item, item)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (me.pelbemex.VhDonationMessageBindingModel_) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.data, data)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (me.pelbemex.VhDonationMessageBindingModel_) but a data variable of that name was not found in the layout.");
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
    if (!(o instanceof VhDonationMessageBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VhDonationMessageBindingModel_ that = (VhDonationMessageBindingModel_) o;
    // Two null items count as equal; otherwise the equals of the message class decides.
    if ((item != null ? !item.equals(that.item) : that.item != null)) {
      return false;
    }
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }
}
