/*
 * Binds one MyStory and a click listener into a vh_my_story_list row. The setters store values
 * that setDataBindingVariables later hands to the binding, and equals with hashCode let Epoxy
 * decide whether a rebuilt model needs a rebind. Unlike the other models here, its id is formed
 * from a sequence of numbers.
 */
package me.pelbemex;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;

/**
 * Epoxy model for the vh_my_story_list layout: each attribute is set on the binding as the variable
 * of the same name.
 */
public class VhMyStoryListBindingModel_ extends DataBindingEpoxyModel {
  private me.pelbemex.model.MyStory item;

  private android.view.View.OnClickListener clickListener;

  public VhMyStoryListBindingModel_ item(me.pelbemex.model.MyStory item) {
    onMutation();
    this.item = item;
    return this;
  }

  public VhMyStoryListBindingModel_ clickListener(android.view.View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public VhMyStoryListBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.vh_my_story_list;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.item, item)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (me.pelbemex.VhMyStoryListBindingModel_) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.clickListener, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (me.pelbemex.VhMyStoryListBindingModel_) but a data variable of that name was not found in the layout.");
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
    if (!(o instanceof VhMyStoryListBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VhMyStoryListBindingModel_ that = (VhMyStoryListBindingModel_) o;
    // A story that is not equal to the old one forces a rebind, whatever the listener is.
    if ((item != null ? !item.equals(that.item) : that.item != null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (item != null ? item.hashCode() : 0);
    // With story x and a listener set, the result is 31 * (31 * s + x.hashCode()) + 1, where s is
    // the superclass hash; dropping the listener changes only the final 1 to 0.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }
}
