/*
 * Names the two sources of a user donation: live donation and live roulette.
 */
package me.pelbemex.model

enum class UserDonationSource {
    LIVE_DONATION,
    LIVE_ROULETTE
}
