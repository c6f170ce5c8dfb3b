/*
 * Builds a StoryListViewModel by resolving the Application, API service, database and a
 * StoryRepository from the Koin registry reached through the module passed to the constructor.
 */
package me.pelbemex.di

import android.app.Application
import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.repository.StoryRepository
import me.pelbemex.ui.home.storyList.StoryListViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * This is the only factory here that requests StoryRepository, which is looked up in the same
 * registry as the other three; the ParameterList argument is not used.
 */
class StoryListViewModelDefinition(private val module: ModuleDefinition) : Function1<ParameterList, StoryListViewModel> {
  /**
   * Each KClass must match its constructor position: Application, PelbemexService, AppDatabase,
   * StoryRepository.
   */
  override fun invoke(it: ParameterList) = StoryListViewModel(
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", Application::class, null, emptyParameterDefinition())),
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", PelbemexService::class, null, emptyParameterDefinition())),
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", AppDatabase::class, null, emptyParameterDefinition())),
      module.koinContext.instanceRegistry.resolve(InstanceRequest("", StoryRepository::class, null, emptyParameterDefinition())))
}
