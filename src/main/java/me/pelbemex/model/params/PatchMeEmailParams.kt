/*
 * Wraps a single email string in a data class with structural equality.
 */
package me.pelbemex.model.params

data class PatchMeEmailParams(val email: String)
