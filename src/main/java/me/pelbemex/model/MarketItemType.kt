/*
 * Skin slots a market item targets; each constant is read from the lowercase snake_case string in
 * its annotation.
 */
package me.pelbemex.model

import com.google.gson.annotations.SerializedName

enum class MarketItemType {
    @SerializedName("skin_profile_btn")
    SKIN_PROFILE_BTN,
    @SerializedName("skin_profile_bg")
    SKIN_PROFILE_BG,
    @SerializedName("skin_user_picture")
    SKIN_USER_PICTURE,
    @SerializedName("skin_user_nickname")
    SKIN_USER_NICKNAME
}
