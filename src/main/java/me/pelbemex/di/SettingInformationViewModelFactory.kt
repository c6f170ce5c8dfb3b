/*
 * Supplies a function that builds SettingInformationViewModel from two registry lookups; it is the
 * only factory here that needs no PelbemexService.
 */
package me.pelbemex.di

import android.app.Application
import me.pelbemex.AppDatabase
import me.pelbemex.ui.setting.information.SettingInformationViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class SettingInformationViewModelFactory(val thisModule: ModuleDefinition): Function1<ParameterList, SettingInformationViewModel> {

    /**
     * The incoming ParameterList is not read.
     */
    override fun invoke(it: ParameterList): SettingInformationViewModel {
        // Application is resolved before AppDatabase; a missing definition for either stops
        // construction.
        return SettingInformationViewModel(thisModule.koinContext.instanceRegistry.resolve<Application>(InstanceRequest("", Application::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<AppDatabase>(InstanceRequest("", AppDatabase::class, null, emptyParameterDefinition())))
    }
}
