/*
 * Option record whose SerializedName keys equal property names, keeping camelCase JSON such as
 * isDanger.
 */
package me.pelbemex.model

import com.google.gson.annotations.SerializedName

data class SelectOption(
    @SerializedName("label") val label: String,
    @SerializedName("value") val value: String,
    @SerializedName("isDanger") val isDanger: Boolean
)
