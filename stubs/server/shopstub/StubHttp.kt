// Stand-in server plumbing (shop API and report collector): JDK HttpServer on 127.0.0.1, free port;
// JSON answers in the app's envelope, and static files where a server has them.
package shopstub

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** An answer in the app's envelope: {"code":0,"msg":"ok","data":...}. */
class StubAnswer(val code: Int, val msg: String, val data: Any? = null) {
    companion object {
        fun ok(data: Any?) = StubAnswer(0, "ok", data)
    }
}

/** One request as the server received it. */
data class StubRequest(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String
)

abstract class StubHttp {

    private companion object {
        const val JSON = "application/json; charset=UTF-8"
    }

    protected val gson = Gson()

    private var server: HttpServer? = null

    val received = mutableListOf<StubRequest>()

    /** While set, every API request gets a server error, as from a shop that is down. */
    @Volatile
    var failing = false

    val baseUrl: String
        get() = "http://127.0.0.1:${server!!.address.port}/"

    fun start(): StubHttp {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/") { exchange -> serve(exchange) }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Routes one request; returns null for an unknown route (HTTP 404). */
    protected abstract fun answer(request: StubRequest): StubAnswer?

    protected fun parse(body: String): JsonElement? =
        try {
            gson.fromJson(body, JsonElement::class.java)
        } catch (e: Exception) {
            null
        }

    /** A static file for a GET of [path] as (content type, bytes), or null to route it as an API request. */
    protected open fun file(path: String): Pair<String, ByteArray>? = null

    private fun serve(exchange: HttpExchange) {
        // Static files go out as they are, outside the envelope and the list of received requests.
        if (exchange.requestMethod == "GET") file(exchange.requestURI.path)?.let { (type, bytes) ->
            return send(exchange, 200, type, bytes)
        }
        if (failing) return send(exchange, 500, JSON, gson.toJson(StubAnswer(500, "server down")).toByteArray())
        val status: Int
        val text: String
        try {
            val request = StubRequest(
                exchange.requestMethod,
                exchange.requestURI.path,
                queryOf(exchange.requestURI.rawQuery),
                exchange.requestHeaders.mapValues { it.value.joinToString(",") }.mapKeys { it.key.lowercase() },
                exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            )
            val answer = synchronized(this) {
                received += request
                answer(request)
            }
            if (answer == null) {
                status = 404
                text = gson.toJson(StubAnswer(404, "not found: ${request.path}"))
            } else {
                status = 200
                // Media URLs in the data file are written as {base}path, relative to this server.
                text = gson.toJson(answer).replace("{base}", baseUrl)
            }
        } catch (e: Exception) {
            return send(exchange, 500, JSON, gson.toJson(StubAnswer(500, "server error: $e")).toByteArray())
        }
        send(exchange, status, JSON, text.toByteArray())
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun queryOf(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val parts = it.split('=', limit = 2)
            URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
        }
}
