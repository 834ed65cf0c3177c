/*
 * Backend stand-in: the app's REST server cannot be had here, so this small HTTP server answers the
 * endpoints the app calls, from state it keeps in memory (users it holds or registers, codes it
 * issues, records it stores). Each feature's routes live in their own file as `Backend.xxxRoutes()`
 * and are installed by [Backend.start]. It runs on a free port of this machine; the app is pointed at
 * it through the `beltetro.base.url` system property.
 */
package standin

import com.beltetro.shared.helpers.EncryptionHelperImpl
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.atomic.AtomicInteger

class Backend(seedFile: File = File(DATA_DIR, "seed.json")) {

    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    val crypto = EncryptionHelperImpl()
    val seed: JsonObject = JsonParser.parseString(seedFile.readText()).asJsonObject
    val tokens = Tokens()

    /** The users the server holds: the seed users and those it registers. Plain values at rest. */
    val users: MutableList<JsonObject> = seed.getAsJsonArray("users").map { it.asJsonObject }.toMutableList()

    /** Verification codes it issued, by "email|action". Read by tests in place of an inbox. */
    val codes = HashMap<String, String>()

    /** Records the features store, by collection name. */
    val records = HashMap<String, MutableList<JsonObject>>()

    private val ids = AtomicInteger(1000)
    private val routes = mutableListOf<Route>()
    private var server: HttpServer? = null

    val port: Int get() = server!!.address.port
    val url: String get() = "http://127.0.0.1:$port"

    fun nextId(): Int = ids.incrementAndGet()

    fun collection(name: String): MutableList<JsonObject> = records.getOrPut(name) { mutableListOf() }

    fun route(method: String, path: String, auth: Boolean = true, handler: (Call) -> Reply) {
        routes += Route(method, path.trim(), auth, handler)
    }

