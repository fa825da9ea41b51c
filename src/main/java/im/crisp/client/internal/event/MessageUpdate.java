/*
 * Packet for the message:update event, pairing the fingerprint of an already sent message with its
 * replacement content; both values are stored as given and serialized by Gson under fingerprint
 * and content.
 */
package im.crisp.client.internal.event;

import im.crisp.client.internal.data.MessageContent;

import androidx.annotation.NonNull;

/**
 * Represents a {@code message:update} event to send
 */
public class MessageUpdate extends im.crisp.client.internal.base.BasePacket {

    public static final String EVENT = "message:update";

    @com.google.gson.annotations.SerializedName("fingerprint")
    private final long fingerprint;

    @com.google.gson.annotations.SerializedName("content")
    private final MessageContent content;

    public MessageUpdate(long fingerprint, @NonNull MessageContent content) {
        eventName = EVENT;
        this.fingerprint = fingerprint;
        this.content = content;
    }
}
