package me.pelbemex;

/**
 * What the vhNoticeMessage { } builder may call on the model it adds.
 */
public interface VhNoticeMessageBindingModelBuilder {
  VhNoticeMessageBindingModelBuilder id(CharSequence key);

  VhNoticeMessageBindingModelBuilder notice(String notice);
}
