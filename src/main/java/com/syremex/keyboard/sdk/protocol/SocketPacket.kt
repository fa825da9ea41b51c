package com.syremex.keyboard.sdk.protocol

import java.util.ArrayList
import java.util.logging.Logger
import org.json.JSONArray
import org.json.JSONObject

/** One decoded socket packet (SocketPacketParser.decode). */
class SocketPacket(val type: Int) {
    var id: Int = -1
    var namespace: String? = null
    var payload: Any? = null
    var attachmentCount: Int = -1

    override fun toString(): String = "SocketPacket(type=$type, namespace=$namespace, id=$id, payload=$payload, attachmentCount=$attachmentCount)"
}

/** The decoder's logger. */
object PacketLog {
    val logger: Logger = Logger.getLogger("SocketPacketParser")
}

/** A packet waiting for its binary attachments: the packet in [targetA], the bytes so far in [extraA]. */
class PacketReconstructor(var targetA: Any?) {
    var extraA: Any? = ArrayList<ByteArray>()
}

/** Puts the binary attachments back where the payload holds `{"_placeholder":true,"num":i}`. */
object BinaryPayload {
    fun reconstruct(payload: Any?, buffers: Array<ByteArray>): Any? {
        when (payload) {
            is JSONArray -> for (i in 0 until payload.length()) payload.put(i, reconstruct(payload.get(i), buffers))
            is JSONObject -> {
                if (payload.optBoolean("_placeholder")) {
                    val num = payload.optInt("num", -1)
                    return if (num in buffers.indices) buffers[num] else null
                }
                for (key in payload.keys().asSequence().toList()) payload.put(key, reconstruct(payload.get(key), buffers))
            }
        }
        return payload
    }
}
