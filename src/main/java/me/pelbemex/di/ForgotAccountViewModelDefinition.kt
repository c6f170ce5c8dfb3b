/*
 * Builds a ForgotAccountViewModel as a Koin factory function. Each call resolves two dependencies
 * from the Koin context's instance registry and passes them to the constructor.
 */
package me.pelbemex.di

import android.app.Application
import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.account.forgot.ForgotAccountViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

class ForgotAccountViewModelDefinition(private val moduleDefinition: ModuleDefinition) : Function1<ParameterList, ForgotAccountViewModel> {
    override fun invoke(it: ParameterList) : ForgotAccountViewModel {
        // Application is resolved first and PelbemexService second. Each result is cast with as,
        // which throws ClassCastException if the registry returns an object of another type.
        return ForgotAccountViewModel(moduleDefinition.koinContext.instanceRegistry.resolve(InstanceRequest("", Application::class, null, emptyParameterDefinition())) as Application, moduleDefinition.koinContext.instanceRegistry.resolve(InstanceRequest("", PelbemexService::class, null, emptyParameterDefinition())) as PelbemexService)
    }
}
