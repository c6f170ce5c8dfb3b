/*
 * Supplies a function that builds PaymentSuccessViewModel from instances looked up in the registry
 * of the module's context.
 */
package me.pelbemex.di

import android.app.Application
import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.payment.paymentSuccess.PaymentSuccessViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * thisModule is read on every call, so the lookups go to whatever context it holds at that time.
 */
internal class PaymentSuccessViewModelFactory(val thisModule: ModuleDefinition): Function1<ParameterList, PaymentSuccessViewModel> {

    override fun invoke(it: ParameterList): PaymentSuccessViewModel {
        // Takes Application, AppDatabase and PelbemexService in that order; the ParameterList is
        // ignored.
        return PaymentSuccessViewModel(thisModule.koinContext.instanceRegistry.resolve<Application>(InstanceRequest("", Application::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<AppDatabase>(InstanceRequest("", AppDatabase::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<PelbemexService>(InstanceRequest("", PelbemexService::class, null, emptyParameterDefinition())))
    }
}
