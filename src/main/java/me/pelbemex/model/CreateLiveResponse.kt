/*
 * Response payload carrying a created live's id and channel URL.
 */
package me.pelbemex.model

data class CreateLiveResponse(
    val id: Int,
    val channelUrl: String
)
