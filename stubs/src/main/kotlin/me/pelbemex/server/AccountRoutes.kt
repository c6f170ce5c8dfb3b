// Part of the API server stand-in: maintenance, sign-in and sign-up, the signed-in user (me) and
// its social links, Braze attributes and unregistering.
package me.pelbemex.server

import com.google.firebase.auth.AuthBackend
import com.google.gson.JsonObject
import java.util.UUID

private fun Call.checkNickname(nickname: String) {
    if (nickname.isBlank()) throw validationError("nickname", "닉네임을 입력해주세요.")
    if (state.userByNickname(nickname) != null) throw validationError("nickname", "이미 사용중인 닉네임입니다.")
}

private fun Call.checkEmail(email: String) {
    if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) throw validationError("email", "올바른 이메일 주소가 아닙니다.")
    if (state.userByEmail(email) != null) throw validationError("email", "이미 사용중인 이메일입니다.")
}

private fun Call.newUser(nickname: String, email: String?, uid: String?): JsonObject {
    val user = state.insert("users", obj("coin" to 0, "balloon_detail" to obj("bronze" to 0, "silver" to 0, "gold" to 0, "donation" to 0),
        "nickname" to nickname, "picture" to state.data.str("default_picture"), "introduce" to null, "has_new_notification" to false,
        "cheer_count" to 0, "story_tap_count" to 0, "follower_count" to 0, "following_count" to 0, "created" to now(),
        "skin_items" to emptyList<Any>(), "email" to email, "email_verified" to false, "socials" to emptyMap<String, String>()))
    user.addProperty("username", "user${user.int("id")}")
    user.addProperty("uid", uid ?: "user-${user.int("id")}")
    return user
}

private fun customToken(user: JsonObject): String = AuthBackend.createCustomToken(user.str("uid"))

fun Router.accountRoutes() {
    get("maintenance") {
        val m = state.data.sub("maintenance").getAsJsonObject(q("env") ?: "production")
        Raw(obj("latest_version" to m?.str("latest_version"), "text" to (m?.str("text") ?: ""), "is_maintenance" to (m?.bool("is_maintenance") ?: false)))
    }
    get("me") { state.userJson(me()) }
    patch("me") {
        val user = me()
        body.str("nickname")?.let { if (it != user.str("nickname")) checkNickname(it); user.addProperty("nickname", it) }
        body.getAsJsonObject("picture")?.let { p ->
            val key = p.str("key")
            if (state.media(key) == null) throw validationError("picture", "업로드되지 않은 이미지입니다.")
            user.addProperty("picture", key)
        }
        if (body.has("introduce")) user.addProperty("introduce", body.str("introduce"))
        state.userJson(user)
    }
    patch("me/email") {
        val user = me()
        val email = field("email")
        checkEmail(email)
        AuthBackend.setEmail(user.str("uid"), email)
        user.addProperty("email", email)
        user.addProperty("email_verified", false)
        obj("id" to user.int("id"), "email" to email, "custom_token" to customToken(user))
    }
    delete("me") {
        val user = me()
        state.remove("users", user.int("id"))
        AuthBackend.deleteUser(user.str("uid"))
        null
    }
    post("me/unregister-reasons") {
        state.unregisterReasons.add(me().int("id") to body.arr("reasons").map { it.asString })
        null
    }
    post("me/verification-email") {
        val email = me().str("email") ?: throw validationError("email", "이메일이 등록되지 않은 계정입니다.")
        state.mails.add(email to "verification")
        null
    }
    get("me/social") { obj("social_providers" to state.socials(me())) }
    post("me/social") {
        val user = me()
        val social = field("social")
        val token = field("access_token")
        if (state.userBySocial(social, token) != null || user.sub("socials").has(social)) throw validationError("social", "이미 연결된 소셜 계정입니다.")
        user.sub("socials").addProperty(social, token)
        null
    }
    delete("me/social") {
        val user = me()
        val social = field("social")
        if (!user.sub("socials").has(social)) throw validationError("social", "연결되지 않은 소셜 계정입니다.")
        if (user.str("email") == null && state.socials(user).size == 1) throw ApiError(400, "SocialDisconnectError", "마지막 로그인 수단은 해제할 수 없습니다.")
        user.sub("socials").remove(social)
        null
    }
    get("me/braze-attributes") { me().sub("braze").entrySet().map { obj("key" to it.key, "value" to it.value.asString) } }
    put("me/braze-attributes") {
        val braze = me().sub("braze")
        body.objs("attributes").forEach { braze.addProperty(it.str("key"), it.str("value")) }
        null
    }
    post("auth/custom-token") {
        val header = headers.getFirst("Authorization") ?: ""
        val user = if (header.startsWith("JWT ")) state.list("users").firstOrNull { it.str("legacy_token") == header.substring(4) }
            ?: throw ApiError(401, "AuthenticationTokenError", "인증 정보가 올바르지 않습니다.") else me()
        obj("token" to customToken(user))
    }
    post("sign/check") {
        val values = body.sub("values")
        when (val type = field("type")) {
            "nickname" -> checkNickname(values.str("nickname") ?: "")
            "signup_by_email" -> checkEmail(values.str("email") ?: "")
            else -> if (type.startsWith("signup_by_") && state.userBySocial(type.removePrefix("signup_by_"), values.str("access_token") ?: "") != null)
                throw validationError("access_token", "이미 가입된 계정입니다.")
        }
        null
    }
    post("sign/in/social") {
        val user = state.userBySocial(field("social"), field("access_token")) ?: throw ApiError(404, "UserNotFoundError", "가입되지 않은 계정입니다.")
        obj("custom_token" to customToken(user))
    }
    post("sign/up/social") {
        val social = field("social")
        val token = field("access_token")
        if (state.userBySocial(social, token) != null) throw validationError("access_token", "이미 가입된 계정입니다.")
        checkNickname(field("nickname"))
        val user = newUser(field("nickname"), null, null)
        user.sub("socials").addProperty(social, token)
        obj("custom_token" to customToken(user))
    }
    post("sign/up/email") {
        val email = field("email")
        checkEmail(email)
        checkNickname(field("nickname"))
        val user = newUser(field("nickname"), email, AuthBackend.createUser(email, field("password")))
        state.mails.add(email to "verification")
        obj("id" to user.int("id"), "custom_token" to customToken(user))
    }
    post("sign/out") { null }
    post("sign/recovery") {
        val value = field("value")
        val user = state.userByEmail(value) ?: state.userByNickname(value) ?: throw ApiError(404, "UserNotFoundError", "일치하는 계정이 없습니다.")
        val reset = UUID.randomUUID().toString()
        state.resets[reset] = user.int("id")
        obj("email" to user.str("email"), "nickname" to user.str("nickname"), "picture" to state.media(user.str("picture")),
            "social_providers" to state.socials(user), "reset" to reset)
    }
    post("sign/password-reset") {
        val user = state.resets[field("value")]?.let { state.user(it) } ?: throw ApiError(404, "UserNotFoundError", "일치하는 계정이 없습니다.")
        state.mails.add((user.str("email") ?: throw validationError("value", "이메일이 등록되지 않은 계정입니다.")) to "password_reset")
        null
    }
}
