/*
 * Builds a SendBirdViewModel, which needs the widest set of dependencies among these definitions:
 * Application, AppDatabase, SharedPreferences, PelbemexService and SbService. Each one is
 * requested by class, with no parameters, from the Koin instance registry of the module passed in.
 * The results are cast and passed positionally.
 */
package me.pelbemex.di

import android.app.Application
import android.content.SharedPreferences
import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.chat.SbService
import me.pelbemex.ui.chat.SendBirdViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Every invoke repeats all five lookups, so each class must be resolvable in the module's context.
 * Adding a constructor parameter means adding a matching resolve at the same position.
 */
internal class SendBirdViewModelDefinition(private val module: ModuleDefinition) : Function1<ParameterList, SendBirdViewModel> {
  /**
   * Lookups run left to right: Application, AppDatabase, SharedPreferences, PelbemexService,
   * SbService. The first null or mistyped result throws and skips the rest.
   */
  override fun invoke(it: ParameterList): SendBirdViewModel = SendBirdViewModel(module.koinContext.instanceRegistry.resolve(InstanceRequest("",
      Application::class, null, emptyParameterDefinition())) as android.app.Application,
      module.koinContext.instanceRegistry.resolve(InstanceRequest("",
      AppDatabase::class, null, emptyParameterDefinition())) as AppDatabase,
      module.koinContext.instanceRegistry.resolve(InstanceRequest("",
      SharedPreferences::class, null, emptyParameterDefinition())) as SharedPreferences,
      module.koinContext.instanceRegistry.resolve(InstanceRequest("",
      PelbemexService::class, null, emptyParameterDefinition())) as PelbemexService,
      module.koinContext.instanceRegistry.resolve(InstanceRequest("",
      SbService::class, null, emptyParameterDefinition())) as me.pelbemex.ui.chat.SbService)
}
