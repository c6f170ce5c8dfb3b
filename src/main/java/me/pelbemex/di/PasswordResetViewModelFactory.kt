package me.pelbemex.di

import android.app.Application
import android.content.SharedPreferences
import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.account.forgot.PasswordResetViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Builds PasswordResetViewModel from an Application, SharedPreferences and PelbemexService.
 */
internal class PasswordResetViewModelFactory(
  private val thisModule: ModuleDefinition
)  :Function1<ParameterList, PasswordResetViewModel> {
  /**
   * The lookups run in constructor order. Here SharedPreferences comes before PelbemexService,
   * unlike in the notification settings factory, so keep this order when editing.
   */
  override fun invoke(it: ParameterList): PasswordResetViewModel =
      PasswordResetViewModel(thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", Application::class, null, emptyParameterDefinition())) as
      Application, thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SharedPreferences::class, null, emptyParameterDefinition())) as
      SharedPreferences, thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", PelbemexService::class, null, emptyParameterDefinition())) as PelbemexService)
}
