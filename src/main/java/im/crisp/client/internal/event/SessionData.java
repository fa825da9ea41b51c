/*
 * Packet for session:set_data carrying a caller-built Gson JsonObject under the data key; the
 * constructor keeps that same object rather than a separate one.
 */
package im.crisp.client.internal.event;

import androidx.annotation.NonNull;

/**
 * Represents a {@code session:set_data} event to send
 */
public final class SessionData extends im.crisp.client.internal.base.BasePacket {

    public static final String EVENT = "session:set_data";

    @com.google.gson.annotations.SerializedName("data")
    private final com.google.gson.JsonObject data;

    public SessionData(@NonNull com.google.gson.JsonObject data) {
        eventName = EVENT;
        this.data = data;
    }
}
