/*
 * Bundles email, password and nickname into one value with data-class equality.
 */
package me.pelbemex.model.params

data class EmailSignUpParams(val email: String, val password: String, val nickname: String)
