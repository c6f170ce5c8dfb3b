package me.pelbemex

import com.airbnb.epoxy.ModelCollector

// Builders for the vh_* models that OpenChatController adds: each makes the model, lets the block
// set it up and adds it to the controller.

inline fun ModelCollector.vhAdminMessage(modelInitializer: VhAdminMessageBindingModelBuilder.() -> Unit) {
    add(VhAdminMessageBindingModel_().apply { modelInitializer() })
}

inline fun ModelCollector.vhDonationMessage(modelInitializer: VhDonationMessageBindingModelBuilder.() -> Unit) {
    add(VhDonationMessageBindingModel_().apply { modelInitializer() })
}

inline fun ModelCollector.vhNoticeMessage(modelInitializer: VhNoticeMessageBindingModelBuilder.() -> Unit) {
    add(VhNoticeMessageBindingModel_().apply { modelInitializer() })
}

inline fun ModelCollector.vhRouletteStopMessage(modelInitializer: VhRouletteStopMessageBindingModelBuilder.() -> Unit) {
    add(VhRouletteStopMessageBindingModel_().apply { modelInitializer() })
}
