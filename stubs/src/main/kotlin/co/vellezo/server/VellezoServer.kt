// Stand-in for the vellezo offerwall servers (logic, postback, points and help desk): one local HTTP
// server on the JDK's com.sun.net.httpserver answering the SDK's calls from in-memory state seeded
// from vellezo-server/seed.json; the SDK calls it when the system property vellezo.baseUrl names it.
package co.vellezo.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import me.pelbemex.server.arr
import me.pelbemex.server.bool
import me.pelbemex.server.int
import me.pelbemex.server.obj
import me.pelbemex.server.objs
import me.pelbemex.server.render
import me.pelbemex.server.str
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.TimeZone

/** A refusal, sent with its HTTP status as {code, message}. */
class VellezoFault(val status: Int, val code: Int, message: String) : Exception(message)

class VellezoState(seed: JsonObject) {
    val data: JsonObject = seed.deepCopy()
    /** Added to the real clock to give the server's time (tests move it). */
    @Volatile var clockOffsetMs = 0L
    /** While set, every connection is dropped unanswered (the network is down). */
    @Volatile var down = false
    /** Last participation time per "uid/adId", ads completed per uid, click keys to "uid/adId". */
    val participatedAt = HashMap<String, Long>()
    val completed = HashSet<String>()
    val clicks = LinkedHashMap<String, String>()
    /** Ad ids reported as seen, per uid, and the click keys posted back. */
    val impressions = ArrayList<Pair<String, List<Int>>>()
    val postbacks = ArrayList<String>()
    /** Confirm codes sent by text message, per "uid/phone": product id, code, sent at, confirmed. */
    class Code(val productId: Int, val code: String, val sentAt: Long, var confirmed: Boolean = false)
    val codes = HashMap<String, Code>()

    fun now() = System.currentTimeMillis() + clockOffsetMs
    fun ad(id: Int) = data.objs("ads").firstOrNull { it.int("id") == id }
    fun product(id: Int) = data.objs("products").firstOrNull { it.int("id") == id }
    fun user(uid: String) = data.objs("users").firstOrNull { it.str("uid") == uid }
}

object VellezoServer {
    const val CODE_TTL_MS = 180_000L
    private val gson = GsonBuilder().serializeNulls().create()
    private var server: HttpServer? = null
    @Volatile lateinit var state: VellezoState
        private set
    var baseUrl = ""
        private set

