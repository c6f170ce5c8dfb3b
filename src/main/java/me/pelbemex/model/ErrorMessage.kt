/*
 * Error body: a code, per-key message lists, and an optional message.
 */
package me.pelbemex.model

import java.util.HashMap

class ErrorMessage(
    val code: String,
    val errors: HashMap<String, List<String>>,
    val message: String?
)
