/*
 * Pairs an ad id with the story that the ad shows.
 */
package me.pelbemex.model

data class StoryAd(
        val id: Int,
        val story: Story)
