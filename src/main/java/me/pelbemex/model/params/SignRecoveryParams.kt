/*
 * Holds a single string value, compared by content through data-class equality.
 */
package me.pelbemex.model.params

data class SignRecoveryParams(val value: String)
