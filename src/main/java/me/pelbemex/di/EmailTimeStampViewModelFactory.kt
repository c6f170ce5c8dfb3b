/*
 * Builds an EmailTimeStampViewModel by taking its SharedPreferences and Application from the
 * module's Koin registry and passing them to the constructor.
 */
package me.pelbemex.di

import android.app.Application
import android.content.SharedPreferences
import me.pelbemex.ui.common.EmailTimeStampViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class EmailTimeStampViewModelFactory(
  private val thisModule: ModuleDefinition
)  :Function1<ParameterList, EmailTimeStampViewModel> {
  /**
   * Arguments evaluate left to right, so SharedPreferences is resolved before Application,
   * matching constructor order; each cast throws ClassCastException on a mismatched instance.
   */
  override fun invoke(it: ParameterList): EmailTimeStampViewModel =
      EmailTimeStampViewModel(thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SharedPreferences::class, null, emptyParameterDefinition())) as
      SharedPreferences, thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", Application::class, null, emptyParameterDefinition())) as Application)
}
