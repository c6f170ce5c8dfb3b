/*
 * Sale types, each read by Gson from the identical short code.
 */
package me.pelbemex.model

import com.google.gson.annotations.SerializedName

enum class SaleType {
  @SerializedName("S") S,
  @SerializedName("SWF") SWF,
  @SerializedName("PT") PT,
  @SerializedName("PTWF") PTWF
}
