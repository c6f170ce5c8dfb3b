/*
 * Builds a HomeViewModel for the dependency container by looking up each constructor argument in
 * the Koin instance registry of the module it was given. The ModuleDefinition passed at
 * construction supplies the context, and invoke resolves the four dependencies left to right, in
 * argument order, on every call.
 */
package me.pelbemex.di

import android.app.Application
import android.content.SharedPreferences
import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.home.HomeViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Acts as a factory function; invoke never reads the ParameterList it receives, so parameters
 * supplied by a caller have no effect on the view model.
 */
class HomeViewModelDefinition(private val module: ModuleDefinition) : Function1<ParameterList, HomeViewModel> {
  /**
   * Order is Application, PelbemexService, AppDatabase, SharedPreferences; each KClass must match
   * its constructor position.
   */
  override fun invoke(it: ParameterList) = HomeViewModel(
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", Application::class, null, emptyParameterDefinition())),
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", PelbemexService::class, null, emptyParameterDefinition())),
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", AppDatabase::class, null, emptyParameterDefinition())),
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", SharedPreferences::class, null, emptyParameterDefinition())))
}
