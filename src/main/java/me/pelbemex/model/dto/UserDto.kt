/*
 * Models a user profile as received and derives display styling from the user's equipped skin
 * items. The init block walks skinItems once and, by item type, fills the nickname color, the
 * profile button colors, the user picture attachment and the profile background attachment. It
 * uses parseColor for color resources and parseImage for image resources, and it ignores items of
 * any other type. A resource with the wrong type, a missing key or a value that fails to parse
 * leaves its field null. equals and hashCode treat two users as the same when their shown profile
 * content and derived styling match.
 */
package me.pelbemex.model.dto

import android.graphics.Color

import com.google.gson.Gson

import me.pelbemex.model.AttachmentMetadata
import me.pelbemex.model.BalloonDetail
import me.pelbemex.model.MarketItem
import me.pelbemex.model.MarketItemResource
import me.pelbemex.model.MarketItemResourceType
import me.pelbemex.model.MarketItemType

import org.threeten.bp.OffsetDateTime

class UserDto (
    val id: Int = 0,
    val coin: Int = 0,
    val balloon: Int = 0,
    val balloonDetail: BalloonDetail?,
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
    val created: OffsetDateTime?,
    val username: String?,
    private val skinItems: List<MarketItem>
) {
    /**
     * These stay null unless a matching skin item parses; when several items share a type, the
     * last one in skinItems wins, since each match overwrites the field.
     */
    var nicknameTextColor: Int? = null
    var profileBtnTextColor: Int? = null
    var profileBtnBackgroundColor: Int? = null
    var userPictureAttachment: AttachmentMetadata? = null
    var profileBgAttachment: AttachmentMetadata? = null
    init {
        // Apply the colors and images of the equipped skin items
        skinItems.forEach { item ->
            if (item.type == MarketItemType.SKIN_USER_NICKNAME) {
                nicknameTextColor = parseColor(item.resource, "text_color")
            } else if (item.type == MarketItemType.SKIN_PROFILE_BTN) {
                profileBtnTextColor = parseColor(item.resource, "text_color")
                profileBtnBackgroundColor = parseColor(item.resource, "background_color")
            } else if (item.type == MarketItemType.SKIN_USER_PICTURE) {
                // Picture and background skins both read the page_profile key, each from its own
                // item's resource.
                userPictureAttachment = parseImage(item.resource, "page_profile")
            } else if (item.type == MarketItemType.SKIN_PROFILE_BG) {
                profileBgAttachment = parseImage(item.resource, "page_profile")
            }
        }
    }
    private fun parseImage(resource: MarketItemResource, key: String): AttachmentMetadata? {
        if (resource.type != MarketItemResourceType.IMAGE) {
            return null
        }
        if (!resource.obj.containsKey(key)) {
            return null
        }
        return try {
            // The stored value is a loosely typed object, so it is serialized to a JSON tree and
            // read back as AttachmentMetadata; any Gson failure falls through to null.
            val json = Gson().toJsonTree(resource.obj[key])
            Gson().fromJson(json, AttachmentMetadata::class.java)
        } catch (ignored: Exception) {
            null
        }
    }
    private fun parseColor(resource: MarketItemResource, key: String): Int? {
        if (resource.type != MarketItemResourceType.COLOR) {
            return null
        }
        if (!resource.obj.containsKey(key)) {
            return null
        }
        return try {
            // A non-string value fails this cast and, like an unrecognized color string, is caught
            // and gives null; for example "#FF0000" parses to 0xFFFF0000.
            val value = resource.obj[key] as String
            Color.parseColor(value)
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * Only the listed profile text, counters and styling take part; id, coin, balloon,
     * balloonDetail, hasNewNotification, cheer and fan counts, created and username are not
     * compared, and attachments match by key alone.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is UserDto) {
            return false
        }
        return other.introduce == introduce &&
            other.nickname == nickname &&
            other.picture?.key == picture?.key &&
            other.storyCount == storyCount &&
            other.storyTapCount == storyTapCount &&
            other.followerCount == followerCount &&
            other.followingCount == followingCount &&
            other.nicknameTextColor == nicknameTextColor &&
            other.profileBtnTextColor == profileBtnTextColor &&
            other.profileBtnBackgroundColor == profileBtnBackgroundColor &&
            other.userPictureAttachment?.key == userPictureAttachment?.key &&
            other.profileBgAttachment?.key == profileBgAttachment?.key
    }

    /**
     * Hashes the fields that equals compares, so equal users hash alike. Multiplying by 31 wraps
     * on Int overflow, which is harmless for hashing. Null fields contribute 0.
     */
    override fun hashCode(): Int {
        var result = introduce?.hashCode() ?: 0
        result = 31 * result + nickname.hashCode()
        result = 31 * result + (picture?.key?.hashCode() ?: 0)
        result = 31 * result + storyCount.hashCode()
        result = 31 * result + storyTapCount.hashCode()
        result = 31 * result + followerCount.hashCode()
        result = 31 * result + followingCount.hashCode()
        // Colors are already Ints, so they are mixed in directly instead of through hashCode().
        result = 31 * result + (nicknameTextColor ?: 0)
        result = 31 * result + (profileBtnTextColor ?: 0)
        result = 31 * result + (profileBtnBackgroundColor ?: 0)
        result = 31 * result + (userPictureAttachment?.key?.hashCode() ?: 0)
        result = 31 * result + (profileBgAttachment?.key?.hashCode() ?: 0)
        return result
    }
}
