/*
 * Represents one payment history entry that holds either a coin amount or a balloon amount.
 * Derived properties pick whichever amount is set and format it as a signed, digit-grouped number
 * followed by the item type's text.
 */
package me.pelbemex.model

import org.threeten.bp.OffsetDateTime

class PaymentHistory(
        val id: Int,
        val coin: Int?,
        val balloon: Int?,
        val description: String,
        val type: String,
        val created: OffsetDateTime
) {
    /**
     * Coin takes priority, so when both amounts are set, balloon is ignored.
     */
    private val paymentItemType: PaymentItemType
        get() {
            return if (coin != null) PaymentItemType.COIN else PaymentItemType.BALLOON
        }

    val quantity: Int
        get() {
            val quantity: Int?
            quantity = when (paymentItemType) {
                PaymentItemType.COIN -> coin
                PaymentItemType.BALLOON -> balloon
            }

            // At least one of coin or balloon must be non-null; if both are null, this throws
            // NullPointerException.
            return quantity!!
        }

    val quantityText: String
        get() {
            val type = paymentItemType
            val builder = StringBuilder()
            val quantity = quantity
            // Only positive amounts get a "+"; negatives keep the "-" from formatting, and zero
            // gets no sign. For example, 1500 coins gives "+1,500" followed by the COIN text.
            if (quantity > 0) {
                builder.append("+")
            }
            builder.append(String.format("%,d", quantity)).append(type.getText())
            return builder.toString()
        }
}
