package me.pelbemex.di

import android.app.Application
import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.payment.history.PaymentHistoryViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Factory for PaymentHistoryViewModel. It takes nothing from the ParameterList.
 */
internal class PaymentHistoryViewModelDefinition(private val module: ModuleDefinition) : Function1<ParameterList, PaymentHistoryViewModel> {
  /**
   * Here AppDatabase comes before PelbemexService, unlike PaymentViewModel. Positional arguments
   * must follow this constructor's own order. Any cast throws on null or a wrong type.
   */
  override fun invoke(it: ParameterList): PaymentHistoryViewModel = PaymentHistoryViewModel(module.koinContext.instanceRegistry.resolve(InstanceRequest("",
      Application::class, null, emptyParameterDefinition())) as android.app.Application,
      module.koinContext.instanceRegistry.resolve(InstanceRequest("",
      AppDatabase::class, null, emptyParameterDefinition())) as AppDatabase,
      module.koinContext.instanceRegistry.resolve(InstanceRequest("",
      PelbemexService::class, null, emptyParameterDefinition())) as PelbemexService)
}
