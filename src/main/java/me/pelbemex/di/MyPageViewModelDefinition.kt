/*
 * Supplies MyPageViewModel instances by resolving an Application, the database and the API service
 * from the module's Koin registry each time invoke runs.
 */
package me.pelbemex.di

import android.app.Application
import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.mypage.MyPageViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * The factory keeps only the ModuleDefinition; the incoming ParameterList is unused, and each
 * dependency is requested with its own empty parameter definition.
 */
class MyPageViewModelDefinition(private val module: ModuleDefinition) : Function1<ParameterList, MyPageViewModel> {
  /**
   * Each KClass must match the constructor parameter at its position: Application, AppDatabase,
   * PelbemexService.
   */
  override fun invoke(it: ParameterList) = MyPageViewModel(
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", Application::class, null, emptyParameterDefinition())),
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", AppDatabase::class, null, emptyParameterDefinition())),
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", PelbemexService::class, null, emptyParameterDefinition())))
}
