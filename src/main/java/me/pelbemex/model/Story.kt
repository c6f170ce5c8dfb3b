/*
 * Holds one story as Gson parses it from JSON, with @SerializedName mapping snake_case keys onto
 * fields, and derives display flags from that data. A companion factory builds a placeholder story
 * for banner rows. isNew, isOriginal and isTapNovel are computed again on each read rather than
 * stored, so isNew can change over time for the same object.
 */
package me.pelbemex.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.temporal.ChronoUnit

data class Story(
        val id: Int,
        val title: String,
        @SerializedName("cover_image") val coverImage: AttachmentMetadata?,
        val summary: String,
        val type: String,
        @SerializedName("sale_type") val saleType: SaleType?,
        @SerializedName("episode_count") var episodeCount: Int,
        @SerializedName("comment_count") val commentCount: Int,
        @SerializedName("view_count") val viewCount: Int,
        @SerializedName("tap_count") val tapCount: Int,
        @SerializedName("is_finish") val isFinished: Boolean,
        val firstEpisodePublished: OffsetDateTime?,
        val user: UserInfo? = null,
        val tags: List<Tag> = arrayListOf(),
        val theme: String? = null,
        var isRead: Boolean = false,
        var isUp: Boolean = false,
        var viewType: StoryViewType = StoryViewType.STORY) {

    companion object {
        /**
         * Id given to each banner placeholder built by createEmptyStory, one below Int.MAX_VALUE.
         */
        const val BANNER_ID = Int.MAX_VALUE - 1

        /**
         * Only BANNER yields a story, with empty text, null cover and sale type, and counts set to
         * -1; any other view type throws IllegalArgumentException.
         */
        fun createEmptyStory(viewType: StoryViewType) =
                when (viewType) {
                    StoryViewType.BANNER ->
                        Story(
                                id = Story.BANNER_ID,
                                title = "",
                                coverImage = null,
                                summary = "",
                                type = "",
                                saleType = null,
                                episodeCount = -1,
                                commentCount = -1,
                                viewCount = -1,
                                tapCount = -1,
                                isFinished = false,
                                firstEpisodePublished = null,
                                viewType = viewType)
                    else -> throw IllegalArgumentException("$viewType can't create empty story")
                }
    }

    val isNew: Boolean
        get() {
            // A story with no publish time is never new.
            if (firstEpisodePublished == null) {
                return false
            }

            val now = OffsetDateTime.now()
            // Counts whole elapsed days and truncates them, so a story published 47 hours ago
            // gives 1 and is new, while one published 48 hours ago gives 2 and is not.
            val day = ChronoUnit.DAYS.between(firstEpisodePublished, now)

            return day < 2
        }

    val isOriginal: Boolean
        get() = type == "original"

    val isTapNovel: Boolean
        get() = theme == "tap_novel"
}
