/*
 * Produces an OfferwallViewModel whose Application, AppDatabase and PelbemexService come from the
 * instance registry of the Koin context behind the stored module.
 */
package me.pelbemex.di

import android.app.Application
import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.offerwall.OfferwallViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Each invoke performs three new registry lookups and keeps none of them in this class, and it
 * ignores its ParameterList, so the view model depends only on what the registry holds.
 */
class OfferwallViewModelDefinition(private val module: ModuleDefinition) : Function1<ParameterList, OfferwallViewModel> {
  /**
   * Arguments follow constructor order Application, AppDatabase, PelbemexService; each KClass must
   * match its slot.
   */
  override fun invoke(it: ParameterList) = OfferwallViewModel(
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", Application::class, null, emptyParameterDefinition())),
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", AppDatabase::class, null, emptyParameterDefinition())),
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", PelbemexService::class, null, emptyParameterDefinition())))
}
