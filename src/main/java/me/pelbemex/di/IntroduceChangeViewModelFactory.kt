/*
 * Registers how IntroduceChangeViewModel is constructed: each invocation looks its dependencies up
 * in the module's context registry and passes them straight to the constructor, so nothing is
 * resolved until the function runs.
 */
package me.pelbemex.di

import android.app.Application
import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.mypage.accountSetting.introduceChange.IntroduceChangeViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Builds IntroduceChangeViewModel from Application, AppDatabase and PelbemexService. Parameters
 * given at lookup are ignored, so per-call data cannot reach the view model.
 */
internal class IntroduceChangeViewModelFactory(val thisModule: ModuleDefinition): Function1<ParameterList, IntroduceChangeViewModel> {

    override fun invoke(it: ParameterList): IntroduceChangeViewModel {
        // Argument order matches the AccountSetting and NicknameChange factories, with AppDatabase
        // before PelbemexService; resolution runs left to right, and any missing definition stops
        // construction with the registry's error.
        return IntroduceChangeViewModel(thisModule.koinContext.instanceRegistry.resolve<Application>(InstanceRequest("", Application::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<AppDatabase>(InstanceRequest("", AppDatabase::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<PelbemexService>(InstanceRequest("", PelbemexService::class, null, emptyParameterDefinition())))
    }
}
