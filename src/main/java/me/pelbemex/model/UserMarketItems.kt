package me.pelbemex.model

/**
 * 我的市场物品
 * @param id 用户ID
 * @param marketItems 物品列表
 */
data class UserMarketItems(
    val id: Int,
    val marketItems: List<MarketItem>
)
