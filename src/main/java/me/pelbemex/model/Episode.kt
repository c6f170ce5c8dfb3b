/*
 * Episode summary; Gson reads the blocked flag from is_waitfree_blocked.
 */
package me.pelbemex.model

import com.google.gson.annotations.SerializedName

data class Episode(
    val id: Int,
    val title: String,
    @SerializedName("is_waitfree_blocked") val isWaitfreeBlocked: Boolean
)
