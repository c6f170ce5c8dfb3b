// Part of the API server stand-in: payment items, purchase verification, coin and balloon
// histories, donations, promotions and episode purchase info.
package me.pelbemex.server

import com.google.gson.JsonObject
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/** Checks a recorded payment once, credits its item and answers PaymentVerifyResponse. */
private fun Call.verify(pg: String, token: String, item: JsonObject?): JsonObject {
    val user = me()
    val payment = state.list("payments").firstOrNull { it.str("pg") == pg && it.str("token") == token }
    if (payment == null || item == null) throw ApiError(400, "PaymentModulationError", "결제 정보를 확인할 수 없습니다.")
    if (payment.str("status") == "cancelled") throw ApiError(400, "PaymentCanceledError", "취소된 결제입니다.")
    if (payment.bool("processed")) throw ApiError(400, "PaymentAlreadyProcessedError", "이미 처리된 결제입니다.")
    if (pg == "imp" && payment.int("amount") != item.int("price")) throw ApiError(400, "PaymentModulationError", "결제 금액이 일치하지 않습니다.")
    payment.addProperty("processed", true)
    state.changeBalance(user, item.str("type"), item.int("quantity"), item.str("description") ?: "", "purchase")
    state.changeBalance(user, item.str("bonus_type"), item.int("bonus_quantity"), "보너스", "bonus", "silver")
    return obj("id" to payment.int("id"), "item" to item.int("id"), "pg_type" to pg, "pay_method" to if (pg == "google") "google" else "card",
        "transaction_id" to token, "item_type" to item.str("type"), "item_quantity" to item.int("quantity"),
        "item_bonus_type" to item.str("bonus_type"), "item_bonus_quantity" to item.get("bonus_quantity"),
        "item_description" to item.str("description"), "price" to item.int("price"), "status" to "paid", "paid_at" to now())
}

private fun Call.histories(key: String): JsonObject {
    val id = me().int("id")
    val mine = state.list("histories").filter { it.int("user_id") == id && it.str(key) != null }.reversed()
    return page(mine.map { it.render(setOf("user_id")) }, qInt("page", 1), qInt("per_page", 20))
}

fun Router.paymentRoutes() {
    get("payment-items") { state.list("payment_items") }
    post("payments/google/verify") {
        val product = field("product_id")
        val token = field("purchase_token")
        state.list("payments").firstOrNull { it.str("token") == token }?.let { if (it.str("product") != product) throw ApiError(400, "PaymentModulationError", "결제 정보를 확인할 수 없습니다.") }
        verify("google", token, state.list("payment_items").firstOrNull { it.str("bundle_id") == product })
    }
    post("payments/imp/verify") {
        val item = state.find("payment_items", body.int("item"))
        val token = field("imp_uid")
        state.list("payments").firstOrNull { it.str("token") == token }?.let { if (it.str("product") != body.int("item").toString()) throw ApiError(400, "PaymentModulationError", "결제 정보를 확인할 수 없습니다.") }
        verify("imp", token, item)
    }
    get("me/coin-histories") { histories("coin") }
    get("me/balloon-histories") { histories("balloon") }
    post("users/{id}/donations") {
        val user = me()
        val target = state.user(id()) ?: throw notFound("존재하지 않는 사용자입니다.")
        val amount = body.int("balloon")
        if (amount <= 0) throw validationError("balloon", "후원할 풍선 수를 입력해주세요.")
        if (user.sub("balloon_detail").int("gold") < amount) throw ApiError(400, "NotEnoughBalloonError", "풍선이 부족합니다.")
        state.changeBalance(user, "PT", -amount, "${target.str("nickname")}님에게 후원", body.str("source") ?: "LIVE_DONATION")
        target.sub("balloon_detail").let { it.addProperty("donation", it.int("donation") + amount) }
        if (!target.ints("fans").contains(user.int("id"))) target.arr("fans").add(user.int("id"))
        null
    }
    get("promotions/{id}") {
        val promotion = state.find("promotions", id()) ?: throw notFound("종료된 이벤트입니다.")
        val used = meOrNull()?.sub("promotion_uses")?.getAsJsonArray(id().toString())
        val free = used?.get(0)?.asInt ?: 0
        val ad = used?.get(1)?.asInt ?: 0
        promotion.render(emptyList(), "left_free_count" to maxOf(0, promotion.int("free_count") - free),
            "left_ad_count" to maxOf(0, promotion.int("ad_count") - ad))
    }
    get("stories/{story_id}/episodes/{episode_id}/purchase-info") {
        me()
        val story = state.find("stories", id(0)) ?: throw notFound("존재하지 않는 작품입니다.")
        val episodes = story.objs("episodes")
        val index = episodes.indexOfFirst { it.int("id") == id(1) }.takeIf { it >= 0 } ?: throw notFound("존재하지 않는 회차입니다.")
        val episode = episodes[index]
        val reset = OffsetDateTime.parse(story.str("waitfree_reset") ?: now()).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        obj("id" to episode.int("id"), "title" to episode.str("title"),
            "story" to obj("id" to story.int("id"), "title" to story.str("title"), "cover_image" to state.media(story.str("cover_image")),
                "sale_type" to story.str("sale_type"), "waitfree_duration" to story.int("waitfree_duration"),
                "waitfree_block_count" to story.int("waitfree_block_count"), "waitfree_reset" to reset,
                "waitfree_balloon" to story.int("waitfree_balloon"), "rental_duration" to story.int("rental_duration")),
            "balloon_count" to episode.int("balloon"), "rented_balloon_count" to episode.int("rented_balloon"),
            "left_episode_count" to episodes.size - index)
    }
}
