/*
 * Stand-in for the ads-tiles proxy (an ad service), which can't be had: a small HTTP server on
 * loopback that tests and the start command run in-process. The keyboard reaches it through the
 * AdsClient.url setting (com.syremex.keyboard.sdk.hex.AdsClient). It answers the tiles POST with
 * the tiles it was started with, as many as the request's numberOfAds asks for, and a request
 * without a licence id with an error.
 */
package server.adstiles

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

class AdsTilesServer(private val tiles: List<Tile>, port: Int = 0) {
    /** One tile as the proxy lists it. */
    class Tile(val id: String, val title: String, val category: String, val redirectUrl: String, val imageUrl: String)

    private val gson = Gson()
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Requests served so far, with the body each posted. */
    val requests: MutableList<JsonObject> = mutableListOf()

    val url: String
        get() = "http://127.0.0.1:${server.address.port}/tiles"

    init {
        server.createContext("/tiles") { exchange -> handle(exchange) }
    }

    fun start(): AdsTilesServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val body = gson.fromJson(String(exchange.requestBody.readBytes(), Charsets.UTF_8), JsonObject::class.java)
            ?: JsonObject()
        synchronized(requests) { requests.add(body) }
        val licenseId = exchange.requestHeaders.getFirst("LicenseId").orEmpty()
        val answer = if (exchange.requestMethod != "POST" || licenseId.isEmpty()) {
            403 to gson.toJson(mapOf("requestId" to null, "error" to "403", "message" to "No licence for ads tiles"))
        } else {
            val count = body.get("numberOfAds")?.asInt ?: tiles.size
            val ads = tiles.take(count).map { tile ->
                mapOf(
                    "id" to tile.id,
                    "rating" to 0,
                    "title" to tile.title,
                    "category" to tile.category,
                    "redirectUrl" to tile.redirectUrl,
                    "imageUrl" to tile.imageUrl,
                )
            }
            200 to gson.toJson(mapOf("advertisements" to ads))
        }
        val bytes = answer.second.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(answer.first, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
