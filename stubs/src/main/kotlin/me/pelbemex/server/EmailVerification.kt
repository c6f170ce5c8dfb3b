// Part of the API server stand-in: the link of a verification mail, followed by its reader (a hook
// for tests, as the reader acts outside the app).
package me.pelbemex.server

import com.google.firebase.auth.AuthBackend

/** Confirms the email of the user it was sent to; only an email that was sent a verification mail can be confirmed. */
fun ServerState.confirmEmailVerification(email: String) = synchronized(this) {
    check(mails.contains(email to "verification")) { "No verification mail was sent to $email" }
    val user = userByEmail(email) ?: throw IllegalStateException("No user with $email")
    user.addProperty("email_verified", true)
    AuthBackend.setEmailVerified(AuthBackend.getUidByEmail(email), true)
}
