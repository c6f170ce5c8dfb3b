/*
 * Records an episode by id and title with scene and chat positions.
 */
package me.pelbemex.model

data class LastReadEpisode(
        val id: Int,
        val title: String,
        val sceneIndex: Int,
        val chatIndex: Int
)
