/*
 * Creates the AppDatabase for Koin by resolving an Android Context from the module's instance
 * registry and passing it to AppDatabase.getDatabase.
 */
package me.pelbemex.di

import android.content.Context
import me.pelbemex.AppDatabase
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class AppDatabaseFactory(
  private val thisModule: ModuleDefinition
)  :Function1<ParameterList, AppDatabase> {
  /**
   * The cast throws ClassCastException if the registry returns something other than a Context.
   */
  override fun invoke(it: ParameterList): AppDatabase =
      AppDatabase.getDatabase(thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", Context::class, null, emptyParameterDefinition())) as Context)
}
