/*
 * Stand-in for the keyboard's licence server (the activations service), which can't be had: a
 * small HTTP server on loopback that tests and the start command run in-process. The keyboard
 * reaches it through the ActivationsManager.activationsUrl setting. As a licence-server stand-in it
 * refuses every activation: each POST is answered 403 with the reason, naming the request's id.
 */
package server.activation

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

class ActivationServer(port: Int = 0) {
    private val gson = Gson()
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The activation requests received so far. */
    val requests: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())

    val url: String
        get() = "http://127.0.0.1:${server.address.port}/activations"

    init {
        server.createContext("/activations") { exchange ->
            val request = gson.fromJson(String(exchange.requestBody.readBytes(), Charsets.UTF_8), JsonObject::class.java)
                ?: JsonObject()
            requests.add(request)
            val rid = request.get("rid")?.asString ?: ""
            val bytes = gson.toJson(mapOf("rid" to rid, "message" to "licence not valid for this keyboard"))
                .toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(403, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    fun start(): ActivationServer = apply { server.start() }

    fun stop() = server.stop(0)
}
