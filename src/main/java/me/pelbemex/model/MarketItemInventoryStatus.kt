/*
 * Two states an inventory entry can be in: active or inactive.
 */
package me.pelbemex.model

enum class MarketItemInventoryStatus {
    ACTIVE,
    INACTIVE
}
