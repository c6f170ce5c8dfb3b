// Stand-in for Koin 1.0 (org.koin:koin-core, not served): the receiver of `module { }`.
package org.koin.dsl.context

import kotlin.reflect.KClass
import org.koin.core.KoinContext
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Definition

class ModuleDefinition(val override: Boolean = false, val koinContext: KoinContext) {

    /** Built on its first request, then the same instance for every later one. */
    inline fun <reified T : Any> single(name: String = "", override: Boolean = false, noinline definition: Definition<T>): BeanDefinition<T> =
        declare(T::class, name, BeanDefinition.Kind.SINGLE, override, definition)

    /** Built anew on every request, with the parameters of that request. */
    inline fun <reified T : Any> factory(name: String = "", override: Boolean = false, noinline definition: Definition<T>): BeanDefinition<T> =
        declare(T::class, name, BeanDefinition.Kind.FACTORY, override, definition)

    inline fun <reified T : Any> get(name: String = "", noinline parameters: ParameterDefinition = emptyParameterDefinition()): T =
        koinContext.get(name, parameters)

    @PublishedApi
    internal fun <T> declare(clazz: KClass<*>, name: String, kind: BeanDefinition.Kind, override: Boolean, definition: Definition<T>): BeanDefinition<T> =
        BeanDefinition(name, clazz, kind, override || this.override, definition).also { koinContext.instanceRegistry.declare(it) }
}
