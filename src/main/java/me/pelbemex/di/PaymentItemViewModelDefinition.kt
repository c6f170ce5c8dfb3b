/*
 * Creates a PaymentItemViewModel from two dependencies, an Application and a PelbemexService. Each
 * is fetched by class from the Koin instance registry of the wrapped module and cast to the
 * constructor's parameter type.
 */
package me.pelbemex.di

import android.app.Application
import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.payment.PaymentItemViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Holds only the module reference and caches nothing between calls, so each invoke performs both
 * lookups again.
 */
internal class PaymentItemViewModelDefinition(private val module: ModuleDefinition) : Function1<ParameterList, PaymentItemViewModel> {
  /**
   * Resolves Application, then PelbemexService. A failed cast on the first stops the second lookup.
   */
  override fun invoke(it: ParameterList): PaymentItemViewModel = PaymentItemViewModel(module.koinContext.instanceRegistry.resolve(InstanceRequest("",
      Application::class, null, emptyParameterDefinition())) as android.app.Application,
      module.koinContext.instanceRegistry.resolve(InstanceRequest("",
      PelbemexService::class, null, emptyParameterDefinition())) as PelbemexService)
}
