/*
 * Holds one tag as an id paired with its name.
 */
package me.pelbemex.model

data class Tag(
        val id: Int,
        val name: String)
