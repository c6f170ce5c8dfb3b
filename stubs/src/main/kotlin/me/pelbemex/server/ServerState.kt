// Part of the API server stand-in: the in-memory state, its look-ups and the JSON shapes the app
// reads (snake_case keys, ISO-8601 date-times with an offset).
package me.pelbemex.server

import com.google.firebase.auth.AuthBackend
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.sendbird.android.SendBirdPlatform
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

private val plainGson = Gson()

fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is Map<*, *> -> JsonObject().also { o -> value.forEach { (k, v) -> o.add(k.toString(), json(v)) } }
    is Iterable<*> -> JsonArray().also { a -> value.forEach { a.add(json(it)) } }
    else -> plainGson.toJsonTree(value)
}

fun obj(vararg pairs: Pair<String, Any?>): JsonObject = json(mapOf(*pairs)) as JsonObject

fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString
fun JsonObject.int(key: String): Int = get(key)?.takeUnless { it.isJsonNull }?.asInt ?: 0
fun JsonObject.bool(key: String): Boolean = get(key)?.takeUnless { it.isJsonNull }?.asBoolean ?: false
fun JsonObject.arr(key: String): JsonArray = getAsJsonArray(key) ?: JsonArray().also { add(key, it) }
fun JsonObject.objs(key: String): List<JsonObject> = arr(key).map { it.asJsonObject }
fun JsonObject.ints(key: String): List<Int> = arr(key).map { it.asInt }
fun JsonObject.sub(key: String): JsonObject = getAsJsonObject(key) ?: JsonObject().also { add(key, it) }

/** A copy without the given keys, with the given values set. */
fun JsonObject.render(drop: Collection<String>, vararg set: Pair<String, Any?>): JsonObject =
    deepCopy().also { copy -> drop.forEach { copy.remove(it) }; set.forEach { (k, v) -> copy.add(k, json(v)) } }

fun now(): String = OffsetDateTime.now(ZoneOffset.ofHours(9)).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

/** Page<T>: pages count from 1. */
fun page(items: List<Any?>, page: Int, perPage: Int): JsonObject {
    val per = perPage.coerceAtLeast(1)
    val pages = maxOf(1, (items.size + per - 1) / per)
    val p = page.coerceAtLeast(1)
    return obj("page" to p, "pages" to pages, "per_page" to per, "has_prev" to (p > 1), "has_next" to (p < pages),
        "total_count" to items.size, "items" to items.drop((p - 1) * per).take(per))
}

class ServerState(seed: JsonObject, val baseUrl: String) {
    /** Everything the seed holds, changed in place by the requests. */
    val data: JsonObject = seed.deepCopy()
    /** Uploaded files by media key. */
    val files = HashMap<String, ByteArray>()
    /** Mails the server sent: (address, kind), kind being verification or password_reset. */
    val mails = ArrayList<Pair<String, String>>()
    /** Password-reset keys handed out by sign/recovery, to the user id. */
    val resets = HashMap<String, Int>()
    /** Reasons given before unregistering: (user id, reasons). */
    val unregisterReasons = ArrayList<Pair<Int, List<String>>>()

    init {
        // Seed users with an email sign in with it at the Firebase Auth stand-in; the others by custom token.
        for (user in list("users")) {
            val email = user.str("email")
            if (email == null) {
                user.addProperty("uid", "user-${user.int("id")}")
                continue
            }
            val password = user.str("password") ?: ""
            val uid = AuthBackend.getUidByEmail(email) ?: AuthBackend.createUser(email, password)
            AuthBackend.setPassword(uid, password)
            AuthBackend.setEmailVerified(uid, user.bool("email_verified"))
            user.addProperty("uid", uid)
        }
        for (live in list("lives").filter { it.bool("is_on") }) openChannel(live)
    }

    fun list(name: String): List<JsonObject> = data.objs(name)
    fun find(name: String, id: Int): JsonObject? = list(name).firstOrNull { it.int("id") == id }
    fun nextId(name: String): Int = (list(name).maxOfOrNull { it.int("id") } ?: 0) + 1
    fun insert(name: String, item: JsonObject): JsonObject {
        if (!item.has("id")) item.addProperty("id", nextId(name))
        data.arr(name).add(item)
        return item
    }
    fun remove(name: String, id: Int) = data.arr(name).removeAll { it.asJsonObject.int("id") == id }

    // Users

    fun user(id: Int): JsonObject? = find("users", id)
    fun userByEmail(email: String): JsonObject? = list("users").firstOrNull { it.str("email").equals(email, ignoreCase = true) }
    fun userByNickname(nickname: String): JsonObject? = list("users").firstOrNull { it.str("nickname") == nickname }
    fun userBySocial(social: String, token: String): JsonObject? = list("users").firstOrNull { it.sub("socials").str(social) == token }

    /** The user of a Firebase uid: by its uid, else by the email of that account. */
    fun userByUid(uid: String): JsonObject? = list("users").firstOrNull { it.str("uid") == uid }
        ?: list("users").firstOrNull { u -> u.str("email")?.let { AuthBackend.getUidByEmail(it) } == uid }?.also { it.addProperty("uid", uid) }

