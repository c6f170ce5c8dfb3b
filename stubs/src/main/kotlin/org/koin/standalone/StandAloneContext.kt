// Stand-in for Koin 1.0 (org.koin:koin-core, not served): the process-wide container.
package org.koin.standalone

import org.koin.core.KoinContext
import org.koin.core.instance.InstanceRegistry
import org.koin.dsl.module.Module

object StandAloneContext {
    private var context: KoinContext? = null

    val koinContext: KoinContext
        @Synchronized get() = context ?: throw IllegalStateException("Koin is not started: call startKoin first")

    /** Loads the modules into a new container; starting again (a new Application) replaces the old one. */
    @Synchronized
    fun startKoin(modules: List<Module>): KoinContext =
        KoinContext(InstanceRegistry()).also { koin ->
            modules.forEach { it(koin) }
            context = koin
        }

    @Synchronized
    fun stopKoin() {
        context = null
    }
}
