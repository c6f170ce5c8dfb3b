/*
 * Resource kinds, deserialized from the lowercase strings color and image.
 */
package me.pelbemex.model

import com.google.gson.annotations.SerializedName

enum class MarketItemResourceType {
    @SerializedName("color")
    COLOR,
    @SerializedName("image")
    IMAGE
}
