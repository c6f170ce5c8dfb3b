/*
 * Four integer counts, each defaulting to zero so callers may omit any.
 */
package me.pelbemex.model

data class BalloonDetail(
    val bronze: Int  = 0,
    val silver: Int = 0,
    val gold: Int = 0,
    val donation: Int = 0
)
