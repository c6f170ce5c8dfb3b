// Part of the API server stand-in: home (sections, curations, banners, stories), my stories and
// communities, users, lives, the chat token, and media uploads.
package me.pelbemex.server

import com.sendbird.android.SendBirdPlatform
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO

private class Part(val name: String, val filename: String?, val contentType: String?, val bytes: ByteArray)

/** The parts of a multipart/form-data body. */
private fun Call.parts(): List<Part> {
    val boundary = headers.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
    if (boundary.isNullOrEmpty()) throw validationError("file", "파일이 없습니다.")
    val text = String(bytes, Charsets.ISO_8859_1)
    return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.map { chunk ->
        val head = chunk.substringBefore("\r\n\r\n")
        val content = chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        val disposition = head.lines().firstOrNull { it.startsWith("Content-Disposition", true) } ?: ""
        fun attr(name: String) = Regex("$name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
        val type = head.lines().firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
        Part(attr("name") ?: "", attr("filename"), type, content.toByteArray(Charsets.ISO_8859_1))
    }
}

fun Router.contentRoutes() {
    get("sections") {
        state.list("sections").filter { it.str("category") == q("category") }.sortedBy { it.int("order") }
            .map { it.render(setOf("category", "story_ids")) }
    }
    get("sections/{id}/stories") {
        val section = state.find("sections", id()) ?: throw notFound()
        page(state.stories(section.ints("story_ids")), qInt("page", 1), qInt("per_page", 20))
    }
    get("sections/{id}/banners") { state.list("banners").filter { it.int("section_id") == id() }.map { state.bannerJson(it) } }
    get("banners") { state.list("banners").filter { it.str("type") == q("type") }.map { state.bannerJson(it) } }
    get("story-ad") {
        val ad = state.list("story_ads").firstOrNull() ?: throw notFound()
        obj("id" to ad.int("id"), "story" to state.find("stories", ad.int("story_id"))?.let { state.storyJson(it) })
    }
    get("curations") {
        val curation = state.list("curations").firstOrNull { it.str("type") == q("type") } ?: throw notFound()
        val lives = state.list("lives").filter { it.bool("is_on") }.map { state.liveJson(it) }
        curation.render(emptyList(), "sections" to curation.objs("sections").map { s ->
            s.render(setOf("story_ids", "user_ids"), "stories" to state.stories(s.ints("story_ids")),
                "users" to s.ints("user_ids").mapNotNull { state.userInfo(it) },
                "lives" to if (s.str("view_type") == "LU") lives else emptyList(),
                "children" to s.objs("children").map { c -> c.render(setOf("story_ids"), "stories" to state.stories(c.ints("story_ids"))) })
        })
    }

    // My stories and communities

    get("me/stories") {
        val mine = state.list("my_stories").filter { it.int("user_id") == me().int("id") }.sortedBy { it.int("order") }
        page(mine.map { it.render(setOf("user_id"), "cover_image" to state.media(it.str("cover_image"))) }, qInt("page", 1), qInt("size", 20))
    }
    get("me/stories/safety-check") {
        val mine = state.list("my_stories").filter { it.int("user_id") == me().int("id") }
        (q("ids") ?: "").split(',').mapNotNull { it.trim().toIntOrNull() }
            .mapNotNull { id -> mine.firstOrNull { it.int("id") == id } }
            .map { obj("story_id" to it.int("id"), "is_safety" to it.bool("is_safety")) }
    }
    get("me/communities") {
        val user = me()
        val mine = state.list("communities").filter { it.int("user_id") == user.int("id") }
            .sortedWith(compareByDescending<com.google.gson.JsonObject> { it.bool("is_fixed") }.thenByDescending { it.str("created") })
        page(mine.map { state.communityJson(it, user) }, qInt("page", 1), qInt("size", 20))
    }
    delete("communities/{id}") {
        val community = state.find("communities", id()) ?: throw notFound("삭제된 게시글입니다.")
        if (community.int("user_id") != me().int("id")) throw ApiError(403, "PermissionDenied", "삭제할 수 없는 게시글입니다.")
        state.remove("communities", id())
        null
    }
    post("communities/{id}/like") {
        val community = state.find("communities", id()) ?: throw notFound("삭제된 게시글입니다.")
        val likes = community.arr("liked_by")
        val me = json(me().int("id"))
        if (!likes.remove(me)) likes.add(me)
        null
    }

    // Users, lives and chat

    get("users/{id}") { state.userJson(state.user(id()) ?: throw notFound("존재하지 않는 사용자입니다.")) }
    get("users/{id}/market-items") {
        val user = state.user(id()) ?: throw notFound("존재하지 않는 사용자입니다.")
        // A user who holds no market items has no entry.
        if (user.arr("skin_items").size() == 0) emptyList() else listOf(obj("id" to user.int("id"), "market_items" to user.arr("skin_items")))
    }
    get("users/{id}/restriction") { obj("status" to ((state.user(id()) ?: throw notFound()).str("restriction") ?: "normal")) }
    get("users/{id}/fan-club") {
        val owner = state.user(id()) ?: throw notFound("존재하지 않는 사용자입니다.")
        val fans = owner.ints("fans")
        obj("fan_club" to (owner.str("fan_club_name")?.let { mapOf("name" to it) } ?: emptyMap()),
            "users" to query["user_ids"].orEmpty().mapNotNull { it.toIntOrNull() }.map { obj("id" to it, "is_fan" to fans.contains(it)) })
    }
    get("lives/create-condition") { me().let { obj("user_id" to it.int("id"), "has_perm" to it.bool("can_live")) } }
    post("lives") {
        val user = me()
        if (!user.bool("can_live")) throw ApiError(403, "PermissionDenied", "라이브를 시작할 권한이 없습니다.")
        state.list("lives").filter { it.int("user_id") == user.int("id") }.forEach { it.addProperty("is_on", false) }
        val id = state.nextId("lives")
        val live = state.insert("lives", obj("id" to id, "user_id" to user.int("id"), "channel_url" to "live_${user.int("id")}_$id",
            "is_on" to true, "participant_count" to 0))
        state.openChannel(live)
        obj("id" to id, "channel_url" to live.str("channel_url"))
    }
    get("lives/on") {
        query["user_ids"].orEmpty().mapNotNull { it.toIntOrNull() }.map { userId ->
            val live = state.list("lives").lastOrNull { it.int("user_id") == userId }
            obj("live_id" to live?.int("id"), "user_id" to userId, "is_live_on" to (live?.bool("is_on") ?: false), "channel_url" to live?.str("channel_url"))
        }
    }
    get("sendbird/token") {
        val user = me()
        obj("token" to SendBirdPlatform.issueSessionToken(user.int("id").toString(), user.str("nickname"),
            state.media(user.str("picture"))?.getAsJsonObject("attachment")?.str("url")))
    }

    // Media: create a key, upload the file with the given params, then fetch its metadata

    post("media") {
        me()
        val key = "m${state.nextId("media")}-${System.nanoTime().toString(36)}"
        state.insert("media", obj("key" to key, "attachment_type" to field("attachment_type"), "original_filename" to field("filename"), "uploaded" to false))
        obj("key" to key, "url" to "${state.baseUrl}media/upload", "params" to mapOf("key" to key))
    }
    post("media/upload") {
        val parts = parts()
        val key = parts.firstOrNull { it.name == "key" }?.let { String(it.bytes, Charsets.UTF_8) }
        val media = state.list("media").firstOrNull { it.str("key") == key && !it.bool("uploaded") } ?: throw validationError("key", "잘못된 업로드 키입니다.")
        val file = parts.firstOrNull { it.filename != null } ?: throw validationError("file", "파일이 없습니다.")
        val image = try { ImageIO.read(ByteArrayInputStream(file.bytes)) } catch (e: Exception) { null }
        val type = file.contentType ?: "application/octet-stream"
        media.add("attachment_format", json(if (image != null || type.startsWith("image/")) "image" else "file"))
        media.add("content_type", json(type))
        media.add("width", json(image?.width))
        media.add("height", json(image?.height))
        media.addProperty("uploaded", true)
        state.files[key!!] = file.bytes
        null
    }
    get("media/{key}") { state.media(params[0]) ?: throw notFound() }
    get("files/{key}") {
        val media = state.list("media").firstOrNull { it.str("key") == params[0] }
        Raw(bytes = state.files[params[0]] ?: throw notFound(), contentType = media?.str("content_type") ?: "application/octet-stream")
    }
}
