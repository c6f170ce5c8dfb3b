/*
 * Builds a SocialSignUpViewModel as a Koin factory function. Each call resolves three dependencies
 * from the instance registry of the held ModuleDefinition's Koin context and passes them to the
 * constructor.
 */
package me.pelbemex.di

import android.app.Application
import android.content.SharedPreferences
import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.account.signup.SocialSignUpViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

class SocialSignUpViewModelDefinition(private val moduleDefinition: ModuleDefinition) : Function1<ParameterList, SocialSignUpViewModel> {
    override fun invoke(it: ParameterList) : SocialSignUpViewModel {
        // Application, PelbemexService and SharedPreferences are resolved in that order. Each
        // result is cast with as, which throws ClassCastException if the registry returns an
        // object of another type.
        return SocialSignUpViewModel(moduleDefinition.koinContext.instanceRegistry.resolve(InstanceRequest("", Application::class, null, emptyParameterDefinition())) as Application, moduleDefinition.koinContext.instanceRegistry.resolve(InstanceRequest("", PelbemexService::class, null, emptyParameterDefinition())) as PelbemexService, moduleDefinition.koinContext.instanceRegistry.resolve(InstanceRequest("", SharedPreferences::class, null, emptyParameterDefinition())) as SharedPreferences)
    }
}
