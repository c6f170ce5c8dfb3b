/*
 * Serializable attachment record: width and height are nullable, while URL, content type and
 * filename are required.
 */
package me.pelbemex.model

import java.io.Serializable

class Attachment(
    val url: String,
    val width: Int?,
    val height: Int?,
    val contentType: String,
    val originalFilename: String
) : Serializable
