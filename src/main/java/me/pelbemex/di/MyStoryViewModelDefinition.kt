/*
 * Supplies a MyStoryViewModel by resolving an Application, an AppDatabase and a MyStoryRepository
 * by class from the module's Koin instance registry, then passing them positionally to the
 * constructor.
 */
package me.pelbemex.di

import android.app.Application
import me.pelbemex.AppDatabase
import me.pelbemex.repository.MyStoryRepository
import me.pelbemex.ui.mypage.story.MyStoryViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class MyStoryViewModelDefinition(private val module: ModuleDefinition) : Function1<ParameterList, MyStoryViewModel> {
  /**
   * Lookups run left to right, so a null or mistyped Application throws before AppDatabase or the
   * repository is requested. The arguments must follow the constructor's own order.
   */
  override fun invoke(it: ParameterList): MyStoryViewModel = MyStoryViewModel(module.koinContext.instanceRegistry.resolve(InstanceRequest("",
      Application::class, null, emptyParameterDefinition())) as android.app.Application,
      module.koinContext.instanceRegistry.resolve(InstanceRequest("",
      AppDatabase::class, null, emptyParameterDefinition())) as AppDatabase,
      module.koinContext.instanceRegistry.resolve(InstanceRequest("",
      MyStoryRepository::class, null, emptyParameterDefinition())) as MyStoryRepository)
}
