// Stand-in for the eltetec offerwall server: the SDK's ".pin" pages (form POSTs answered with JSON)
// and its static terms pages, on the JDK's HTTP server, answering from in-memory state.
package com.eltetec.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.random.Random

class EltetecOffer(
    val appKey: String, val name: String, val adFlag: String, val categoryInt: Int, val packageName: String,
    val coin: Int, val url: String, val featured: Boolean = false, val premium: Boolean = false
)

class EltetecProduct(val cpNo: String, val brand: String, val name: String, val price: Int, val desc: String)

/** What the server knows; tests change it directly. Users are keyed by their usrkey. */
class EltetecState {
    val offers = mutableListOf(
        EltetecOffer("A100", "별빛 퍼즐", "CPI", 1, "com.example.starpuzzle", 30, "https://play.example/starpuzzle"),
        EltetecOffer("A200", "하루 가계부", "CPE", 2, "com.example.ledger", 50, "https://play.example/ledger"),
        EltetecOffer("A300", "새봄 쇼핑", "CPS", 3, "", 100, "https://shop.example/spring", featured = true),
        EltetecOffer("A400", "구름 여행", "CPA", 5, "", 70, "https://travel.example/cloud", premium = true)
    )
    val products = mutableListOf(
        EltetecProduct("P1", "카페봄", "아메리카노", 40, "교환한 쿠폰은 30일 동안 쓸 수 있습니다."),
        EltetecProduct("P2", "달빛베이커리", "크루아상", 60, "매장에서 바코드를 보여 주세요.")
    )
    var popupFlag = false
    var ticketView = true
    val blockedUsers = mutableSetOf<String>()
    val points = mutableMapOf<String, Int>()
    val attempted = mutableSetOf<Pair<String, String>>()
    val completed = mutableSetOf<Pair<String, String>>()
    val targets = mutableMapOf<String, Triple<String, String, String>>()
    val history = mutableMapOf<String, MutableList<JsonObject>>()
    val inquiries = mutableListOf<Map<String, String>>()
    /** The code last sent to each phone number for a coupon, and the coupons sent. */
    val codes = mutableMapOf<String, String>()
    val sentCoupons = mutableListOf<Pair<String, String>>()
    /** Every page asked for, in order. */
    val calls = mutableListOf<String>()

    fun point(user: String) = points[user] ?: 0
    fun addHistory(user: String, title: String, status: String, tickets: String) {
        history.getOrPut(user) { mutableListOf() }.add(0, JsonObject().apply {
            addProperty("reg_date", SimpleDateFormat("yyyy.MM.dd").format(Date()))
            addProperty("title", title); addProperty("status", status); addProperty("desc", tickets)
        })
    }
}

object EltetecServer {
    @Volatile var state = EltetecState()
        private set
    private var server: HttpServer? = null

