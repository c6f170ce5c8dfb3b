package me.pelbemex.di

import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.repository.StoryRepository
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class StoryRepositoryFactory(
  private val thisModule: ModuleDefinition
)  :Function1<ParameterList, StoryRepository> {
  /**
   * StoryRepository takes the remote PelbemexService first and the local AppDatabase second. Both
   * are looked up by type on every call.
   */
  override fun invoke(it: ParameterList): StoryRepository = StoryRepository(thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", PelbemexService::class,
      null, emptyParameterDefinition())) as PelbemexService, thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", AppDatabase::class, null,
      emptyParameterDefinition())) as AppDatabase)
}
