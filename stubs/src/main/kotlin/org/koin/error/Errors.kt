// Stand-in for Koin 1.0 (org.koin:koin-core, not served): the errors of a resolution.
package org.koin.error

class NoBeanDefFoundException(message: String) : Exception(message)

class BeanOverrideException(message: String) : Exception(message)

class NoParameterFoundException(message: String) : Exception(message)
