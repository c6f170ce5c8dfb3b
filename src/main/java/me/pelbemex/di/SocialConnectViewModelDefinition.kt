/*
 * Builds a SocialConnectViewModel when invoked. Each call reads the module's instance registry for
 * an Application and a PelbemexService and constructs a new view model from them, ignoring any
 * parameters passed in.
 */
package me.pelbemex.di

import android.app.Application

import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.setting.account.SocialConnectViewModel

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Holding the ModuleDefinition delays both lookups until invoke, so both types must be registered
 * before first use.
 */
internal class SocialConnectViewModelDefinition(val module: ModuleDefinition) : Function1<ParameterList, SocialConnectViewModel> {
    /**
     * Arguments are positional: Application first, then PelbemexService, each looked up by type.
     */
    override fun invoke(it: ParameterList): SocialConnectViewModel = SocialConnectViewModel(module.koinContext.instanceRegistry.resolve<Application>(InstanceRequest("", Application::class, null, emptyParameterDefinition())), module.koinContext.instanceRegistry.resolve<PelbemexService>(InstanceRequest("", PelbemexService::class, null, emptyParameterDefinition())))
}
