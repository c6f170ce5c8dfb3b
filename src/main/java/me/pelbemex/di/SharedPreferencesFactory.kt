/*
 * Gives Koin the app's SharedPreferences file named PREFS_KEY, opened through the module's Android
 * application.
 */
package me.pelbemex.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class SharedPreferencesFactory(
  private val thisModule: ModuleDefinition
)  :Function1<ParameterList, SharedPreferences> {
  /**
   * MODE_PRIVATE limits the file to this app's user ID.
   */
  override fun invoke(it: ParameterList): SharedPreferences =
      thisModule.androidApplication().getSharedPreferences("PREFS_KEY", Context.MODE_PRIVATE)
}
