package me.pelbemex;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;

/**
 * Epoxy model for the vh_admin_message layout: each attribute is set on the binding as the variable
 * of the same name.
 */
public class VhAdminMessageBindingModel_ extends DataBindingEpoxyModel implements VhAdminMessageBindingModelBuilder {
  private String message;

  public VhAdminMessageBindingModel_ message(String message) {
    onMutation();
    this.message = message;
    return this;
  }

  @Override
  public VhAdminMessageBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.vh_admin_message;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.message, message)) {
      throw new IllegalStateException("The attribute message was defined in your data binding model (me.pelbemex.VhAdminMessageBindingModel_) but a data variable of that name was not found in the layout.");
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
    if (!(o instanceof VhAdminMessageBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VhAdminMessageBindingModel_ that = (VhAdminMessageBindingModel_) o;
    if ((message != null ? !message.equals(that.message) : that.message != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (message != null ? message.hashCode() : 0);
    return result;
  }
}
