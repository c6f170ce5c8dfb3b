package me.pelbemex.ui.chat

import com.airbnb.epoxy.ModelCollector

// The builder for VhNormalUserMessageBindingModel_. The block sees only the builder's setters, so
// a name such as fanName inside it still means the caller's own.
inline fun ModelCollector.vhNormalUserMessage(modelInitializer: VhNormalUserMessageBindingModelBuilder.() -> Unit) {
    add(VhNormalUserMessageBindingModel_().apply { modelInitializer() })
}
