/*
 * Holds one community post with its author, picture, pin, edit and like state, and derives a
 * Korean relative-age label from its creation time.
 */
package me.pelbemex.model

import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import kotlin.math.roundToLong

data class Community(
    val id: Int,
    var content: String,
    var picture: AttachmentMetadata?,
    var isFixed: Boolean, // 고정 여부
    var isUpdated: Boolean, // 수정됨 여부
    val isCommentEnabled: Boolean, // 댓글 허용 여부
    var isLiked: Boolean, // 좋아요 했는지 유무
    var likeCount: Int, // 좋아요 카운트값
    val commentCount: Int,
    val created: OffsetDateTime,
    val user: UserInfo
) {
    /**
     * Recomputed against the current clock on every read; the checks run from the oldest span down
     * to seconds.
     */
    val formatCreated: String
        get() {
            val now = OffsetDateTime.now()
            val duration = Duration.between(created, now)
            var time = ""
            // Integer division runs before the float halving: 50 hours gives 50/12=4, then
            // 4/2=2.0, so h=2 and the label reads 2일 전.
            val h = ((duration.toHours() / 12 / 2f).roundToLong()).toLong()
            val m = ((duration.toMinutes() / 30 / 2f).roundToLong()).toLong()
            val s = ((duration.seconds / 30 / 2f).roundToLong()).toLong()
            // From 156 hours, where h reaches 7, a yyyy.MM.dd date replaces the relative text.
            if (h > 6) {
                time = DateTimeFormatter
                    .ofPattern("yyyy.MM.dd")
                    .format(created)
            } else if (h > 0 && duration.toHours() >= 22) {
                time = String.format("%d일 전", h)
            } else if (m > 0 && duration.toMinutes() >= 45) {
                time = String.format("%d시간 전", m)
            } else if (s > 0 && duration.seconds >= 45) {
                time = String.format("%d분 전", s)
            } else {
                time = "몇초전"
            }
            return time

        }
}
