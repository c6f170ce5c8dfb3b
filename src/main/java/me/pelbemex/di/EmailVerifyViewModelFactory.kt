package me.pelbemex.di

import android.app.Application
import android.content.SharedPreferences
import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.account.verify.EmailVerifyViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Builds EmailVerifyViewModel from the same three dependencies as the password reset screen.
 */
internal class EmailVerifyViewModelFactory(
  private val thisModule: ModuleDefinition
)  :Function1<ParameterList, EmailVerifyViewModel> {
  /**
   * The arguments follow constructor order: Application, SharedPreferences, PelbemexService. Each is
   * looked up by type, and its cast throws ClassCastException on a mismatched instance.
   */
  override fun invoke(it: ParameterList): EmailVerifyViewModel =
      EmailVerifyViewModel(thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", Application::class, null, emptyParameterDefinition())) as
      Application, thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SharedPreferences::class, null, emptyParameterDefinition())) as
      SharedPreferences, thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", PelbemexService::class, null, emptyParameterDefinition())) as PelbemexService)
}
