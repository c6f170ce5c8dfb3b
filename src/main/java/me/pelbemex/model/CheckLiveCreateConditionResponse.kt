/*
 * Data class with a user id and a boolean hasPerm flag.
 */
package me.pelbemex.model

data class CheckLiveCreateConditionResponse(
    val userId: Int,
    val hasPerm: Boolean
)
