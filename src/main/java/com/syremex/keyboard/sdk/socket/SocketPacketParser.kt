/*
 * Parses socket text frames into SocketPacket objects and, depending on how it was built, also
 * relays events, edits a header list, reads stored preferences or throws a JSON error. Two untyped
 * slots, sink and holder, carry whatever the chosen constructor stores, and each method casts them
 * to the type it needs, so a method only works on an instance built with matching objects. decode
 * hands finished packets to the Consumer in sink, while binary types 5 and 6 wait in holder as a
 * PacketReconstructor until addBinary has received all attachments.
 */
package com.syremex.keyboard.sdk.socket

import com.syremex.keyboard.sdk.repository.UserDataRepository
import com.syremex.keyboard.sdk.events.EventRelay
import com.syremex.keyboard.sdk.repository.RemoteRepository
import okhttp3.WebSocket
import com.google.gson.internal.ObjectConstructor
import kotlinx.coroutines.CoroutineDispatcher
import com.syremex.keyboard.sdk.events.Event
import com.syremex.keyboard.sdk.events.EventReceiver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import com.syremex.keyboard.sdk.oj.MessagingTransport
import com.syremex.keyboard.sdk.playlists.NetworkClient
import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences
import com.syremex.keyboard.sdk.protocol.BinaryPayload
import io.socket.parser.DecodingException as PacketFormatException
import com.syremex.keyboard.sdk.protocol.PacketLog
import com.syremex.keyboard.sdk.protocol.SocketPacket
import com.syremex.keyboard.sdk.protocol.PacketReconstructor
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonIOException
import java.util.function.Consumer

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.logging.Level

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class SocketPacketParser: ObjectConstructor<Any?>, EventReceiver, UserDataRepository {

    var sink: Any? = null
    var holder: Any? = null

    // Parses a text frame: type digit, optional "<attachments>-", optional "/namespace,", optional id, JSON payload.
    fun decode(encoded: String) {
        val length = encoded.length
        var isJsonPayloadValid = false
        // The type is the numeric value of the first character: non-digits give -1 and letters
        // give 10 or more, so both fail the range check. An empty string throws an index exception
        // here, before any check.
        val p = SocketPacket(Character.getNumericValue(encoded[0]))

        if (p.type < 0 || p.type > 6) {
            throw PacketFormatException("unknown packet type " + p.type)
        }
        // i always points at the last consumed character, starting with the type digit.
        var i = 0
        // Example: "51-[...]" collects "1" between the type and '-', so one attachment is
        // expected. The contains check guarantees the loop reaches a '-'; if the collected text is
        // not an integer, parseInt throws NumberFormatException.
        if (5 == p.type || 6 == p.type) {
            if (!encoded.contains("-") || length <= 1) {
                throw PacketFormatException("illegal attachments")
            }
            val attachments = StringBuilder()
            while (true) {
                i++
                if (encoded[i] == '-') break
                attachments.append(encoded[i])
            }
            p.attachmentCount = Integer.parseInt(attachments.toString())
        }
        val nsp: String
        // The namespace runs from '/' up to, but not including, ',' or else to the end of the
        // frame; "2/chat,[...]" gives "/chat", and a frame with no '/' after the header gets "/".
        if (length > i + 1 && '/' == encoded[i + 1]) {
            val builder = StringBuilder()
            while (true) {
                i++
                val c = encoded[i]
                if (',' == c) break
                builder.append(c)
                if (i + 1 == length) break
            }
            nsp = builder.toString()
        } else {
            nsp = "/"
        }
        p.namespace = nsp

        // getNumericValue is non-negative for letters as well as digits, so a letter here is
        // collected too and then fails parseInt, giving "invalid payload".
        if (length > i + 1 && Character.getNumericValue(encoded[i + 1]) > -1) {
            val id = StringBuilder()
            while (true) {
                i++
                val c = encoded[i]
                if (Character.getNumericValue(c) < 0) {
                    // Steps back so i again marks the last id character and leaves the non-digit
                    // for the payload; "212[...]" yields id 12.
                    --i
                } else {
                    id.append(c)
                    if (i + 1 != length) continue
                }
                try {
                    p.id = Integer.parseInt(id.toString())
                } catch (e: NumberFormatException) {
                    throw PacketFormatException("invalid payload")
                }
                break
            }
        }

        // A frame that ends after the header skips payload parsing and checking, so "2" on its own
        // passes with no payload.
        if (length > i + 1) {
            val jsonpayload: Any? = try {
                encoded[i + 1]
                // Parses everything after the header as one JSON value; a parse failure is logged
                // as a warning and rethrown as a format error.
                JSONTokener(encoded.substring(i + 1)).nextValue()
            } catch (e: JSONException) {
                PacketLog.logger.log(
                    Level.WARNING,
                    "An error occured while retrieving data from JSONTokener",
                    e
                )
                throw PacketFormatException("invalid payload")
            }
            p.payload = jsonpayload

            // Required payload shape by type: 0 and 4 need an object, 1 only a null result, 2 and
            // 5 an array whose first element exists and is not null, and 3 and 6 any array.
            when (p.type) {
                0, 4 -> isJsonPayloadValid = (jsonpayload is JSONObject)

                1 -> {
                    if (jsonpayload == null) {
                        isJsonPayloadValid = true
                    }
                }

                2, 5 -> {
                    if (jsonpayload is JSONArray
                        && jsonpayload.length() > 0
                        && !jsonpayload.isNull(0)
                    ) {
                        isJsonPayloadValid = true
                    }
                }

                3, 6 -> {
                    isJsonPayloadValid = (jsonpayload is JSONArray)
                }
            }
            if (!isJsonPayloadValid) {
                throw PacketFormatException("invalid payload")
            }
        }
        val logger = PacketLog.logger
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(String.format("decoded %s as %s", encoded, p))
        }
        // Binary types are delivered here only when the reconstructor's packet expects zero
        // attachments; otherwise they wait for addBinary. With no Consumer in sink, nothing is
        // delivered.
        when (p.type) {
            6, 5 -> {
                holder = PacketReconstructor(p)
                if (((holder as PacketReconstructor).targetA as SocketPacket).attachmentCount == 0) {
                    (sink as Consumer<SocketPacket>?)?.accept(p)
                }
            }
            else -> {
                (sink as Consumer<SocketPacket>?)?.accept(p)
            }
        }
    }

    // Collects binary attachments and delivers the packet once all of them arrived.
    fun addBinary(data: ByteArray) {
        // Binary data is accepted only while a reconstruction is pending, that is, after decode
        // saw type 5 or 6 and before that packet was completed.
        val h = holder as PacketReconstructor?
            ?: throw RuntimeException("got binary data when not reconstructing a packet")
        (h.extraA as MutableList<ByteArray>).add(data)

        val packet = h.targetA as SocketPacket
        // Example: with attachmentCount 2, the first call only stores its bytes, and the second
        // rebuilds the payload from both arrays in arrival order and then delivers the packet.
        val finalReconstructedPacket = if ((h.extraA as List<ByteArray>).size
            == packet.attachmentCount
        ) {
            with(packet) {
                payload = BinaryPayload.reconstruct(
                    payload,
                    (h.extraA as List<ByteArray>).toTypedArray()
                )
                // -1 marks the attachments as already merged into the payload.
                attachmentCount = -1
            }
            h.targetA = null
            h.extraA = ArrayList<ByteArray>()
            packet
        } else null

        finalReconstructedPacket?.let {
            // With holder cleared, further binary frames throw until decode starts another binary
            // packet.
            holder = null
            (sink as Consumer<SocketPacket>?)?.accept(it)
        }
    }

    /**
     * Kind 6 creates the header list that addHeader needs; kind 9 and every other value leave both
     * slots null.
     */
    constructor(kind: Int) {
        if (kind == 6) {
            this.sink = ArrayList<String>(20)
        } else if (kind == 9) {
            this.holder = null
        }
    }

    constructor(
        config: RemoteRepository,
        transport: MessagingTransport
    ) {
        this.holder = config
        this.sink = transport
    }

    constructor(
        ioDispatcher: CoroutineDispatcher,
        network: NetworkClient
    ) {
        this.holder = ioDispatcher
        this.sink = network
    }

    constructor(externalScope: CoroutineScope) {
        sink = Collections.synchronizedMap(HashMap<Any?, Any?>())
        holder = externalScope
    }

    constructor(sourceState: WebSocket, targetState: WebSocket) {
        this.sink = sourceState
        this.holder = targetState
    }

    /**
     * Needed by loadLayout, fetchData and loadUserHashId, which cast holder to
     * AnyWritePreferences.
     */
    constructor(preferencesDataSource: AnyWritePreferences) {
        this.holder = preferencesDataSource
        this.sink = preferencesDataSource.scope
    }

    /**
     * Generic pairing: deliver expects an EventRelay first and an EventReceiver second, and
     * construct expects a String second.
     */
    constructor(first: Any?, second: Any?) {
        this.sink = first
        this.holder = second
    }

    override
    /**
     * Suspends until the preferences flow emits once and returns that value's lngLayout; later
     * changes are not observed.
     */
    suspend fun loadLayout(): Any? {
        return with(this.holder as AnyWritePreferences) {
            userPreferences.data.map { it.lngLayout }.first()
        }
    }

    override
    suspend fun fetchData(): Any? {
        return with(this.holder as AnyWritePreferences) {
            fetchRemoteConfig()
        }
    }

    override
    /**
     * Same single read as loadLayout, returning login.hashId.
     */
    suspend fun loadUserHashId(): Any? {
        return with(this.holder as AnyWritePreferences) {
            userPreferences.data.map { it.login.hashId }.first()
        }
    }


    /**
     * Never returns: it always throws JsonIOException with holder as its message, and holder must
     * be a non-null String or the cast fails first.
     */
    override fun construct(): Any? {
        throw JsonIOException(holder as String)
    }

    /**
     * lastEvent is updated even while paused, so the relay keeps the newest event; the event is
     * forwarded to the receiver in holder only when not paused.
     */
    override fun deliver(box: Event) {
        with(sink as EventRelay) {
            lastEvent = box
            if (paused) return
            return@with (holder as EventReceiver).deliver(box)
        }
    }

    // Replaces every header with this name by a single name/value pair.
    fun addHeader(name: String, value: String?) {
        // Headers are stored flat as name, value, name, value; sink must be such a mutable list,
        // as built by the kind 6 constructor.
        val headers = this.sink as MutableList<String>
        if (name.isEmpty()) throw IllegalArgumentException("name is empty")
        for ((index, nChar) in name.withIndex()) {
            // Only printable ASCII from 0x20 to 0x7e is allowed; tabs, other control characters
            // and non-ASCII characters are rejected, and the message reports their code and index.
            if (nChar.code <= 0x1f || nChar.code >= 0x7f) {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "Unexpected char %#04x at %d in header name: %s",
                        nChar.code,
                        index,
                        name
                    )
                )
            }
        }
        if (value == null) {
            throw IllegalArgumentException("value == null")
        }
        for ((index, vChar) in value.withIndex()) {
            if (vChar.code <= 0x1f || vChar.code >= 0x7f) {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "Unexpected char %#04x at %d in header value: %s",
                        vChar.code,
                        index,
                        value
                    )
                )
            }
        }
        // Steps over names only; on a case-insensitive match the pair is removed and i drops by 2,
        // so the same index is checked again. Example: ["Accept","a","X","b"] with
        // addHeader("accept","c") ends as ["X","b","accept","c"].
        var i = 0
        while (i < headers.size) {
            if (name.equals(headers[i], ignoreCase = true)) {
                headers.removeAt(i) // name
                headers.removeAt(i) // value
                i -= 2
            }
            i += 2
        }
        headers.add(name)
        // Control characters were already rejected, so this trim removes only leading and trailing
        // spaces.
        headers.add(value.trim { it <= ' ' })
    }
}
