/*
 * Builds a RecommendationViewModel from two registry lookups, the Application and the API service,
 * taken from the Koin context of the module given to the constructor.
 */
package me.pelbemex.di

import android.app.Application
import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.home.recommendation.RecommendationViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Serves as a Function1 factory; invoke never reads its ParameterList, so the two resolved
 * instances are its only inputs.
 */
class RecommendationViewModelDefinition(private val module: ModuleDefinition) : Function1<ParameterList, RecommendationViewModel> {
  /**
   * Only Application and PelbemexService are resolved, in that constructor order; no database or
   * preferences.
   */
  override fun invoke(it: ParameterList) = RecommendationViewModel(
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", Application::class, null, emptyParameterDefinition())),
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", PelbemexService::class, null, emptyParameterDefinition())))
}
