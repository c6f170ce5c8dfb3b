/*
 * Holds a verified payment record and can convert its item fields into a PaymentItem.
 */
package me.pelbemex.model

import org.threeten.bp.OffsetDateTime

data class PaymentVerifyResponse(
        val id: Int,
        val item: Int,
        val pgType: String,
        val payMethod: String,
        val transactionId: String,
        val itemType: String,
        val itemQuantity: Int,
        val itemBonusType: String?,
        val itemBonusQuantity: Int?,
        val itemDescription: String,
        val price: Int,
        val status: String,
        val paidAt: OffsetDateTime
) {
    /**
     * Passes an empty bundleId and leaves discountRatio at 0.0. As a result, isDiscount is false
     * and getRealPrice only truncates price to hundreds; for example, 1250 becomes 1200.
     */
    fun toPaymentItem(): PaymentItem = PaymentItem(item, price, itemDescription, itemType, itemQuantity, itemBonusType, itemBonusQuantity, "")
}
