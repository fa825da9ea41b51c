/*
 * Wraps one target object chosen by constructor. sendPacket needs a PacketRecorder target and
 * emits the packet on it under the name "packet". asFlow needs a RemoteAccountRepository and wraps
 * a RemoteTokenJob for it in a SafeFlow, passed through flowOn with the repository's primary
 * dispatcher. The mode constructor instead creates an empty collection.
 */
package com.syremex.keyboard.sdk.network2

import com.syremex.keyboard.sdk.account.RemoteAccountRepository
import com.syremex.keyboard.sdk.coroutines.CoroutineDispatcher
import com.syremex.keyboard.sdk.events.PacketChannel
import com.syremex.keyboard.sdk.flow.Flow
import com.syremex.keyboard.sdk.flow.SafeFlow
import com.syremex.keyboard.sdk.packet.Packet
import com.syremex.keyboard.sdk.remote.RemoteTokenJob
import com.syremex.keyboard.sdk.repository.RemoteRepository
import com.syremex.keyboard.sdk.socket.PacketRecorder
import com.syremex.keyboard.sdk.support.flowOn
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Logger

class RemoteClient {

    @JvmField
    val target: Any

    constructor(mode: Int) {
        // Mode 4 yields a ConcurrentHashMap; every other value, such as 0 or 5, yields an
        // ArrayList whose 20 is its initial capacity, not its size.
        target = if (mode != 4) {
            ArrayList<Any?>(20)
        } else {
            ConcurrentHashMap<Any, Any>()
        }
    }

    constructor(remoteAiRepository: RemoteRepository) {
        this.target = remoteAiRepository
    }

    constructor(remoteAccountRepository: RemoteAccountRepository) {
        this.target = remoteAccountRepository
    }

    constructor(recorder: PacketRecorder) {
        this.target = recorder
    }

    fun sendPacket(packet: Packet) {
        val channel: PacketChannel = target as PacketRecorder
        // loads the recorder class and its logger
        val logger: Logger = PacketRecorder.logger
        channel.emit("packet", packet)
    }

    fun asFlow(): Flow<Any?> {
        val holder = target as RemoteAccountRepository
        val task = RemoteTokenJob(holder, null)
        // holder.primary must be a CoroutineDispatcher or this cast throws.
        return SafeFlow(task).flowOn(holder.primary as CoroutineDispatcher)
    }

}
