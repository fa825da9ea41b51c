package com.syremex.keyboard.sdk.events

/** An event handed on by a relay (SocketPacketParser's relay role). */
interface Event

/** Takes delivered events. */
interface EventReceiver {
    fun deliver(box: Event)
}

/** A relay that keeps the latest event and forwards only while not paused. */
class EventRelay {
    var lastEvent: Event? = null
    var paused: Boolean = false
}
