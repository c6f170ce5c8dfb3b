// Stand-in for Koin 1.0 (org.koin:koin-core, not served): the parameters handed to a definition.
package org.koin.core.parameter

import org.koin.error.NoParameterFoundException

/** The values passed when an instance is resolved; a definition destructures them, `{ (a: A) -> }`. */
class ParameterList(vararg val values: Any?) {
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(i: Int): T =
        if (i < values.size) values[i] as T
        else throw NoParameterFoundException("Can't get parameter #$i: only ${values.size} were given")

    operator fun <T> component1(): T = get(0)
    operator fun <T> component2(): T = get(1)
    operator fun <T> component3(): T = get(2)
}

typealias ParameterDefinition = () -> ParameterList

fun emptyParameterDefinition(): ParameterDefinition = { ParameterList() }
