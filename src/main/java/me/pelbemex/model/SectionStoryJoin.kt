/*
 * Links a section to a story, with id and order defaulting to 0.
 */
package me.pelbemex.model

data class SectionStoryJoin(
    val id: Int = 0,
    val sectionId: Int,
    val storyId: Int,
    var order: Int = 0
)
