/*
 * Holds a user's account profile: coin and balloon balances, activity counters, profile text and
 * skin items. The numeric and flag fields default to zero or false. toDto moves each field
 * one-for-one into a UserDto of the same shape, so a field added here needs a matching field
 * there.
 */
package me.pelbemex.model

import me.pelbemex.model.dto.UserDto
import org.threeten.bp.OffsetDateTime

class User(
        val id: Int = 0,
        val coin: Int = 0,
        val balloon: Int = 0,
        val balloonDetail: BalloonDetail,
        val nickname: String,
        val picture: AttachmentMetadata?,
        val introduce: String?,
        val hasNewNotification: Boolean = false,
        val storyCount: Long = 0,
        val cheerCount: Long = 0,
        val fanCount: Long = 0,
        val storyTapCount: Long = 0,
        val followerCount: Long = 0,
        val followingCount: Long = 0,
        val created: OffsetDateTime,
        val username: String,
        val skinItems: List<MarketItem>
) {
    /**
     * The arguments are named, so a reordering of UserDto's constructor parameters does not move
     * values into the wrong fields.
     */
    fun toDto(): UserDto {
        return UserDto(
                id = id,
                coin = coin,
                balloon = balloon,
                balloonDetail = balloonDetail,
                nickname = nickname,
                picture = picture,
                introduce = introduce,
                hasNewNotification = hasNewNotification,
                storyCount = storyCount,
                cheerCount = cheerCount,
                fanCount = fanCount,
                storyTapCount = storyTapCount,
                followerCount = followerCount,
                followingCount = followingCount,
                created = created,
                username = username,
                skinItems = skinItems
        )
    }
}
