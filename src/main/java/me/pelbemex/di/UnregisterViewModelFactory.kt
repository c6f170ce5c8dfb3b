/*
 * Supplies a function that builds UnregisterViewModel, adding a SharedPreferences lookup to the
 * common Application, AppDatabase and PelbemexService dependencies, so a SharedPreferences
 * definition has to exist in the registry.
 */
package me.pelbemex.di

import android.app.Application
import android.content.SharedPreferences
import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.setting.unregister.UnregisterViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class UnregisterViewModelFactory(val thisModule: ModuleDefinition): Function1<ParameterList, UnregisterViewModel> {

    override fun invoke(it: ParameterList): UnregisterViewModel {
        // Resolution runs left to right with SharedPreferences last; each request gives only the
        // class, with an empty name, null scope and empty parameters, and the ParameterList
        // argument is unused.
        return UnregisterViewModel(thisModule.koinContext.instanceRegistry.resolve<Application>(InstanceRequest("", Application::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<AppDatabase>(InstanceRequest("", AppDatabase::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<PelbemexService>(InstanceRequest("", PelbemexService::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<SharedPreferences>(InstanceRequest("", SharedPreferences::class, null, emptyParameterDefinition())))
    }
}
