/*
 * Pairs a live id with a user and a participant count.
 */
package me.pelbemex.model

data class Live(
        val id: Int,
        val user: UserInfo,
        val participantCount: Int
)
