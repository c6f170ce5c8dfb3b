/*
 * Market item combining an id, a skin slot type and its resource.
 */
package me.pelbemex.model

class MarketItem(
        val id: Int,
        val type: MarketItemType,
        val resource: MarketItemResource
)
