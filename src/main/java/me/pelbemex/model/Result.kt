/*
 * Wraps a response payload with the status code read from status_code.
 */
package me.pelbemex.model

import com.google.gson.annotations.SerializedName

data class Result<T>(
        val result: T,
        @SerializedName("status_code") val statusCode: Int
)
