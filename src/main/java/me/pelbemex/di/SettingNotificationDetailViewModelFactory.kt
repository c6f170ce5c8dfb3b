/*
 * Produces SettingNotificationDetailViewModel for Koin by resolving an Application, a
 * PelbemexService and a SharedPreferences from the owning module's instance registry and passing
 * them to the constructor. Nothing is cached here, so each invocation performs three lookups and
 * builds a new view model.
 */
package me.pelbemex.di

import android.app.Application
import android.content.SharedPreferences
import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.setting.notification.SettingNotificationDetailViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Holds the ModuleDefinition whose koinContext supplies the registry used for every lookup.
 */
internal class SettingNotificationDetailViewModelFactory(
  private val thisModule: ModuleDefinition
)  :Function1<ParameterList, SettingNotificationDetailViewModel> {
  /**
   * Arguments resolve left to right: Application, PelbemexService, then SharedPreferences. Each cast
   * throws ClassCastException if the registry returns another type.
   */
  override fun invoke(it: ParameterList): SettingNotificationDetailViewModel =
      SettingNotificationDetailViewModel(thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", Application::class, null, emptyParameterDefinition())) as
      Application, thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", PelbemexService::class, null, emptyParameterDefinition())) as PelbemexService,
      thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SharedPreferences::class, null, emptyParameterDefinition())) as SharedPreferences)
}