    /** Starts once per process on 127.0.0.1 (the SDK keeps its clients), with a fresh state each call. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        if (server == null) {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange -> exchange.use { handle(it) } }
                start()
            }
            baseUrl = "http://127.0.0.1:${server!!.address.port}/"
        }
        reset()
        return baseUrl
    }

    @JvmStatic
    @Synchronized
    fun reset() {
        val seed = VellezoServer::class.java.getResourceAsStream("/vellezo-server/seed.json")!!
            .use { JsonParser.parseReader(InputStreamReader(it, Charsets.UTF_8)).asJsonObject }
        state = VellezoState(seed)
    }

    fun time(ms: Long): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").apply { timeZone = TimeZone.getTimeZone("Asia/Seoul") }.format(ms)

    private fun handle(exchange: HttpExchange) {
        if (state.down) return
        val path = exchange.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val text = String(exchange.requestBody.readBytes(), Charsets.UTF_8)
        val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        val s = state
        var status = 200
        var type = "application/json; charset=utf-8"
        val answer: Any = try {
            synchronized(s) { route(s, exchange.requestMethod, path, query, body, exchange) }
        } catch (e: VellezoFault) {
            status = e.status
            obj("code" to e.code, "message" to e.message)
        }
        val out = if (answer is String) answer.also { type = "text/html; charset=utf-8" }.toByteArray() else gson.toJson(answer).toByteArray()
        exchange.responseHeaders.set("Content-Type", type)
        exchange.responseHeaders.set("X-Server-Time", time(s.now()))
        exchange.sendResponseHeaders(status, out.size.toLong())
        exchange.responseBody.write(out)
    }

    private fun route(s: VellezoState, method: String, p: List<String>, q: Map<String, String>, body: JsonObject, ex: HttpExchange): Any {
        val uid = (q["uid"] ?: body.str("uid"))?.takeIf { it.isNotEmpty() }
        fun id(i: Int) = p[i].toIntOrNull() ?: throw VellezoFault(404, 404, "찾을 수 없습니다.")
        return when {
            method == "GET" && p == listOf("ads") -> {
                val slug = q["slug"] ?: "all"
                val expires = time(s.now() + 600_000)
                ex.responseHeaders.set("X-Expired-At", expires)
                ex.responseHeaders.set("X-Tooltip-Expired-At", expires)
                obj("tabs" to s.data.objs("tabs").map { it.render(emptyList(), "selected" to (it.str("slug") == slug)) },
                    "ads" to s.data.objs("ads").filter { ad -> ad.arr("tabs").any { it.asString == slug } }.map { renderAd(s, it, uid) },
                    "reward_types" to s.data.arr("reward_types"))
            }
            method == "GET" && p.size == 2 && p[0] == "ads" -> renderAd(s, s.ad(id(1)) ?: throw VellezoFault(404, 304, "해당 광고를 찾을 수 없습니다."), uid)
                .apply { add("reward_types", s.data.arr("reward_types")) }
            method == "POST" && p.size == 3 && p[0] == "ads" && p[2] == "participate" -> participate(s, s.ad(id(1)) ?: throw VellezoFault(404, 304, "해당 광고를 찾을 수 없습니다."), uid)
            method == "POST" && p == listOf("impressions") -> {
                s.impressions.add((uid ?: "") to body.arr("ad_ids").map { it.asInt }); obj()
            }
            method == "POST" && p == listOf("postbacks") -> {
                val key = body.str("click_key") ?: ""
                val click = s.clicks.remove(key) ?: throw VellezoFault(404, 312, "알 수 없는 클릭입니다.")
                s.postbacks.add(key)
                s.completed.add(click)
                obj()
            }
            method == "GET" && p == listOf("help_requests", "new") -> "<html><body><h1>이용문의</h1><p>${q["uid"] ?: ""}</p></body></html>"
            method == "GET" && p.size == 2 && p[0] == "users" -> obj("user" to renderUser(s, pointsUser(s, p[1])))
            method == "GET" && p.size == 3 && p[0] == "users" && p[2] == "points" -> obj("points_histories" to pointsUser(s, p[1]).arr("points_histories"))
            method == "GET" && p.size == 3 && p[0] == "users" && p[2] == "purchases" -> obj("purchases" to pointsUser(s, p[1]).objs("purchases").map { pu ->
                pu.render(emptyList(), "thumbnail_url" to null) })
            method == "POST" && p == listOf("users") -> {
                val u = uid ?: throw VellezoFault(400, 1, "사용자 아이디가 없습니다.")
                if (s.user(u) != null) throw VellezoFault(400, 203, "이미 등록된 사용자입니다.")
                val user = obj("uid" to u, "current_points" to 0, "wished_product_id" to null)
                s.data.arr("users").add(user)
                obj("user" to renderUser(s, user))
            }
            method == "PUT" && p == listOf("users") -> {
                val user = pointsUser(s, uid ?: "")
                val product = s.product(body.int("product_id")) ?: throw VellezoFault(404, 404, "상품을 찾을 수 없습니다.")
                user.addProperty("wished_product_id", product.int("id"))
                obj("user" to renderUser(s, user))
            }
            method == "GET" && p == listOf("products") -> obj("products" to s.data.objs("products"))
            method == "GET" && p.size == 2 && p[0] == "products" -> obj("product" to (s.product(id(1)) ?: throw VellezoFault(404, 404, "상품을 찾을 수 없습니다.")))
            method == "POST" && p == listOf("confirm_codes") -> {
                val phone = phone(body)
                s.product(body.int("product_id")) ?: throw VellezoFault(404, 404, "상품을 찾을 수 없습니다.")
                s.codes["${uid ?: ""}/$phone"] = VellezoState.Code(body.int("product_id"), String.format("%06d", (0..999999).random()), s.now())
                obj()
            }
            method == "POST" && p == listOf("confirm_codes", "check") -> {
                checkCode(s, uid, phone(body), body.int("product_id"), body.str("confirm_code")).confirmed = true
                obj()
            }
            method == "POST" && p.size == 3 && p[0] == "products" && p[2] == "purchase" -> {
                val product = s.product(id(1)) ?: throw VellezoFault(404, 404, "상품을 찾을 수 없습니다.")
                val phone = phone(body)
                val code = checkCode(s, uid, phone, product.int("id"), body.str("confirm_code"))
                if (!code.confirmed) throw VellezoFault(400, 402, "인증번호를 먼저 확인해 주세요.")
                val user = pointsUser(s, uid ?: "")
                if (user.int("current_points") < product.int("price")) throw VellezoFault(400, 405, "포인트가 부족합니다.")
                user.addProperty("current_points", user.int("current_points") - product.int("price"))
                user.arr("purchases").add(obj("created_at" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(s.now()),
                    "points" to product.int("price"), "company_name" to product.str("company_name"), "product_name" to product.str("name")))
                s.codes.remove("$uid/$phone")
                obj("user" to renderUser(s, user))
            }
            method == "GET" && p == listOf("privacy_policy") -> obj("policy" to obj("content" to s.data.str("policy")))
            else -> throw VellezoFault(404, 404, "찾을 수 없습니다.")
        }
    }

    /** The ad as the user sees it: completed, or waiting out its time cap. */
    private fun renderAd(s: VellezoState, ad: JsonObject, uid: String?): JsonObject {
        val key = "$uid/${ad.int("id")}"
        val next = (s.participatedAt[key] ?: Long.MIN_VALUE / 2) + ad.int("time_cap_seconds") * 1000L
        val capped = ad.int("time_cap_seconds") > 0 && next > s.now()
        return ad.render(listOf("tabs", "landing_url", "time_cap_seconds"),
            "is_completed" to (key in s.completed), "ad_status" to if (capped) "EXCEED_TIME_CAP" else "NORMAL",
            "next_participate_at" to if (capped) next else 0, "accumulable_reward" to ad.int("reward"))
    }

