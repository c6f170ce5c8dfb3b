/*
 * Serializable metadata that pairs a key and snake_case-mapped format and type strings with an
 * optional Attachment. getThumbnail turns the attachment URL into a thumbnail URL by adding query
 * parameters.
 */
package me.pelbemex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AttachmentMetadata(
    val key: String,
    @SerializedName("attachment_format")
    val attachmentFormat: String,
    @SerializedName("attachment_type")
    val attachmentType: String,
    val attachment: Attachment?
) : Serializable {
    class InvalidTypeException : Exception()

    fun getThumbnail(thumbnailType: ThumbnailType): String? {
        if (this.attachment == null)
            return null

        /**
         * The null check comes first, so a missing attachment returns null even when the format is
         * not image.
         */
        if (this.attachmentFormat != "image")
            throw InvalidTypeException()

        /**
         * Picks the separator from whether a query exists, e.g. a.jpg becomes a.jpg?t=h&d=H and
         * a.jpg?x=1 becomes a.jpg?x=1&t=h&d=H.
         */
        return if (this.attachment.url.indexOf("?") == -1)
            "${this.attachment.url}?t=h&d=${thumbnailType.height}"
        else "${this.attachment.url}&t=h&d=${thumbnailType.height}"
    }
}
