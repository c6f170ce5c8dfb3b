package me.pelbemex.di

import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.repository.MyCommunityRepository
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class MyCommunityRepositoryFactory(
  private val thisModule: ModuleDefinition
)  :Function1<ParameterList, MyCommunityRepository> {
  /**
   * Shares the PelbemexService and AppDatabase lookups with the story repositories. The order must
   * stay service, then database, to match the constructor.
   */
  override fun invoke(it: ParameterList): MyCommunityRepository =
      MyCommunityRepository(thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", PelbemexService::class, null, emptyParameterDefinition())) as
      PelbemexService, thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", AppDatabase::class, null, emptyParameterDefinition())) as AppDatabase)
}
