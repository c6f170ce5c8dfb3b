/*
 * Pairs an impUid string with an integer item as one immutable value.
 */
package me.pelbemex.model.params

data class ImpPaymentVerifyParams(val impUid: String, val item: Int)