    /** Starts on the given port of 127.0.0.1 (0 = a free one) and returns itself. */
    fun start(port: Int = 0): Backend {
        authRoutes()
        accountRoutes()
        billsRoutes()
        notificationRoutes()
        householdRoutes()
        profileRoutes()
        homeRoutes()
        credentialRoutes()
        rideShareRoutes()
        visitorRoutes()
        registrationRoutes()
        propertyRoutes()
        uploadRoutes()
        gatePassRoutes()
        workPermitRoutes()
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> serve(exchange) }
        http.start()
        server = http
        println("backend stand-in listening on $url")
        return this
    }

    fun stop() {
        server?.stop(0)
    }

    fun userByUsername(username: String): JsonObject? =
        users.firstOrNull { it.str("username").equals(username, ignoreCase = true) }

    fun userByEmail(email: String): JsonObject? =
        users.firstOrNull { it.str("email").equals(email, ignoreCase = true) }

    /** Issues a 6-digit code for the email and action, and logs it (there is no mail here). */
    fun issueCode(email: String, action: String): String {
        val code = (100000 + (Math.random() * 900000).toInt()).toString()
        codes["${email.lowercase()}|$action"] = code
        println("backend stand-in: code $code for $email ($action)")
        return code
    }

    fun checkCode(email: String, action: String, code: String): Boolean =
        codes["${email.lowercase()}|$action"] == code

    fun decrypt(value: String?): String = if (value.isNullOrEmpty()) "" else crypto.decrypt(value)

    fun encrypt(value: String?): String = if (value == null) "" else crypto.encrypt(value)

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            dispatch(exchange)
        } catch (e: Exception) {
            e.printStackTrace()
            error(500, "APPE0500", e.toString())
        }
        val bytes = reply.bytes ?: reply.body.toByteArray(StandardCharsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun dispatch(exchange: HttpExchange): Reply {
        val path = exchange.requestURI.rawPath
        val query = parseQuery(exchange.requestURI.rawQuery)
        val raw = exchange.requestBody.readBytes()
        val body = raw.toString(StandardCharsets.UTF_8)
        println("backend stand-in: ${exchange.requestMethod} $path ${exchange.requestURI.rawQuery ?: ""}")
        for (route in routes) {
            if (route.method != exchange.requestMethod) continue
            val params = route.match(path) ?: continue
            val user = if (route.auth) {
                val header = exchange.requestHeaders.getFirst("Authorization") ?: ""
                val subject = if (header.startsWith("Bearer ")) tokens.verify(header.removePrefix("Bearer ")) else null
                subject ?: return error(401, "APPE0401", "Full authentication is required to access this resource")
                userByUsername(subject) ?: JsonObject().apply { addProperty("username", subject) }
            } else null
            return route.handler(Call(this, params, query, body, user, exchange.requestHeaders.getFirst("Content-Type"), raw))
        }
        return error(404, "APPE0404", "No endpoint ${exchange.requestMethod} $path")
    }

    /** A business or client error in the backend's shape. */
    fun error(status: Int, code: String, message: String): Reply {
        val body = JsonObject()
        body.addProperty("error_code", code)
        body.addProperty("error_message", message)
        return Reply(status, gson.toJson(body))
    }

    fun ok(body: Any): Reply = Reply(200, if (body is String) body else gson.toJson(body))

    fun message(text: String): Reply = ok(JsonObject().apply { addProperty("message", text) })

    /** A Spring page of the items: 0-based page number and size. */
    fun page(items: List<JsonElement>, page: Int, size: Int): JsonObject {
        val from = (page * size).coerceAtMost(items.size)
        val to = (from + size).coerceAtMost(items.size)
        val totalPages = if (size == 0) 0 else (items.size + size - 1) / size
        val sort = JsonObject().apply {
            addProperty("empty", true); addProperty("sorted", false); addProperty("unsorted", true)
        }
        return JsonObject().apply {
            add("content", JsonArray().also { a -> items.subList(from, to).forEach { a.add(it) } })
            addProperty("empty", to == from)
            addProperty("first", page == 0)
            addProperty("last", page >= totalPages - 1)
            addProperty("number", page)
            addProperty("numberOfElements", to - from)
            add("pageable", JsonObject().apply {
                addProperty("offset", from); addProperty("pageNumber", page); addProperty("pageSize", size)
                addProperty("paged", true); addProperty("unpaged", false); add("sort", sort)
            })
            addProperty("size", size)
            add("sort", sort)
            addProperty("totalElements", items.size)
            addProperty("totalPages", totalPages)
        }
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val key = URLDecoder.decode(it.substringBefore('='), "UTF-8")
            key to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

    private class Route(val method: String, pattern: String, val auth: Boolean, val handler: (Call) -> Reply) {
        private val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        private val regex = Regex("^" + pattern.replace(Regex("\\{\\w+}"), "([^/]+)") + "/?$")

        fun match(path: String): Map<String, String>? {
            val m = regex.find(path) ?: return null
            return names.zip(m.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }).toMap()
        }
    }

    companion object {
        /** The stand-in's data files; tests and the start command run from the project root. */
        val DATA_DIR = File(System.getProperty("standin.data", "stubs/backend/data"))
    }
}

/** One request: path parameters, query, body and the user its token names (null on open routes). */
class Call(
    val backend: Backend,
    val params: Map<String, String>,
    val query: Map<String, String>,
    val body: String,
    val user: JsonObject?,
    val contentType: String?,
    /** The body as it came, for binary (multipart) bodies. */
    val bytes: ByteArray = ByteArray(0)
) {
    fun json(): JsonObject = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject

    /** Fields of a form-encoded body. */
    fun form(): Map<String, String> = body.split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    val me: JsonObject get() = user!!
}

/** A reply: JSON text, or [bytes] of another [contentType] (a stored file). */
class Reply(
    val status: Int,
    val body: String,
    val bytes: ByteArray? = null,
    val contentType: String = "application/json; charset=utf-8"
)

fun JsonObject.str(name: String): String =
    get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""
