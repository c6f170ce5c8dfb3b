/*
 * A chainable Epoxy model for one user chat message. Each setter calls onMutation before writing a
 * field, so Epoxy can check that the model is still open to change. equals and hashCode let
 * Epoxy's diffing decide whether a row must rebind.
 */
package me.pelbemex.ui.chat;

import me.pelbemex.R;

/**
 * Epoxy model for the vh_normal_user_message layout: the setters below fill the fields that
 * VhNormalUserMessageBindingModel.setDataBindingVariables hands to the binding.
 */
public class VhNormalUserMessageBindingModel_ extends VhNormalUserMessageBindingModel implements VhNormalUserMessageBindingModelBuilder {
  public VhNormalUserMessageBindingModel_ item(me.pelbemex.model.OpenChatMessage item) {
    onMutation();
    super.item = item;
    return this;
  }

  public VhNormalUserMessageBindingModel_ fanName(String fanName) {
    onMutation();
    // fanName goes through the superclass setter, while item and onClickCallback are written to
    // the fields directly.
    super.setFanName(fanName);
    return this;
  }

  public VhNormalUserMessageBindingModel_ onClickCallback(kotlin.jvm.functions.Function0<kotlin.Unit> onClickCallback) {
    onMutation();
    super.onClickCallback = onClickCallback;
    return this;
  }

  @Override
  public VhNormalUserMessageBindingModel_ id(long id) {
    // Narrows the return type so id(...) keeps the chain on this class.
    super.id(id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.vh_normal_user_message;
  }

  /**
   * Listeners count only by being set or not, so a new lambda alone does not rebind the row.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VhNormalUserMessageBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VhNormalUserMessageBindingModel_ that = (VhNormalUserMessageBindingModel_) o;
    // Items are compared with their own equals, and two nulls count as equal.
    if ((item != null ? !item.equals(that.item) : that.item != null)) {
      return false;
    }
    if ((getFanName() != null ? !getFanName().equals(that.getFanName()) : that.getFanName() != null)) {
      return false;
    }
    if ((onClickCallback == null) != (that.onClickCallback == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (getFanName() != null ? getFanName().hashCode() : 0);
    // Adds only 1 or 0 for the callback, matching equals, which compares only whether a callback
    // is set.
    result = 31 * result + (onClickCallback != null ? 1 : 0);
    return result;
  }
}
