/*
 * Holds a user's purchase state for one story and derives its wait-free countdown; both derived
 * values return -1 while wait-free is blocked.
 */
package me.pelbemex.model

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.temporal.ChronoUnit

data class PurchaseInfo(
        val id: Int,
        val title: String,
        val story: Story,
        val balloonCount: Int,
        val rentedBalloonCount: Int,
        val leftEpisodeCount: Int
) {
    data class Story(
            val id: Int,
            val title: String,
            val coverImage: AttachmentMetadata,
            val saleType: SaleType,
            val waitfreeDuration: Int,
            val waitfreeBlockCount: Int,
            val waitfreeReset: OffsetDateTime,
            val waitfreeBalloon: Int,
            val rentalDuration: Int
    )

    fun isWaitfreeBlocked(): Boolean {
        /**
         * True when the block count is at least the remaining episode count, e.g. 3 and 3.
         */
        return story.waitfreeBlockCount >= leftEpisodeCount
    }

    fun getDiffSecond(): Int {
        if (isWaitfreeBlocked()) return -1
        return OffsetDateTime.now().until(story.waitfreeReset, ChronoUnit.SECONDS).toInt()
    }

    fun getProgress(): Int {
        if (isWaitfreeBlocked()) return -1
        // Percent of waitfreeDuration elapsed: 1800 of 3600 seconds left gives 50, while a reset
        // already past gives a negative diff and over 100.
        return (100.0 - getDiffSecond().toDouble() / story.waitfreeDuration * 100.0).toInt()
    }
}
