package me.pelbemex;

/**
 * What the vhRouletteStopMessage { } builder may call on the model it adds.
 */
public interface VhRouletteStopMessageBindingModelBuilder {
  VhRouletteStopMessageBindingModelBuilder id(long id);

  VhRouletteStopMessageBindingModelBuilder item(me.pelbemex.model.OpenChatMessage item);

  VhRouletteStopMessageBindingModelBuilder data(me.pelbemex.model.SbRouletteControlData data);
}
