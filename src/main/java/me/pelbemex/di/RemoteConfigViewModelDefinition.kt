/*
 * Builds a RemoteConfigViewModel whose only dependency, the Application, is looked up by class in
 * the module's Koin instance registry.
 */
package me.pelbemex.di

import android.app.Application
import me.pelbemex.ui.common.RemoteConfigViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class RemoteConfigViewModelDefinition(private val module: ModuleDefinition) : Function1<ParameterList, RemoteConfigViewModel> {
  /**
   * The cast throws if the registry returns null or anything other than an Application.
   */
  override fun invoke(it: ParameterList): RemoteConfigViewModel = RemoteConfigViewModel(module.koinContext.instanceRegistry.resolve(InstanceRequest("",
      Application::class, null, emptyParameterDefinition())) as android.app.Application)
}
