/*
 * Creates a WebViewModel from an Application and an AppDatabase, both resolved by class from the
 * Koin instance registry of the module it wraps.
 */
package me.pelbemex.di

import android.app.Application
import me.pelbemex.AppDatabase
import me.pelbemex.ui.WebViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class WebViewModelDefinition(private val module: ModuleDefinition) : Function1<ParameterList, WebViewModel> {
  /**
   * Application is resolved first, so a failed cast there throws before the database lookup runs.
   */
  override fun invoke(it: ParameterList): WebViewModel = WebViewModel(module.koinContext.instanceRegistry.resolve(InstanceRequest("",
      Application::class, null, emptyParameterDefinition())) as android.app.Application,
      module.koinContext.instanceRegistry.resolve(InstanceRequest("",
      AppDatabase::class, null, emptyParameterDefinition())) as AppDatabase)
}
