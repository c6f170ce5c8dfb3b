/*
 * Supplies a SettingNotificationViewModel built from an Application, a PelbemexService and
 * SharedPreferences. Each is obtained by class from the wrapped module's Koin instance registry
 * and cast to its constructor type.
 */
package me.pelbemex.di

import android.app.Application
import android.content.SharedPreferences
import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.setting.notification.SettingNotificationViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Keeps only the module, so each invoke runs a fresh set of three lookups and the view model
 * receives whatever the registry yields at that moment.
 */
internal class SettingNotificationViewModelDefinition(private val module: ModuleDefinition) : Function1<ParameterList, SettingNotificationViewModel> {
  /**
   * The order Application, PelbemexService, SharedPreferences must match the constructor. Each cast
   * throws on null or a wrong type.
   */
  override fun invoke(it: ParameterList): SettingNotificationViewModel = SettingNotificationViewModel(module.koinContext.instanceRegistry.resolve(InstanceRequest("",
      Application::class, null, emptyParameterDefinition())) as android.app.Application,
      module.koinContext.instanceRegistry.resolve(InstanceRequest("",
      PelbemexService::class, null, emptyParameterDefinition())) as PelbemexService,
      module.koinContext.instanceRegistry.resolve(InstanceRequest("",
      SharedPreferences::class, null, emptyParameterDefinition())) as SharedPreferences)
}
