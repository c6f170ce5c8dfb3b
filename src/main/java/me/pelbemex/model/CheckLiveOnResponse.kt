/*
 * Data class where liveId and channelUrl may be null, while userId and isLiveOn are not nullable.
 */
package me.pelbemex.model

data class CheckLiveOnResponse(
    val liveId: Int?,
    val userId: Int,
    val isLiveOn: Boolean,
    val channelUrl: String?
)
