/*
 * Social provider enum; Gson maps each constant to its lowercase SerializedName, and unrecognized
 * strings become null.
 */
package me.pelbemex.model

import com.google.gson.annotations.SerializedName

enum class SocialType(val text: String) {
    @SerializedName("facebook") FACEBOOK("페이스북"),
    @SerializedName("kakao") KAKAO("카카오"),
    @SerializedName("naver") NAVER("네이버"),
    @SerializedName("google") GOOGLE("구글"),
    @SerializedName("apple") APPLE("애플"),
}
