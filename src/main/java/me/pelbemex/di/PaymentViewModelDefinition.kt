/*
 * Produces a PaymentViewModel by resolving an Application, a PelbemexService and an AppDatabase
 * through the wrapped module's Koin instance registry. It makes one request per class with no
 * parameters and feeds the cast results to the constructor. The definition keeps no state beyond
 * the module, so every invocation performs all three lookups afresh.
 */
package me.pelbemex.di

import android.app.Application
import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.payment.PaymentViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class PaymentViewModelDefinition(private val module: ModuleDefinition) : Function1<ParameterList, PaymentViewModel> {
  /**
   * Argument order must match the constructor: Application, PelbemexService, AppDatabase. Each cast
   * throws on null or a wrong type.
   */
  override fun invoke(it: ParameterList): PaymentViewModel = PaymentViewModel(module.koinContext.instanceRegistry.resolve(InstanceRequest("",
      Application::class, null, emptyParameterDefinition())) as android.app.Application,
      module.koinContext.instanceRegistry.resolve(InstanceRequest("",
      PelbemexService::class, null, emptyParameterDefinition())) as PelbemexService,
      module.koinContext.instanceRegistry.resolve(InstanceRequest("",
      AppDatabase::class, null, emptyParameterDefinition())) as AppDatabase)
}
