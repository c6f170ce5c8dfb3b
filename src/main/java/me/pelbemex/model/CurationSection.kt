/*
 * A curation section with view settings, line and ad flags, an optional button event, and stories,
 * users, lives and children.
 */
package me.pelbemex.model

class CurationSection(
    val id: Int,
    val name: String,
    val viewType: String,
    val moreType: String,
    val moreViewType: String,
    val hasLine: Boolean,
    val hasAd: Boolean,
    val btnInfoEvent: String?,
    val stories: List<Story>,
    val users: List<UserInfo>,
    val lives: List<Live>,
    val children: List<CurationSectionChildren>,
)
