/*
 * Turns failed API calls into exceptions and messages the user can read. getException picks a
 * localized fallback from the HTTP status, then parses the error body with Gson as
 * Result<ErrorMessage>. It prefers the server's own message, then the first validation error when
 * the body's status is 400. getErrorMessage handles throwables raised by the call itself.
 */
package me.pelbemex.api

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import java.net.UnknownHostException

import me.pelbemex.R
import me.pelbemex.model.ErrorMessage
import me.pelbemex.model.Result

import retrofit2.Response

/**
 * errorResult holds the parsed server body, and is null when no body could be read.
 */
class APIException(message: String, val errorResult: Result<ErrorMessage>? = null) :
    Exception(message) {
    companion object {

        fun <T> getException(
            response: Response<Result<T>>,
            context: Context
        ): APIException {

            // This status text is only a fallback, for example 502 gives the server-error string
            // and 418 gives the unknown-error string.
            val errorMessage = when (response.code()) {
                404 -> context.getString(R.string.message_not_found)
                401 -> context.getString(R.string.message_unauthorized)
                403 -> context.getString(R.string.message_forbidden)
                500, 501, 502, 503, 504 -> context.getString(R.string.message_internal_server_error)
                else -> context.getString(R.string.message_unknown_error)
            }

            // With no error body, the status-based text is discarded and the generic unknown-error
            // message is returned instead.
            response.errorBody()?.string()?.let {
                val errorSchema = object : TypeToken<Result<ErrorMessage>>() {}.type

                try {
                    // Gson returns null for an empty body, which yields the status-based text with
                    // no errorResult attached.
                    val respBody = Gson().fromJson<Result<ErrorMessage>?>(
                        it, errorSchema
                    ) ?: return APIException(errorMessage)

                    // The statusCode inside the body, not the HTTP code, chooses the validation
                    // branch.
                    val message = respBody.result?.message ?: when (respBody.statusCode) {
                        400 -> {
                            // Validation errors: report the first message of the first field
                            val errors = respBody.result?.errors
                            // For errors {"email": ["is required", "too long"]}, the message
                            // becomes "is required".
                            if (errors.isNullOrEmpty()) context.getString(R.string.message_unknown_error)
                            else errors.entries.iterator().next().value.first()
                        }
                        else -> errorMessage
                    }

                    return APIException(message, respBody)
                } catch (ex: JsonSyntaxException) {
                    // A body that is not valid JSON falls back to the status-based text.
                    return APIException(errorMessage)
                }
            }
            return APIException(context.getString(R.string.message_unknown_error))
        }

        fun getErrorMessage(t: Throwable, context: Context): String {
            return when (t) {
                is UnknownHostException -> {
                    // An unresolvable host, such as no connectivity, is reported as a network
                    // error. Other throwables use their own message, or the server-error text when
                    // that message is null.
                    context.getString(R.string.message_network_error)
                }
                else -> t.localizedMessage ?: context.getString(R.string.message_internal_server_error)
            }
        }
    }
}
