/*
 * Supplies a function that builds EpisodePaymentViewModel, resolving each constructor argument
 * from the registry of the module's context when the function is called.
 */
package me.pelbemex.di

import android.app.Application
import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.episodePayment.EpisodePaymentViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Builds EpisodePaymentViewModel. Its constructor takes PelbemexService before AppDatabase, unlike
 * the other factories, so don't copy argument order from them.
 */
internal class EpisodePaymentViewModelFactory(val thisModule: ModuleDefinition): Function1<ParameterList, EpisodePaymentViewModel> {

    /**
     * The ParameterList is never read, so each call yields a new view model built only from
     * registered instances.
     */
    override fun invoke(it: ParameterList): EpisodePaymentViewModel {
        // Each request carries only the class, with an empty name, a null scope and empty
        // parameters.
        return EpisodePaymentViewModel(thisModule.koinContext.instanceRegistry.resolve<Application>(InstanceRequest("", Application::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<PelbemexService>(InstanceRequest("", PelbemexService::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<AppDatabase>(InstanceRequest("", AppDatabase::class, null, emptyParameterDefinition())))
    }
}
