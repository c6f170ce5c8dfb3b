// Stand-in for Koin 1.0 (org.koin:koin-core, not served): the definitions and their resolution.
package org.koin.core.instance

import kotlin.reflect.KClass
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope
import org.koin.dsl.definition.BeanDefinition
import org.koin.error.BeanOverrideException
import org.koin.error.NoBeanDefFoundException

data class InstanceRequest(
    val name: String = "",
    val clazz: KClass<*>,
    val scope: Scope? = null,
    val parameters: ParameterDefinition
)

/** Holds every definition by name and type; a single is built once, a factory on each request. */
class InstanceRegistry {
    private val definitions = LinkedHashMap<Pair<String, KClass<*>>, BeanDefinition<*>>()

    @Synchronized
    fun declare(definition: BeanDefinition<*>) {
        val key = definition.name to definition.clazz
        if (key in definitions && !definition.override) {
            throw BeanOverrideException("Already existing definition for ${definition.describe()}; declare it with override = true to replace it")
        }
        definitions[key] = definition
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> resolve(request: InstanceRequest): T {
        // Looks up only the exact name and class pair and ignores the request's scope, unlike
        // Koin, which also resolves scoped definitions.
        val definition = synchronized(this) { definitions[request.name to request.clazz] }
            ?: throw NoBeanDefFoundException("No definition found for '${request.clazz.java.name}'" +
                (if (request.name.isEmpty()) "" else " named '${request.name}'") + ": check the modules given to startKoin")
        return definition.resolveInstance(request.parameters) as T
    }
}
