/*
 * Groups curation sections under one id and a CurationType.
 */
package me.pelbemex.model

class Curation(
    val id: Int,
    val type: CurationType,
    val sections: List<CurationSection>
)
