// Stand-in for Koin 1.0 (org.koin:koin-core, not served): `module { }`.
package org.koin.dsl.module

import org.koin.core.KoinContext
import org.koin.dsl.context.ModuleDefinition

/** A module declares its definitions into the context it is loaded in. */
typealias Module = (KoinContext) -> ModuleDefinition

fun module(override: Boolean = false, definition: ModuleDefinition.() -> Unit): Module =
    { koinContext -> ModuleDefinition(override, koinContext).apply(definition) }
