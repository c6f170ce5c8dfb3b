package me.pelbemex;

/**
 * What the vhAdminMessage { } builder may call on the model it adds.
 */
public interface VhAdminMessageBindingModelBuilder {
  VhAdminMessageBindingModelBuilder id(CharSequence key);

  VhAdminMessageBindingModelBuilder message(String message);
}
