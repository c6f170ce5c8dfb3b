package me.pelbemex.di

import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.repository.MyStoryRepository
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class MyStoryRepositoryFactory(
  private val thisModule: ModuleDefinition
)  :Function1<ParameterList, MyStoryRepository> {
  /**
   * Same wiring as StoryRepository: PelbemexService first, then AppDatabase, each looked up by type
   * and cast. A mismatched instance throws ClassCastException here.
   */
  override fun invoke(it: ParameterList): MyStoryRepository =
      MyStoryRepository(thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", PelbemexService::class, null, emptyParameterDefinition())) as
      PelbemexService, thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", AppDatabase::class, null, emptyParameterDefinition())) as AppDatabase)
}
