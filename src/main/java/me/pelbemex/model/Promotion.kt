package me.pelbemex.model

// 이벤트
data class Promotion(
        val id: Int,
        val name: String,
        val freeCount: Int,
        val leftFreeCount: Int,
        val adCount: Int,
        val leftAdCount: Int,
        val resetTime: String
)
