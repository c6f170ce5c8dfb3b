/*
 * Builds a BrazeViewModel by looking up each constructor argument by its class in the Koin
 * instance registry of the wrapped module, then casting the result to the declared type. The
 * definition holds only the module it was given, so every call to invoke repeats all three lookups
 * against the registry as it stands at that moment.
 */
package me.pelbemex.di

import android.app.Application
import android.content.SharedPreferences
import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.common.BrazeViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class BrazeViewModelDefinition(private val module: ModuleDefinition) : Function1<ParameterList, BrazeViewModel> {
  /**
   * Resolves Application, PelbemexService, then SharedPreferences, left to right. Each cast to a
   * non-null type throws on null or a mismatch.
   */
  override fun invoke(it: ParameterList): BrazeViewModel = BrazeViewModel(module.koinContext.instanceRegistry.resolve(InstanceRequest("",
      Application::class, null, emptyParameterDefinition())) as android.app.Application,
      module.koinContext.instanceRegistry.resolve(InstanceRequest("",
      PelbemexService::class, null, emptyParameterDefinition())) as PelbemexService,
      module.koinContext.instanceRegistry.resolve(InstanceRequest("",
      SharedPreferences::class, null, emptyParameterDefinition())) as SharedPreferences)
}
