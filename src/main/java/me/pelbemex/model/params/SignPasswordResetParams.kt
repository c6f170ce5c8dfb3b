/*
 * Wraps one string value in a data class with equals and copy.
 */
package me.pelbemex.model.params

data class SignPasswordResetParams(val value: String)
