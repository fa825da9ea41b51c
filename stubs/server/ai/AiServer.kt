/*
 * Stand-in for the AI keyboard's servers (keyboard-backend.example and assistant.example), which
 * can't be had: a small HTTP server on loopback that tests and the start command run in-process.
 * The code reaches it through the "ai.server.url" setting (com.syremex.keyboard.sdk.net.ServerAddress).
 * It serves the Retrofit calls of ApiService/RefreshTokenApi and the streamed (SSE) AI calls; every
 * answer is computed from the request's text by TextWriter.
 */
package server.ai

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.crypto.Cipher
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** [update]: what the config says of a new version: "forced" (required), "soft" (available) or nothing. */
class AiServer(private val freeDailyRequests: Int = 20, private val update: String = "") {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val accessTokens = ConcurrentHashMap<String, String>()   // access token -> user
    private val refreshTokens = ConcurrentHashMap<String, String>()  // refresh token -> user
    private val aiRequests = ConcurrentHashMap<String, Int>()         // user -> AI requests today
    private val tosAccepted = ConcurrentHashMap<String, Boolean>()

    /** Every flag the code submitted (session id, reason, details), in order. */
    val flags = java.util.Collections.synchronizedList(mutableListOf<JsonObject>())
    /** Every feedback the code sent (message id, rating). */
    val feedback = java.util.Collections.synchronizedList(mutableListOf<JsonObject>())
    /** The terms versions the code accepted (accept_tos's "version", null without one), in order. */
    val tosVersions = java.util.Collections.synchronizedList(mutableListOf<String?>())
    /** FCM tokens seen in the FCM-Token header, by user. */
    val pushTokens = ConcurrentHashMap<String, String>()

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): AiServer {
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "ai-server").apply { isDaemon = true } }
        server.createContext("/") { exchange ->
            try {
                route(exchange)
            } catch (e: Exception) {
                send(exchange, 500, error("Server error", e.toString(), "Retry", "retry"))
            } finally {
                exchange.close()
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** Makes every access token stale, so the next authorised call gets a 401. */
    fun expireAccessTokens() = accessTokens.clear()

    /** Ends every session: access tokens get a 401 and their refresh a 403. */
    fun endSessions() {
        accessTokens.clear()
        refreshTokens.clear()
    }

    private fun route(ex: HttpExchange) {
        val path = ex.requestURI.path.trimEnd('/')
        val body = ex.requestBody.readBytes().decodeToString()
        val json = if (body.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(body).jsonObject
        ex.requestHeaders.getFirst("FCM-Token")?.let { pushTokens[user(ex)] = it }
        if (path == "/refresh_token") return refresh(ex, json)
        val bearer = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        if (bearer != null && !accessTokens.containsKey(bearer)) {
            return send(ex, 401, error("Session expired", "Please sign in again.", "Retry", "retry"))
        }
        when (path) {
            "/startup" -> send(ex, 200, buildJsonObject {
                put("device_hashed_id", TextWriter.hash(ex.requestHeaders.getFirst("UUID") ?: "device"))
                put("server_timestamp", System.currentTimeMillis() / 1000)
            })
            "/fast_register" -> fastRegister(ex, json)
            "/load" -> send(ex, 200, load(user(ex)))
            "/config" -> send(ex, 200, Json.parseToJsonElement(CONFIG.replace("\"ForcedUpdateRequired\":false", "\"ForcedUpdateRequired\":${update == "forced"}")
                .replace("\"SoftUpdateAvailable\":false", "\"SoftUpdateAvailable\":${update == "soft"}")))
            "/accept_tos" -> {
                val version = ex.requestURI.query?.split('&')?.firstOrNull { it.startsWith("version=") }?.substringAfter('=')
                tosVersions += version
                println("ai stand-in: ${user(ex)} accepted the terms of service, version $version")
                tosAccepted[user(ex)] = true
                send(ex, 200, buildJsonObject { put("message", "Terms accepted") })
            }
            "/session" -> send(ex, 200, buildJsonObject { put("message", "Session updated") })
            "/flag" -> {
                flags += json
                send(ex, 200, buildJsonObject { put("message", "Thanks, we received your report on ${json.str("session_id")}.") })
            }
            "/feedback" -> {
                feedback += json
                send(ex, 200, buildJsonObject {
                    put("message", "Feedback \"${json.str("rating")}\" saved")
                    put("message_id", json.str("message_id"))
                })
            }
            "/improve" -> ai(ex, json) { input ->
                val type = json.str("functionality_type")
                send(ex, 200, buildJsonObject {
                    put("value", TextWriter.improve(type, input, json.str("tone")))
                    put("type", type)
                    put("meta", meta(json.str("session_id")))
                })
            }
            "/stream/ask", "/stream/chat" -> ai(ex, json) { input ->
                stream(ex, json.str("session_id"), TextWriter.answer(input).split(" ").map { "$it " })
            }
            "/stream/write" -> ai(ex, json) { input ->
                stream(ex, null, TextWriter.write(input, json.str("textType"), json.str("writingTone"),
                    json.str("textLength")).split(" ").map { "$it " })
            }
            "/stream/reply-new" -> ai(ex, json) { input ->
                stream(ex, null, TextWriter.replyEmail(input, json.str("user_action"), json.str("user_context"),
                    json.str("writingTone")).split(" ").map { "$it " })
            }
            "/stream/reply" -> ai(ex, json) { input -> streamReplies(ex, json.str("session_id"), input) }
            else -> send(ex, 404, error("Not found", path, "Close", "back_to_home"))
        }
    }

    private fun user(ex: HttpExchange): String {
        val bearer = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        return bearer?.let { accessTokens[it] } ?: ex.requestHeaders.getFirst("UUID") ?: "anonymous"
    }

    /** An AI call: refuses an empty input and, past the free daily count, sends the paywall error. */
    private fun ai(ex: HttpExchange, json: JsonObject, answer: (String) -> Unit) {
        val input = json.str("user_input").trim()
        if (input.isEmpty() && json.str("user_context").isBlank()) {
            return send(ex, 400, error("Nothing to work with", "Type some text first, then try again.", "Retry", "retry"))
        }
        val user = user(ex)
        val used = aiRequests.merge(user, 1, Int::plus)!!
        if (used > freeDailyRequests) {
            return send(ex, 429, error("Daily limit reached",
                "You used your $freeDailyRequests free requests today. Upgrade for unlimited use.",
                "Upgrade", "subscription"))
        }
        answer(input)
    }

    private fun fastRegister(ex: HttpExchange, json: JsonObject) {
        val secret = json.str("client_secret_key")
        if (!verifyClientKey(secret)) {
            return send(ex, 403, error("Registration failed", "This device could not be verified.", "Retry", "retry"))
        }
        val user = TextWriter.hash(secret.ifEmpty { UUID.randomUUID().toString() })
        send(ex, 200, issueTokens(user, withUser = true))
    }

    private fun refresh(ex: HttpExchange, json: JsonObject) {
        val user = refreshTokens.remove(json.str("refresh_token"))
            ?: return send(ex, 403, error("Session ended", "Please register again.", "Close", "logout"))
                .also { println("ai stand-in: refused the refresh of an ended session (403)") }
        send(ex, 200, issueTokens(user, withUser = false))
    }

    private fun issueTokens(user: String, withUser: Boolean): JsonObject {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = user
        refreshTokens[refresh] = user
        return buildJsonObject {
            if (withUser) put("user_hashed_id", user)
            put("refresh_token", refresh)
            put("access_token", access)
            put("access_token_expires_at_stamp", System.currentTimeMillis() / 1000 + 3600)
        }
    }

    /** The client key is RSA-encrypted with the app's public key; the stand-in checks it with the pair's private key. */
    private fun verifyClientKey(secret: String): Boolean {
        val keyFile = File("stubs/server/private_key.der")
        if (!keyFile.exists()) return secret.isNotEmpty()
        return try {
            val key = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(keyFile.readBytes()))
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, key) }
            cipher.doFinal(Base64.getDecoder().decode(secret)).decodeToString().contains("-")
        } catch (e: Exception) {
            false
        }
    }

    private fun load(user: String) = buildJsonObject {
        put("user", buildJsonObject {
            put("hashedId", user)
            put("tosStatus", buildJsonObject { put("hasAcceptedCurrentTos", tosAccepted[user] == true) })
        })
        put("subscription", buildJsonObject {
            put("isActive", false)
            put("entitlementId", "")
            put("expiresAt", "")
            put("hasStartedFreeTrial", false)
            put("canStartNewFreeTrial", true)
            put("freeTrialDuration", buildJsonObject { put("seconds", 259200); put("readable", "3 days") })
        })
    }

    private fun meta(session: String?, messageId: String? = null) = buildJsonObject {
        put("session_id", session?.takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString())
        if (messageId != null) put("message_id", messageId)
        put("rtl", false)
    }

    /** Write-shaped events: start (with the ids), one "streaming" event per chunk, end. */
    private fun stream(ex: HttpExchange, session: String?, chunks: List<String>) {
        val meta = meta(session, UUID.randomUUID().toString())
        openStream(ex)
        event(ex, buildJsonObject { put("value", JsonNull); put("type", "start"); put("meta", meta) })
        for (chunk in chunks) event(ex, buildJsonObject { put("value", chunk); put("type", "streaming"); put("meta", meta) })
        event(ex, buildJsonObject { put("value", JsonNull); put("type", "end"); put("meta", meta) })
    }

    /** Reply-shaped events: start, five replies (one event each), end. */
    private fun streamReplies(ex: HttpExchange, session: String?, message: String) {
        val meta = meta(session)
        openStream(ex)
        event(ex, buildJsonObject { put("type", "start"); put("intention", ""); put("value", JsonNull); put("meta", meta) })
        val seed = (session?.length ?: 0)
        for ((intention, text) in TextWriter.replies(message, seed)) {
            event(ex, buildJsonObject { put("type", "reply"); put("intention", intention); put("value", text); put("meta", meta) })
        }
        event(ex, buildJsonObject { put("type", "end"); put("intention", ""); put("value", JsonNull); put("meta", meta) })
    }

    private fun openStream(ex: HttpExchange) {
        ex.responseHeaders.add("Content-Type", "text/event-stream")
        ex.sendResponseHeaders(200, 0)
    }

    private fun event(ex: HttpExchange, data: JsonObject) {
        ex.responseBody.write("data: $data\n\n".toByteArray())
        ex.responseBody.flush()
    }

    private fun send(ex: HttpExchange, code: Int, body: JsonElement) {
        val bytes = body.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun error(title: String, message: String, buttonTitle: String, buttonAction: String) = buildJsonObject {
        put("title", title)
        put("message", message)
        put("buttonTitle", buttonTitle)
        put("buttonAction", buttonAction)
    }

    private fun JsonObject.str(key: String): String = (this[key] as? JsonPrimitive)?.contentOrNull ?: ""

    companion object {
        private fun list(vararg pairs: Pair<String, String>) =
            pairs.joinToString(",", "[", "]") { "{\"name\":\"${it.first}\",\"type\":\"${it.second}\"}" }

        val CONFIG = """{"authentication":{"OTPEnabled":false},
            "askSuggestions":[{"text":"Tell a short, funny joke."},{"text":"Share a recipe for a quick dinner."}],
            "links":{"TermsOfService":{"InApp":"https://app.example/eula/","Default":"https://app.example/eula/","Version":2},
              "PrivacyPolicy":{"InApp":"https://app.example/privacy-policy/","Default":"https://app.example/privacy-policy/"},
              "Update":"https://link.example/app",
              "ShareApp":{"Default":"https://link.example/app","InApp":"https://link.example/app","Message":"Try this keyboard.","Title":"Share"},
              "FAQ":"https://faq.example/"},
            "updates":{"ForcedUpdateRequired":false,"SoftUpdateAvailable":false},
            "improveCategories":${list("Fix Grammar" to "FIX_GRAMMAR", "Change Tone" to "CHANGE_TONE", "Rephrase" to "REPHRASE",
                "Continue" to "CONTINUE", "Summarize" to "SUMMARIZE", "Emojify" to "EMOJIFY", "Versify" to "VERSIFY")},
            "notifications":{"FCMTopics":["news","updates"]},
            "toneChangeCategories":${list("Casual" to "CASUAL", "Formal" to "FORMAL", "Friendly" to "FRIENDLY", "Serious" to "SERIOUS")},
            "textPreferences":{"textType":${list("Email" to "TEXT_TYPE_EMAIL", "Text Message" to "TEXT_TYPE_MESSAGE")},
              "textLength":${list("Short" to "TEXT_LENGTH_SHORT", "Medium" to "TEXT_LENGTH_MEDIUM", "Long" to "TEXT_LENGTH_LONG")},
              "writingTone":${list("Professional" to "TONE_PROFESSIONAL", "Friendly" to "TONE_FRIENDLY")},
              "outputLanguage":${list("American English" to "LANG_EN_US", "French" to "LANG_FR")}}}"""
    }
}
