/*
 * Carries a filename and attachment type together as one immutable data value.
 */
package me.pelbemex.model.params

data class EfinderMediaCreateParams(
    val filename: String,
    val attachmentType: String
)
