/*
 * Creates a SettingViewModel by resolving four dependencies, Application, AppDatabase,
 * PelbemexService and SharedPreferences, from the module's Koin instance registry, with one lookup
 * per constructor argument, evaluated left to right.
 */
package me.pelbemex.di

import android.app.Application
import android.content.SharedPreferences
import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.setting.SettingViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Holds only the ModuleDefinition; invoke ignores its ParameterList and passes an empty parameter
 * definition to every request, so no per-call data reaches the view model.
 */
class SettingViewModelDefinition(private val module: ModuleDefinition) : Function1<ParameterList, SettingViewModel> {
  /**
   * Order is Application, AppDatabase, PelbemexService, SharedPreferences; each KClass must match
   * its constructor position.
   */
  override fun invoke(it: ParameterList) = SettingViewModel(
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", Application::class, null, emptyParameterDefinition())),
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", AppDatabase::class, null, emptyParameterDefinition())),
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", PelbemexService::class, null, emptyParameterDefinition())),
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", SharedPreferences::class, null, emptyParameterDefinition())))
}
