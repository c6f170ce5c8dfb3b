/*
 * Builds an OpenChatViewModel as a Koin factory function. Each call resolves four dependencies
 * from the instance registry of the held ModuleDefinition's Koin context, including an SbService,
 * and passes them to the constructor.
 */
package me.pelbemex.di

import android.app.Application
import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.ui.chat.OpenChatViewModel
import me.pelbemex.ui.chat.SbService
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

class OpenChatViewModelDefinition(private val moduleDefinition: ModuleDefinition) : Function1<ParameterList, OpenChatViewModel> {
    override fun invoke(it: ParameterList) : OpenChatViewModel {
        // Lookups run left to right in constructor order: Application, AppDatabase,
        // PelbemexService, SbService. Each request names only a class, and each result is cast
        // with as, which throws ClassCastException on a type mismatch.
        return OpenChatViewModel(moduleDefinition.koinContext.instanceRegistry.resolve(InstanceRequest("", Application::class, null, emptyParameterDefinition())) as Application, moduleDefinition.koinContext.instanceRegistry.resolve(InstanceRequest("", AppDatabase::class, null, emptyParameterDefinition())) as AppDatabase, moduleDefinition.koinContext.instanceRegistry.resolve(InstanceRequest("", PelbemexService::class, null, emptyParameterDefinition())) as PelbemexService, moduleDefinition.koinContext.instanceRegistry.resolve(InstanceRequest("", SbService::class, null, emptyParameterDefinition())) as SbService)
    }
}
