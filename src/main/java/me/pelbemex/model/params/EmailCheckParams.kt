/*
 * Builds CheckParams from the label signup_by_email and a one-entry map keyed email.
 */
package me.pelbemex.model.params

class EmailCheckParams(val email: String) :
    CheckParams("signup_by_email", mapOf("email" to email))
