/*
 * Holds a list of reason strings and a type string together.
 */
package me.pelbemex.model.params

data class UnregisterUserParams(
    val reasons: List<String>,
    val type: String
)
