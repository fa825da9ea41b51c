/*
 * Stand-in for the keyboard's language-pack server (an S3 bucket read through the AWS SDK), which
 * can't be had: a small HTTP server on loopback that tests and the start command run in-process.
 * The keyboard's S3 client reaches it through the AmazonS3ClientWrapper.endpoint setting (path-style
 * requests, /bucket/key). It serves the packs it holds, in the engine stand-in's pack form
 * ("key=value" lines: version, default, layouts), and the manifest (v2/manifest.json) built from
 * them on each request: path, size, version and MD5 checksum of every pack.
 */
package server.languages

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest

class LanguagePackServer(
    /** Locale to pack text; a test may change a pack while the server runs. */
    val packs: MutableMap<String, String> = mutableMapOf(
        "de-DE" to "version=1.2.0\ndefault=QWERTZ\nlayouts=QWERTZ,QWERTY\n",
        "fr-FR" to "version=1.1.0\ndefault=AZERTY\nlayouts=AZERTY,QWERTY\n",
    ),
    port: Int = 0,
) {
    private val gson = Gson()
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val started = System.currentTimeMillis()

    /** The keys requested so far, in order. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    val url: String
        get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            // path-style: /<bucket>/<key>
            val key = exchange.requestURI.path.trimStart('/').substringAfter('/')
            requests.add(key)
            val body = when {
                key == MANIFEST -> gson.toJson(manifest()).toByteArray(Charsets.UTF_8)
                else -> packs.entries.firstOrNull { packPath(it.key) == key }?.value?.toByteArray(Charsets.UTF_8)
            }
            if (body == null) {
                val error = "<Error><Code>NoSuchKey</Code><Message>The specified key does not exist.</Message></Error>"
                    .toByteArray(Charsets.UTF_8)
                exchange.responseHeaders.add("Content-Type", "application/xml")
                exchange.sendResponseHeaders(404, error.size.toLong())
                exchange.responseBody.use { it.write(error) }
            } else {
                exchange.responseHeaders.add("Content-Type", if (key == MANIFEST) "application/json" else "application/octet-stream")
                exchange.responseHeaders.add("ETag", "\"${md5(body)}\"")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
        }
    }

    private fun packPath(locale: String) = "v2/dictionaries/$locale/resourceArchive-$locale.jet"

    private fun manifest() = mapOf(
        "schema_version" to 2,
        "last_modified" to started,
        "channels" to listOf("stable"),
        "resources" to packs.map { (locale, text) ->
            val bytes = text.toByteArray(Charsets.UTF_8)
            val versionName = Regex("(?m)^version=(.*)$").find(text)?.groupValues?.get(1)?.trim() ?: "0.0.0"
            mapOf(
                "urn" to "urn:dictionary:$locale",
                "path" to packPath(locale),
                "type" to "dictionary",
                "language" to locale,
                "version" to versionName.split(".").map { it.toIntOrNull() ?: 0 },
                "versionName" to versionName,
                "size" to bytes.size,
                "last_modified" to started,
                "checksum" to md5(bytes),
                "capabilities" to listOf("autocorrection", "nwp"),
            )
        },
    )

    private fun md5(bytes: ByteArray) =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    fun start(): LanguagePackServer = apply { server.start() }

    fun stop() = server.stop(0)

    companion object {
        const val MANIFEST = "v2/manifest.json"
    }
}
