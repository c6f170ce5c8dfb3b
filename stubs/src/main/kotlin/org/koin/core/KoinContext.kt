// Stand-in for Koin 1.0 (org.koin:koin-core, not served): the running container.
package org.koin.core

import org.koin.core.instance.InstanceRegistry
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition

class KoinContext(val instanceRegistry: InstanceRegistry) {
    /**
     * Takes no scope argument, unlike Koin 1.0's get, so every request here carries a null scope.
     */
    inline fun <reified T : Any> get(
        name: String = "",
        noinline parameters: ParameterDefinition = emptyParameterDefinition()
    ): T = instanceRegistry.resolve(InstanceRequest(name, T::class, null, parameters))
}
