/*
 * Separates banner rows from ordinary story rows through Story.viewType.
 */
package me.pelbemex.model

enum class StoryViewType {
    BANNER,
    STORY
}
