/*
 * Wires SettingInitialTabViewModel into Koin by resolving its two dependencies from the module's
 * instance registry and handing them to the constructor whenever this factory is invoked.
 */
package me.pelbemex.di

import android.app.Application
import android.content.SharedPreferences
import me.pelbemex.ui.setting.initialTab.SettingInitialTabViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Supplies SettingInitialTabViewModel with an Application and SharedPreferences. Unlike the
 * notification settings screen, it takes no PelbemexService.
 */
internal class SettingInitialTabViewModelFactory(
  private val thisModule: ModuleDefinition
)  :Function1<ParameterList, SettingInitialTabViewModel> {
  /**
   * Application is resolved before SharedPreferences, following the constructor's parameter order;
   * either cast throws ClassCastException if the registry hands back another type.
   */
  override fun invoke(it: ParameterList): SettingInitialTabViewModel =
      SettingInitialTabViewModel(thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", Application::class, null, emptyParameterDefinition())) as
      Application, thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SharedPreferences::class, null, emptyParameterDefinition())) as
      SharedPreferences)
}
