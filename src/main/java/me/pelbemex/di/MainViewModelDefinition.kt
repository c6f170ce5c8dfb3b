/*
 * Creates a MainViewModel by taking its three dependencies from the Koin instance registry that
 * the module passed in at construction leads to.
 */
package me.pelbemex.di

import android.app.Application
import android.content.SharedPreferences
import me.pelbemex.AppDatabase
import me.pelbemex.ui.MainViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

class MainViewModelDefinition(private val module: ModuleDefinition) : Function1<ParameterList, MainViewModel> {
  /**
   * Arguments are resolved left to right as Application, SharedPreferences, AppDatabase, and each
   * KClass must line up with that constructor slot; the ParameterList is ignored.
   */
  override fun invoke(it: ParameterList) = MainViewModel(
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", Application::class, null, emptyParameterDefinition())),
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", SharedPreferences::class, null, emptyParameterDefinition())),
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", AppDatabase::class, null, emptyParameterDefinition())))
}
