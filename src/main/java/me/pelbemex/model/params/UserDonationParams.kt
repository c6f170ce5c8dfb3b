package me.pelbemex.model.params

/**
 * Groups an integer balloon count, a message and a source string.
 */
data class UserDonationParams(
    val balloon: Int,
    val message: String,
    val source: String
)
