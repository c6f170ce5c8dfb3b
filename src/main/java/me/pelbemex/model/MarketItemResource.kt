/*
 * Item resource: a type plus a loose key-value map read from the JSON object field.
 */
package me.pelbemex.model

import com.google.gson.annotations.SerializedName

class MarketItemResource(
        val type: MarketItemResourceType,
        @SerializedName("object") val obj: HashMap<String, Any>
)
