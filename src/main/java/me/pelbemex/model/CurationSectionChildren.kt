/*
 * A named child group inside a curation section, listing its stories.
 */
package me.pelbemex.model

class CurationSectionChildren(
    val id: Int,
    val name: String,
    val stories: List<Story>
)
