package me.pelbemex.ui.chat;

/**
 * What the vhNormalUserMessage { } builder may call on the model it adds.
 */
public interface VhNormalUserMessageBindingModelBuilder {
  VhNormalUserMessageBindingModelBuilder id(long id);

  VhNormalUserMessageBindingModelBuilder item(me.pelbemex.model.OpenChatMessage item);

  VhNormalUserMessageBindingModelBuilder fanName(String fanName);

  VhNormalUserMessageBindingModelBuilder onClickCallback(kotlin.jvm.functions.Function0<kotlin.Unit> onClickCallback);
}
