/*
 * Supplies the Koin registry with a function that builds AccountSettingViewModel from dependencies
 * looked up by type in the module's context.
 */
package me.pelbemex.di

import android.app.Application
import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.mypage.accountSetting.AccountSettingViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class AccountSettingViewModelFactory(val thisModule: ModuleDefinition): Function1<ParameterList, AccountSettingViewModel> {

    override fun invoke(it: ParameterList): AccountSettingViewModel {
        // Kotlin evaluates these arguments left to right, so Application, AppDatabase and
        // PelbemexService are resolved in that order, and a missing definition makes resolve fail
        // before the constructor runs.
        return AccountSettingViewModel(thisModule.koinContext.instanceRegistry.resolve<Application>(InstanceRequest("", Application::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<AppDatabase>(InstanceRequest("", AppDatabase::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<PelbemexService>(InstanceRequest("", PelbemexService::class, null, emptyParameterDefinition())))
    }
}
