/*
 * Supplies SplashViewModel instances, resolving the Application, API service, database and shared
 * preferences from the Koin context of the stored module on each invoke call.
 */
package me.pelbemex.di

import android.app.Application
import android.content.SharedPreferences
import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.splash.SplashViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * The argument order is the same as in HomeViewModelDefinition, with Application first and
 * SharedPreferences last; the ParameterList passed to invoke is never read.
 */
class SplashViewModelDefinition(private val module: ModuleDefinition) : Function1<ParameterList, SplashViewModel> {
  /**
   * PelbemexService precedes AppDatabase here; each KClass must match its constructor position.
   */
  override fun invoke(it: ParameterList) = SplashViewModel(
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", Application::class, null, emptyParameterDefinition())),
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", PelbemexService::class, null, emptyParameterDefinition())),
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", AppDatabase::class, null, emptyParameterDefinition())),
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", SharedPreferences::class, null, emptyParameterDefinition())))
}
