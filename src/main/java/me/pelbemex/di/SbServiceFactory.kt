/*
 * Supplies SbService with the SharedPreferences it needs, taken from the module's Koin registry.
 */
package me.pelbemex.di

import android.content.SharedPreferences
import me.pelbemex.ui.chat.SbService
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class SbServiceFactory(
  private val thisModule: ModuleDefinition
)  :Function1<ParameterList, SbService> {
  /**
   * Constructs a new SbService on every call; the cast throws ClassCastException if the resolved
   * instance is not SharedPreferences.
   */
  override fun invoke(it: ParameterList): SbService =
      SbService(thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SharedPreferences::class, null, emptyParameterDefinition())) as SharedPreferences)
}