    private fun participate(s: VellezoState, ad: JsonObject, uid: String?): JsonObject {
        uid ?: throw VellezoFault(401, 301, "로그인이 필요합니다.")
        val rendered = renderAd(s, ad, uid)
        val key = "$uid/${ad.int("id")}"
        if (rendered.bool("is_completed")) throw VellezoFault(400, 309, "이미 참여한 이벤트 입니다.")
        if (rendered.str("ad_status") == "EXCEED_TIME_CAP") throw VellezoFault(400, 311, "아직 다시 참여할 수 없습니다.")
        var clickKey: String? = null
        if (ad.bool("is_cost_per_install")) {
            clickKey = "ck-${ad.int("id")}-${s.clicks.size + s.postbacks.size + 1}"
            s.clicks[clickKey] = key
        } else if (ad.int("time_cap_seconds") > 0) {
            s.participatedAt[key] = s.now()
        } else {
            s.completed.add(key)
        }
        return obj("click_key" to clickKey, "landing_url" to ad.str("landing_url"))
    }

    private fun pointsUser(s: VellezoState, uid: String) = s.user(uid) ?: throw VellezoFault(404, 204, "등록되지 않은 사용자입니다.")

    private fun renderUser(s: VellezoState, user: JsonObject) = obj("uid" to user.str("uid"), "current_points" to user.int("current_points"),
        "wished_product" to user.str("wished_product_id")?.toIntOrNull()?.let { s.product(it) })

    /** Ten or eleven digits, as a mobile number has. */
    private fun phone(body: JsonObject): String =
        body.str("phone_num")?.takeIf { it.matches(Regex("01[0-9]{8,9}")) } ?: throw VellezoFault(400, 401, "휴대폰 번호를 확인해 주세요.")

    private fun checkCode(s: VellezoState, uid: String?, phone: String, productId: Int, code: String?): VellezoState.Code {
        val sent = s.codes["${uid ?: ""}/$phone"]?.takeIf { it.productId == productId } ?: throw VellezoFault(400, 402, "인증번호를 먼저 요청해 주세요.")
        if (s.now() - sent.sentAt > CODE_TTL_MS) throw VellezoFault(400, 403, "인증 시간이 지났습니다. 다시 요청해 주세요.")
        if (sent.code != code) throw VellezoFault(400, 402, "인증번호가 일치하지 않습니다.")
        return sent
    }
}
