/*
 * Inventory entry linking a market item, read from market_item, to a status.
 */
package me.pelbemex.model

import com.google.gson.annotations.SerializedName

class MarketItemInventory(
        val id: Int,
        @SerializedName("market_item") val marketItem: MarketItem,
        val status: MarketItemInventoryStatus
)
