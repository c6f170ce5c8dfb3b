/*
 * Enumerates the sources a payment can come from, with ETC as the catch-all.
 */
package me.pelbemex.model

enum class PaymentInflow {
    OFFERWALL,
    EPISODE,
    LIVE_DONATION,
    LIVE_ROULETTE,
    STORY_DONATION,
    STORY_AD,
    MARKET_ITEM_PURCHASE,
    ETC
}
