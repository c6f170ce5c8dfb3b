package me.pelbemex;

/**
 * What the vhDonationMessage { } builder may call on the model it adds.
 */
public interface VhDonationMessageBindingModelBuilder {
  VhDonationMessageBindingModelBuilder id(long id);

  VhDonationMessageBindingModelBuilder item(me.pelbemex.model.OpenChatMessage item);

  VhDonationMessageBindingModelBuilder data(me.pelbemex.model.SbDonationData data);
}
