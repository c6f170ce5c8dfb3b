/*
 * Describes a purchasable item that can be serialized. Its description may hold a main part and a
 * bonus part separated by "+", which is split lazily and cached. Discount helpers derive the
 * pre-discount price from the stored price.
 */
package me.pelbemex.model

import java.io.Serializable
import kotlin.math.floor

class PaymentItem(val id: Int,
                  val price: Int,
                  val description: String,
                  val type: String,
                  val quantity: Int,
                  val bonusType: String?,
                  val bonusQuantity: Int?,
                  val bundleId: String,
                  val discountRatio: Double = 0.0) : Serializable {

    /**
     * Caches the result of splitting description on "+", so repeated calls reuse one list.
     */
    private var splitDescription: List<String>? = null

    private fun getSplitDescription(): List<String> {
        if (splitDescription == null) splitDescription = description.split("+")
        return splitDescription!!
    }

    /**
     * True only when description contains "+"; an empty description splits into a single empty
     * element, so this returns false.
     */
    fun hasBonus(): Boolean {
        return getSplitDescription().size > 1
    }

    fun getFirstDescription(): String {
        return getSplitDescription()[0]
    }

    /**
     * Splitting removes the "+", so it is added back. Only the segment after the first "+" is
     * returned; for example, "100+10" gives "+10".
     */
    fun getSecondDescription(): String? {
        return if (hasBonus()) {
            "+" + getSplitDescription()[1]
        } else {
            null
        }
    }

    /**
     * getRealPrice divides price by (1 - discountRatio) to recover the pre-discount amount. For
     * example, price 4975 at ratio 0.5 gives 9950, which truncates to 9900.
     */
    fun isDiscount(): Boolean = discountRatio > 0

    //가격 계산은 할인율을 적용하기 전 price 에서 먼저한다. 가격은 100원 단위 절사
    fun getRealPrice(): Int = floor(price / (1 - discountRatio) / 100).toInt() * 100
}
