/*
 * Holds a story's metadata, counts and flags, with snake_case JSON keys mapped through the
 * annotations.
 */
package me.pelbemex.model

import com.google.gson.annotations.SerializedName

/**
 * Title, cover, summary, episode count, active flag, tags, order and safety flag are var and can
 * change in place; the id and the counters are fixed.
 */
data class MyStory(
        val id: Int,
        var title: String,
        @SerializedName("cover_image") var coverImage: AttachmentMetadata?,
        var summary: String,
        val type: String,
        @SerializedName("sale_type") val saleType: String,
        @SerializedName("episode_count") var episodeCount: Int,
        @SerializedName("comment_count") val commentCount: Int,
        @SerializedName("view_count") val viewCount: Int,
        @SerializedName("tap_count") val tapCount: Int,
        @SerializedName("is_active") var isActive: Boolean,
        @SerializedName("is_finish") val isFinished: Boolean,
        var tags: List<Tag> = ArrayList(),
        var order: Int,
        @SerializedName("is_safety") var isSafety: Boolean = true
)