    /** Starts on a free port (once) with fresh state; returns the base URL the SDK's pages hang off. */
    @Synchronized
    fun start(): String {
        state = EltetecState()
        val running = server ?: HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).also {
            it.createContext("/") { ex -> handle(ex) }
            it.start()
            server = it
        }
        return "http://127.0.0.1:${running.address.port}/"
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trimStart('/')
        val (type, body) = try {
            if (path.startsWith("etc/")) "text/html; charset=utf-8" to page(path)
            else {
                val form = parse(String(ex.requestBody.readBytes(), Charsets.UTF_8))
                val page = path.removeSuffix(".pin")
                synchronized(state) { state.calls.add(page); "application/json; charset=utf-8" to answer(page, form).toString() }
            }
        } catch (e: NoSuchElementException) {
            ex.sendResponseHeaders(404, -1); ex.close(); return
        }
        val bytes = body.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun parse(text: String): Map<String, String> = text.split('&').filter { '=' in it }.associate {
        val (k, v) = it.split('=', limit = 2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    /** The terms pages: a consent link sends the web view to privacyokay://. */
    private fun page(path: String): String {
        val title = when (path.substringAfterLast('/')) {
            "agree.html" -> "오퍼월 이용약관"
            "privacy.html" -> "개인정보 수집 및 이용"
            "orderprivacy.html" -> "개인정보 제3자 제공"
            else -> throw NoSuchElementException(path)
        }
        return "<html><body><h3>$title</h3><a id=\"ok\" href=\"privacyokay://\">동의합니다</a></body></html>"
    }

    private fun ok(vararg pairs: Pair<String, Any?>) = obj("code" to 0, *pairs)
    private fun fail(code: Int, msg: String) = obj("code" to code, "msg" to msg)
    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        pairs.forEach { (k, v) ->
            when (v) {
                is Number -> addProperty(k, v); is Boolean -> addProperty(k, v)
                is JsonArray -> add(k, v); else -> addProperty(k, v?.toString())
            }
        }
    }

    private fun answer(page: String, form: Map<String, String>): JsonObject {
        val s = state
        val user = form["usrkey"].orEmpty()
        if (form["pubkey"].isNullOrEmpty() || user.isEmpty()) return fail(1, "매체 또는 사용자 정보가 없습니다.")
        if (user in s.blockedUsers) return fail(9999, "이용이 제한된 사용자입니다.")
        val offer = form["appkey"]?.let { key -> s.offers.firstOrNull { it.appKey == key } }
        val product = form["cp_no"]?.let { no -> s.products.firstOrNull { it.cpNo == no } }
        return when (page) {
            "set" -> ok("popup_flag" to if (s.popupFlag) "Y" else "N", "top_title" to "무료 충전소", "color_flag" to "1",
                "bottom_txt" to "광고 참여 안내", "bottom_url" to "https://offerwall.example/guide")
            "target" -> {
                s.targets[user] = Triple(form["target_tel"].orEmpty(), form["target_sex"].orEmpty(), form["target_age"].orEmpty())
                ok()
            }
            "offer", "api/offer_kt" -> obj("status" to "S", "total_point" to "%,dP".format(s.point(user)),
                "tic_view_flag" to if (s.ticketView) "Y" else "N", "item_list" to JsonArray().apply {
                    s.offers.filter { user to it.appKey !in s.completed }.forEach { add(item(it, user)) }
                })
            "ex_usrkey" -> ok()
            "attp" -> when {
                offer == null -> fail(22, "종료된 광고입니다.")
                user to offer.appKey in s.completed -> fail(21, "이미 참여한 광고입니다.")
                else -> { s.attempted.add(user to offer.appKey); ok("custom_url" to offer.url) }
            }
            "comp" -> when {
                offer == null -> fail(22, "종료된 광고입니다.")
                user to offer.appKey in s.completed -> fail(21, "이미 참여한 광고입니다.")
                user to offer.appKey !in s.attempted -> fail(23, "참여 기록이 없습니다.")
                else -> {
                    s.completed.add(user to offer.appKey)
                    s.points[user] = s.point(user) + offer.coin
                    s.addHistory(user, offer.name, "적립", "+${offer.coin}")
                    ok("msg" to "${offer.coin}장이 적립되었습니다.")
                }
            }
            "view" -> if (offer == null) fail(22, "종료된 광고입니다.") else ok(
                "complete_flag" to if (user to offer.appKey in s.completed) "Y" else "N",
                "try_flag" to if (user to offer.appKey in s.attempted) 1 else 0,
                "all_attp_text" to "${offer.name} 참여하고 ${offer.coin}장 받기", "ins_comp_text" to "설치 확인")
            "offer_total_point" -> ok("total_point" to s.point(user))
            "offer_point_minus" -> {
                val minus = form["minus_point"]?.toIntOrNull()
                when {
                    minus == null || minus <= 0 -> fail(1, "차감할 포인트가 올바르지 않습니다.")
                    minus > s.point(user) -> fail(11, "포인트가 부족합니다.")
                    else -> { s.points[user] = s.point(user) - minus; ok("remind_point" to s.point(user)) }
                }
            }
            "offer_cs_app" -> obj("status" to "S", "item_list" to JsonArray().apply {
                s.offers.filter { user to it.appKey in s.attempted }.forEach { add(obj("appkey" to it.appKey, "app_nm" to it.name)) }
            })
            "offer_cs_reg" -> { s.inquiries.add(form); ok("msg" to "문의가 접수되었습니다.") }
            "api/product/prod_list" -> ok("item_list" to JsonArray().apply {
                s.products.forEach { add(obj("cp_no" to it.cpNo, "p_brand" to it.brand, "p_name" to it.name, "p_img" to "", "minus_point" to it.price)) }
            })
            "api/product/prod_view" -> if (product == null) fail(31, "판매가 끝난 상품입니다.") else ok("cp_no" to product.cpNo,
                "p_brand" to product.brand, "p_name" to product.name, "p_img" to "", "minus_point" to product.price, "p_desc" to product.desc)
            "api/product/sms_send" -> {
                val phone = form["phno"].orEmpty()
                when {
                    product == null -> fail(31, "판매가 끝난 상품입니다.")
                    product.price > s.point(user) -> fail(11, "티켓이 부족합니다.")
                    phone.length < 10 -> fail(32, "휴대폰 번호가 올바르지 않습니다.")
                    else -> { s.codes[phone] = "%06d".format(Random.nextInt(1000000)); ok("msg" to "인증번호를 보냈습니다.") }
                }
            }
            "api/product/sms_auth" -> {
                val phone = form["phno"].orEmpty()
                when {
                    product == null -> fail(31, "판매가 끝난 상품입니다.")
                    s.codes[phone] == null || s.codes[phone] != form["exno"] -> fail(33, "인증번호가 일치하지 않습니다.")
                    product.price > s.point(user) -> fail(11, "티켓이 부족합니다.")
                    else -> {
                        s.codes.remove(phone)
                        s.points[user] = s.point(user) - product.price
                        s.sentCoupons.add(phone to product.cpNo)
                        s.addHistory(user, "${product.brand} ${product.name}", "교환", "-${product.price}")
                        ok()
                    }
                }
            }
            "offer_history" -> ok("item_list" to JsonArray().apply { s.history[user].orEmpty().forEach { add(it) } })
            else -> throw NoSuchElementException(page)
        }
    }

    private fun item(o: EltetecOffer, user: String) = obj(
        "appkey" to o.appKey, "ad_flag" to o.adFlag, "ad_category" to o.adFlag, "ad_category_int" to o.categoryInt,
        "app_icon" to "", "app_nm" to o.name, "context" to "${o.name} 참여하고 티켓 받기", "action_plan" to "${o.name}에 참여하시겠습니까?",
        "package_nm" to o.packageName, "coin" to "${o.coin}장", "coinInt" to o.coin,
        "try_flag" to if (user to o.appKey in state.attempted) "1" else "0", "target_ok_package" to "", "target_no_package" to "",
        "cps_flag" to if (o.featured) "Y" else "N", "tic_flag" to if (o.premium) "Y" else "N",
        "list_title" to o.name, "list_sub_text" to "${o.coin}장 적립", "list_img_a" to "", "view_img_a" to "", "list_img_b" to "",
        "view_img_b" to "", "view_main_text" to "${o.name} |${o.coin}장| 받기", "view_context" to "참여 후 24시간 안에 적립됩니다."
    )
}
