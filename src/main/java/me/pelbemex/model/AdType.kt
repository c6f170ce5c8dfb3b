/*
 * Enum of two ad kinds with no fields; ordinals are 0 and 1.
 */
package me.pelbemex.model

enum class AdType {
    REWARD, INTERSTITIAL
}
