/*
 * A Gson adapter that writes OffsetDateTime values as ISO-8601 strings with an offset and reads
 * them back with the same formatter, so both directions share one format.
 */
package me.pelbemex.common

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

class OffsetDateTimeSerializer: JsonSerializer<OffsetDateTime?>, JsonDeserializer<OffsetDateTime> {
    override fun serialize(
        src: OffsetDateTime?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(FORMATTER.format(src))
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): OffsetDateTime {
        // A string outside that format makes parse throw DateTimeParseException.
        return FORMATTER.parse(json?.asString, OffsetDateTime.FROM)
    }

    companion object {
        val FORMATTER = DateTimeFormatter.ISO_OFFSET_DATE_TIME!!
    }
}
