// Stand-in for Koin 1.0 (org.koin:koin-core, not served): a scope named in an instance request.
package org.koin.core.scope

/** Only the root scope exists here; a request's scope is carried along and not otherwise used. */
class Scope(val id: String)
