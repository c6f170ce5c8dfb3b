/*
 * Data class holding one key and value pair, both strings.
 */
package me.pelbemex.model

data class BrazeAttribute(
    val key: String,
    val value: String
)
