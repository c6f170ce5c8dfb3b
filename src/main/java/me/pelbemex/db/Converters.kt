/*
 * Room type converters that store model values as text columns and read them back. Lists and
 * nested objects go through Gson as JSON, enums are stored by name or `toString()`, and
 * `OffsetDateTime` uses the shared `OffsetDateTimeSerializer.FORMATTER` in both directions. Each
 * JSON method creates its own `Gson` instance, so no state is shared between calls.
 */
package me.pelbemex.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import me.pelbemex.common.OffsetDateTimeSerializer
import me.pelbemex.model.AttachmentMetadata
import me.pelbemex.model.BalloonDetail
import me.pelbemex.model.MarketItem
import me.pelbemex.model.SaleType
import me.pelbemex.model.StoryType
import me.pelbemex.model.StoryViewType
import me.pelbemex.model.Tag
import me.pelbemex.model.UserInfo
import org.threeten.bp.OffsetDateTime
import java.util.Locale

class Converters {

    companion object {

        @TypeConverter
        @JvmStatic
        fun fromTagList(tags: List<Tag>): String {
            val gson = Gson()
            return gson.toJson(tags)
        }

        @TypeConverter
        @JvmStatic
        fun toTagList(tags: String): List<Tag> {
            val gson = Gson()
            // The `TypeToken` keeps the `Tag` element type that erasure would drop, so Gson builds
            // `Tag` objects rather than generic maps.
            val type = object : TypeToken<List<Tag>>() {}.type
            return gson.fromJson<List<Tag>>(tags, type)
        }

        @TypeConverter
        @JvmStatic
        fun fromAttachmentMetadata(metadata: AttachmentMetadata?): String? {
            val gson = Gson()
            // Gson writes a null argument as the text "null", not as SQL NULL.
            return gson.toJson(metadata)
        }

        @TypeConverter
        @JvmStatic
        fun toAttachmentMetadata(s: String?): AttachmentMetadata? {
            val gson = Gson()
            // Gson returns null for a null string, so a null column reads back as null.
            return gson.fromJson(s, AttachmentMetadata::class.java)
        }

        @TypeConverter
        @JvmStatic
        fun fromUserInfo(info: UserInfo?): String? {
            val gson = Gson()
            return gson.toJson(info)
        }

        @TypeConverter
        @JvmStatic
        fun toUserInfo(s: String?): UserInfo? {
            val gson = Gson()
            return gson.fromJson(s, UserInfo::class.java)
        }

        @TypeConverter
        @JvmStatic
        fun fromStoryViewType(storyViewType: StoryViewType): String {
            return storyViewType.name
        }

        @TypeConverter
        @JvmStatic
        fun fromOffsetDateTime(s: String?): OffsetDateTime? {
            // Parses stored text into an `OffsetDateTime`, the reverse of `toOffsetDateTime`; a
            // null column gives null.
            return s?.let { OffsetDateTimeSerializer.FORMATTER.parse(it, OffsetDateTime.FROM) }
        }

        @TypeConverter
        @JvmStatic
        fun toSaleType(s: String?): SaleType? {
            // Matches names ignoring case by upper-casing the input, so "abc" finds a constant
            // named ABC; null or unmatched text gives null.
            return SaleType.values().firstOrNull { s != null && it.name == s.uppercase(Locale.getDefault()) }
        }

        @TypeConverter
        @JvmStatic
        fun toStoryViewType(s: String?): StoryViewType? {
            return StoryViewType.values().firstOrNull { s != null && it.name == s.uppercase(Locale.getDefault()) }
        }

        @TypeConverter
        @JvmStatic
        fun toOffsetDateTime(time: OffsetDateTime?): String? {
            // Formats with the same formatter the parser uses, so the text round-trips.
            return time?.format(OffsetDateTimeSerializer.FORMATTER)
        }

        @TypeConverter
        @JvmStatic
        fun fromStoryType(storyType: StoryType): String {
            return storyType.toString()
        }

        @TypeConverter
        @JvmStatic
        fun toStoryType(storyType: String): StoryType {
            // Unlike `toStoryViewType`, this matches exact case and throws
            // `IllegalArgumentException` on an unknown name.
            return StoryType.valueOf(storyType)
        }

        @TypeConverter
        @JvmStatic
        fun fromSaleType(type: SaleType?): String? {
            return type?.toString()
        }

        @TypeConverter
        @JvmStatic
        fun fromMarketItemList(marketItemList: List<MarketItem>): String {
            val gson = Gson()
            return gson.toJson(marketItemList)
        }

        @TypeConverter
        @JvmStatic
        fun toMarketItemList(marketItemList: String): List<MarketItem> {
            val gson = Gson()
            // Needs the element type for the same reason as `toTagList`.
            val type = object : TypeToken<List<MarketItem>>() {}.type
            return gson.fromJson<List<MarketItem>>(marketItemList, type)
        }

        @TypeConverter
        @JvmStatic
        fun fromBalloonDetail(detail: BalloonDetail?): String? {
            val gson = Gson()
            return gson.toJson(detail)
        }

        @TypeConverter
        @JvmStatic
        fun toBalloonDetail(s: String?): BalloonDetail? {
            val gson = Gson()
            return gson.fromJson(s, BalloonDetail::class.java)
        }
    }
}
