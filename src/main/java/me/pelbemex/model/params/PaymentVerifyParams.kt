/*
 * Pairs a purchase token with a product id as one immutable value.
 */
package me.pelbemex.model.params

data class PaymentVerifyParams(val purchaseToken: String, val productId: String)
