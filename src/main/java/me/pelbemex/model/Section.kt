/*
 * Section record; storyType and order stay mutable, and order defaults to 0.
 */
package me.pelbemex.model

data class Section(
    val id: Int,
    val name: String,
    val type: String?,
    var storyType: StoryType,
    var order: Int = 0
)
