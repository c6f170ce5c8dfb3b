package me.pelbemex.model

/**
 * 用户限制
 * @param status 限制状态
 */
data class UserRestriction(val status: String)
