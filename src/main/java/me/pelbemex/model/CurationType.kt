/*
 * Enumerates the two curation kinds a Curation may declare.
 */
package me.pelbemex.model

enum class CurationType {
    OTR,
    STR
}
