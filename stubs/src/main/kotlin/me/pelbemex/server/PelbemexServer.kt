// Stand-in for the app's API server (the REST service behind api/PelbemexService): a local HTTP
// server on the JDK's com.sun.net.httpserver, answering from in-memory state seeded from
// pelbemex-server/seed.json.
package me.pelbemex.server

import com.google.firebase.auth.AuthBackend
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.net.URLDecoder

/** An answer with an error status, sent as {"result": {code, errors, message}, "status_code": n}. */
class ApiError(val status: Int, val code: String, message: String?, val errors: Map<String, List<String>> = emptyMap()) :
    Exception(message)

fun validationError(field: String, message: String) = ApiError(400, "ValidationError", null, mapOf(field to listOf(message)))
fun notFound(message: String = "요청한 정보를 찾을 수 없습니다.") = ApiError(404, "NotFound", message)

/** A body sent as is, without the result envelope. */
class Raw(val json: JsonElement? = null, val bytes: ByteArray? = null, val contentType: String = "application/json; charset=utf-8")

class Call(
    val state: ServerState,
    val params: List<String>,
    val query: Map<String, List<String>>,
    val headers: Headers,
    val bytes: ByteArray
) {
    val body: JsonObject by lazy {
        val text = String(bytes, Charsets.UTF_8)
        if (text.isBlank()) JsonObject() else JsonParser.parseString(text).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
    }

    fun q(name: String): String? = query[name]?.firstOrNull()
    fun qInt(name: String, default: Int): Int = q(name)?.toIntOrNull() ?: default
    fun id(index: Int = 0): Int = params[index].toIntOrNull() ?: throw notFound()
    fun field(name: String): String = body.str(name)?.takeIf { it.isNotBlank() } ?: throw validationError(name, "필수 항목입니다.")

    /** The signed-in user, from "FIT <id token>" through the Firebase Auth stand-in. */
    fun me(): JsonObject {
        val header = headers.getFirst("Authorization")
        val uid = if (header != null && header.startsWith("FIT ")) com.google.firebase.auth.AuthBackend.verifyIdToken(header.substring(4)) else null
        uid ?: throw ApiError(401, "AuthenticationTokenError", "인증 정보가 올바르지 않습니다.")
        return state.userByUid(uid) ?: throw ApiError(401, "AuthenticationFailed", "사용자를 찾을 수 없습니다.")
    }

    fun meOrNull(): JsonObject? = if (headers.getFirst("Authorization") == null) null else me()
}

class Route(val method: String, path: String, val handler: Call.() -> Any?) {
    val regex = Regex(path.replace(Regex("\\{[a-z_]+\\}"), "([^/]+)"))
}

class Router {
    val routes = mutableListOf<Route>()
    fun get(path: String, handler: Call.() -> Any?) = routes.add(Route("GET", path, handler))
    fun post(path: String, handler: Call.() -> Any?) = routes.add(Route("POST", path, handler))
    fun put(path: String, handler: Call.() -> Any?) = routes.add(Route("PUT", path, handler))
    fun patch(path: String, handler: Call.() -> Any?) = routes.add(Route("PATCH", path, handler))
    fun delete(path: String, handler: Call.() -> Any?) = routes.add(Route("DELETE", path, handler))
}

object PelbemexServer {
    private val gson = GsonBuilder().serializeNulls().create()
    private val router = Router().apply { accountRoutes(); contentRoutes(); paymentRoutes() }
    private var server: HttpServer? = null

    /** The state requests read and change; replaced by reset(). */
    @Volatile
    lateinit var state: ServerState
        private set

    /** The base URL, e.g. http://127.0.0.1:54321/, while started. */
    var baseUrl: String = "http://127.0.0.1/"
        private set

    /** Starts on 127.0.0.1 (port 0 picks a free one) from a fresh seed; returns the base URL. */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = 0): String {
        stop()
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.start()
        server = http
        baseUrl = "http://127.0.0.1:${http.address.port}/"
        reset()
        return baseUrl
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Forgets every change: the state is read again from the seed file. */
    @JvmStatic
    @Synchronized
    fun reset() {
        val seed = PelbemexServer::class.java.getResourceAsStream("/pelbemex-server/seed.json")!!
            .use { JsonParser.parseReader(InputStreamReader(it, Charsets.UTF_8)).asJsonObject }
        AuthBackend.reset()
        state = ServerState(seed, baseUrl)
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.trim('/')
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.map {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }.groupBy({ it.first }, { it.second })
        val bytes = exchange.requestBody.readBytes()
        var status = 200
        val answer: Any? = try {
            val matches = router.routes.mapNotNull { r -> r.regex.matchEntire(path)?.let { r to it } }
            val (route, match) = matches.firstOrNull { it.first.method == exchange.requestMethod }
                ?: throw if (matches.isEmpty()) notFound() else ApiError(405, "MethodNotAllowed", "허용되지 않은 요청입니다.")
            val current = state
            synchronized(current) {
                route.handler(Call(current, match.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }, query, exchange.requestHeaders, bytes))
            }
        } catch (e: ApiError) {
            status = e.status
            obj("code" to e.code, "errors" to e.errors, "message" to e.message)
        } catch (e: RuntimeException) {
            status = 500
            obj("code" to "InternalServerError", "errors" to emptyMap<String, Any>(), "message" to "서버 오류가 발생했습니다.")
        }
        val raw = answer as? Raw ?: Raw(obj("result" to answer, "status_code" to status))
        val out = raw.bytes ?: gson.toJson(raw.json ?: JsonNull.INSTANCE).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", raw.contentType)
        exchange.sendResponseHeaders(status, out.size.toLong().takeIf { it > 0 } ?: -1)
        if (out.isNotEmpty()) exchange.responseBody.write(out)
    }
}
