/*
 * Builds an EmailPasswordSettingViewModel by looking up its three dependencies by type in the
 * module's instance registry when invoked, then passing them to the constructor. The ParameterList
 * passed in is never read, so each call creates a new view model wired only from registered
 * definitions.
 */
package me.pelbemex.di

import android.app.Application
import android.content.SharedPreferences

import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.setting.account.EmailPasswordSettingViewModel

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Keeping the ModuleDefinition instead of resolved values delays every lookup until invoke runs,
 * so the dependencies only need to be registered by first use.
 */
internal class EmailPasswordSettingViewModelDefinition(val module: ModuleDefinition) : Function1<ParameterList, EmailPasswordSettingViewModel> {
    /**
     * Positional order must match the constructor: Application, SharedPreferences, PelbemexService,
     * each resolved by type on every call.
     */
    override fun invoke(it: ParameterList): EmailPasswordSettingViewModel = EmailPasswordSettingViewModel(module.koinContext.instanceRegistry.resolve<Application>(InstanceRequest("", Application::class, null, emptyParameterDefinition())), module.koinContext.instanceRegistry.resolve<SharedPreferences>(InstanceRequest("", SharedPreferences::class, null, emptyParameterDefinition())), module.koinContext.instanceRegistry.resolve<PelbemexService>(InstanceRequest("", PelbemexService::class, null, emptyParameterDefinition())))
}
