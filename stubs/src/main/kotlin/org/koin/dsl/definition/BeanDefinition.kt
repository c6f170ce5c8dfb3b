// Stand-in for Koin 1.0 (org.koin:koin-core, not served): how one type is built.
package org.koin.dsl.definition

import kotlin.reflect.KClass
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.ParameterList

typealias Definition<T> = (ParameterList) -> T

class BeanDefinition<out T>(
    val name: String,
    val clazz: KClass<*>,
    val kind: Kind,
    val override: Boolean,
    val definition: Definition<T>
) {
    enum class Kind { SINGLE, FACTORY }

    private var created = false
    private var instance: Any? = null

    /** A factory runs its definition on every call; a single runs it once and keeps the result. */
    @Synchronized
    fun resolveInstance(parameters: ParameterDefinition): Any? {
        if (kind == Kind.FACTORY) return definition(parameters())
        if (!created) {
            instance = definition(parameters())
            created = true
        }
        return instance
    }

    fun describe() = "${kind.name.lowercase()} '${clazz.java.name}'" + if (name.isEmpty()) "" else " named '$name'"
}
