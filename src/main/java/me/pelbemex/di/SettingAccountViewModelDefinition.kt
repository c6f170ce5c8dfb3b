/*
 * Builds a SettingAccountViewModel when invoked, constructing a new one on each call from the
 * Application resolved through the module's instance registry.
 */
package me.pelbemex.di

import android.app.Application

import me.pelbemex.ui.setting.account.SettingAccountViewModel

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class SettingAccountViewModelDefinition(val module: ModuleDefinition) : Function1<ParameterList, SettingAccountViewModel> {
    /**
     * The incoming ParameterList is ignored, so only the registry lookup feeds the constructor.
     */
    override fun invoke(it: ParameterList): SettingAccountViewModel = SettingAccountViewModel(module.koinContext.instanceRegistry.resolve<Application>(InstanceRequest("", Application::class, null, emptyParameterDefinition())))
}
