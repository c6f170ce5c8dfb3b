/*
 * Supplies a function that builds NicknameChangeViewModel on demand, resolving each dependency
 * from the module's context registry at the moment the function is invoked rather than when the
 * module is declared.
 */
package me.pelbemex.di

import android.app.Application
import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.mypage.accountSetting.nicknameChange.NicknameChangeViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Builds NicknameChangeViewModel from Application, AppDatabase and PelbemexService. Parameters
 * passed at lookup are ignored, so per-call values cannot be injected here.
 */
internal class NicknameChangeViewModelFactory(val thisModule: ModuleDefinition): Function1<ParameterList, NicknameChangeViewModel> {

    override fun invoke(it: ParameterList): NicknameChangeViewModel {
        // Lookups go by class with an empty name and null scope; AppDatabase comes before
        // PelbemexService, matching this constructor's order.
        return NicknameChangeViewModel(thisModule.koinContext.instanceRegistry.resolve<Application>(InstanceRequest("", Application::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<AppDatabase>(InstanceRequest("", AppDatabase::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<PelbemexService>(InstanceRequest("", PelbemexService::class, null, emptyParameterDefinition())))
    }
}
