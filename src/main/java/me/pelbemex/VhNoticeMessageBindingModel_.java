package me.pelbemex;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;

/**
 * Epoxy model for the vh_notice_message layout: each attribute is set on the binding as the variable
 * of the same name.
 */
public class VhNoticeMessageBindingModel_ extends DataBindingEpoxyModel implements VhNoticeMessageBindingModelBuilder {
  private String notice;

  public VhNoticeMessageBindingModel_ notice(String notice) {
    onMutation();
    this.notice = notice;
    return this;
  }

  @Override
  public VhNoticeMessageBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.vh_notice_message;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.notice, notice)) {
      throw new IllegalStateException("The attribute notice was defined in your data binding model (me.pelbemex.VhNoticeMessageBindingModel_) but a data variable of that name was not found in the layout.");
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
    if (!(o instanceof VhNoticeMessageBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VhNoticeMessageBindingModel_ that = (VhNoticeMessageBindingModel_) o;
    if ((notice != null ? !notice.equals(that.notice) : that.notice != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (notice != null ? notice.hashCode() : 0);
    return result;
  }
}
