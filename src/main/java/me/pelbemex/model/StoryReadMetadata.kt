/*
 * Pairs a story id with an episode count as one value.
 */
package me.pelbemex.model

data class StoryReadMetadata(
        val storyId: Int,
        val episodeCount: Int)
