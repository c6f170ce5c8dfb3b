/*
 * Supplies a function that builds MyCommunityViewModel; unlike the other factories it also
 * resolves a MyCommunityRepository, so that repository must be registered alongside the shared
 * dependencies.
 */
package me.pelbemex.di

import android.app.Application
import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.repository.MyCommunityRepository
import me.pelbemex.ui.mypage.community.MyCommunityViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class MyCommunityViewModelFactory(val thisModule: ModuleDefinition): Function1<ParameterList, MyCommunityViewModel> {

    override fun invoke(it: ParameterList): MyCommunityViewModel {
        // Four lookups run left to right, Application, AppDatabase, PelbemexService, then
        // MyCommunityRepository; the lookup parameters are empty and the ParameterList passed in
        // is not used.
        return MyCommunityViewModel(thisModule.koinContext.instanceRegistry.resolve<Application>(InstanceRequest("", Application::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<AppDatabase>(InstanceRequest("", AppDatabase::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<PelbemexService>(InstanceRequest("", PelbemexService::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<MyCommunityRepository>(InstanceRequest("", MyCommunityRepository::class, null, emptyParameterDefinition())))
    }
}