    /**
     * Every change of a balance: adds [quantity] (less than 0 takes away) coins (type C) or balloons
     * of the [detail] kind (type PT: gold, silver or bronze), and records the history line.
     */
    fun changeBalance(user: JsonObject, type: String?, quantity: Int, description: String, kind: String, detail: String = "gold") {
        if (type == null || quantity == 0) return
        val coin = type == "C"
        if (coin) user.addProperty("coin", user.int("coin") + quantity)
        else user.sub("balloon_detail").let { it.addProperty(detail, it.int(detail) + quantity) }
        insert("histories", obj("user_id" to user.int("id"), "coin" to if (coin) quantity else null, "balloon" to if (coin) null else quantity,
            "description" to description, "type" to kind, "created" to now()))
    }

    fun balloon(user: JsonObject): Int = user.sub("balloon_detail").let { it.int("bronze") + it.int("silver") + it.int("gold") }

    fun userJson(user: JsonObject): JsonObject = user.render(PRIVATE_USER_KEYS,
        "balloon" to balloon(user), "picture" to media(user.str("picture")),
        "fan_count" to user.arr("fans").size(), "story_count" to list("stories").count { it.int("user_id") == user.int("id") })

    fun userInfo(id: Int): JsonObject? = user(id)?.let { obj("id" to id, "nickname" to it.str("nickname"), "picture" to media(it.str("picture"))) }

    fun socials(user: JsonObject): List<String> = user.sub("socials").keySet().toList()

    // Media

    /** AttachmentMetadata of a media key, or null. */
    fun media(key: String?): JsonObject? {
        val m = list("media").firstOrNull { it.str("key") == key && it.bool("uploaded") } ?: return null
        return obj("key" to key, "attachment_format" to m.str("attachment_format"), "attachment_type" to m.str("attachment_type"),
            "attachment" to obj("url" to "${baseUrl}files/$key", "width" to m.get("width"), "height" to m.get("height"),
                "content_type" to m.str("content_type"), "original_filename" to m.str("original_filename")))
    }

    // Stories and home

    fun storyJson(story: JsonObject): JsonObject = story.render(setOf("user_id", "episodes", "waitfree_duration",
        "waitfree_block_count", "waitfree_balloon", "waitfree_reset", "rental_duration"),
        "cover_image" to media(story.str("cover_image")), "user" to userInfo(story.int("user_id")),
        "episode_count" to story.arr("episodes").size())

    fun stories(ids: List<Int>): List<JsonObject> = ids.mapNotNull { find("stories", it) }.map { storyJson(it) }

    fun bannerJson(banner: JsonObject): JsonObject = banner.render(setOf("type", "section_id"), "image" to media(banner.str("image")))

    fun liveJson(live: JsonObject): JsonObject =
        obj("id" to live.int("id"), "user" to userInfo(live.int("user_id")), "participant_count" to live.int("participant_count"))

    fun communityJson(c: JsonObject, viewer: JsonObject?): JsonObject = c.render(setOf("user_id", "liked_by"),
        "picture" to media(c.str("picture")), "user" to userInfo(c.int("user_id")),
        "is_liked" to (viewer != null && c.ints("liked_by").contains(viewer.int("id"))), "like_count" to c.arr("liked_by").size())

    // Lives

    fun openChannel(live: JsonObject) {
        val user = user(live.int("user_id")) ?: return
        try {
            SendBirdPlatform.createOpenChannel(live.str("channel_url"), "${user.str("nickname")}님의 라이브", listOf(user.int("id").toString()))
        } catch (e: IllegalArgumentException) {
            // The channel is open already.
        }
    }

    /** Turns the user's latest live on or off (a live that ends, for tests). */
    fun setLiveOn(userId: Int, on: Boolean) = synchronized(this) {
        list("lives").lastOrNull { it.int("user_id") == userId }?.addProperty("is_on", on)
    }

    // Hooks for tests

    /** Switches the maintenance answer of an env (production is the one the app asks for). */
    fun setMaintenance(on: Boolean, text: String = "서버 점검 중입니다.", env: String = "production") = synchronized(this) {
        data.sub("maintenance").sub(env).apply { addProperty("is_maintenance", on); addProperty("text", text) }
    }

    /**
     * Records a payment at the store or the payment gateway (pg google: token = purchase token,
     * product = bundle id; pg imp: token = imp_uid, product = payment item id, amount = paid price).
     * Verify answers only for payments recorded here; the billing stand-in itself completes none.
     */
    fun addPayment(pg: String, token: String, product: String, amount: Int = 0, status: String = "paid") = synchronized(this) {
        insert("payments", obj("pg" to pg, "token" to token, "product" to product, "amount" to amount, "status" to status, "processed" to false))
    }

    companion object {
        val PRIVATE_USER_KEYS = setOf("uid", "email", "password", "email_verified", "socials", "braze", "fans", "fan_club_name",
            "can_live", "restriction", "legacy_token", "promotion_uses")
    }
}
