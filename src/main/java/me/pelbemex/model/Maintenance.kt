/*
 * Maintenance state with a version string, message text and flag; every field has a default.
 */
package me.pelbemex.model

import com.google.gson.annotations.SerializedName

data class Maintenance(
        @SerializedName("latest_version") val latestVersion: String = "",
        val text: String = "",
        @SerializedName("is_maintenance") val isMaintenance: Boolean = false
)
