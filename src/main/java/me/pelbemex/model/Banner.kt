/*
 * Plain class linking an id, image metadata and a target URL string.
 */
package me.pelbemex.model

class Banner(
    val id: Int,
    val image: AttachmentMetadata,
    val url: String
)
