package im.crisp.client.internal.event;

import im.crisp.client.internal.channel.ChatMessage;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * Represents a {@code storage:sync:update} event to send
 *
 */
public final class StorageSyncUpdate extends im.crisp.client.internal.base.BasePacket {

    public static final String EVENT = "storage:sync:update";
    /**
     * These must match the "data" and "type" serialized names on the fields below.
     */
    public static final String DATA_KEY = "data";
    public static final String TYPE_KEY = "type";

    @com.google.gson.annotations.SerializedName("type")
    private UpdateType type;

    @com.google.gson.annotations.SerializedName("ray")
    private final String ray;

    @com.google.gson.annotations.SerializedName("data")
    private final Object data;

    /**
     * Stores a single {@link ChatMessage}
     *
     * @param message the message to store
     * @return the constructed event
     */
    public static StorageSyncUpdate of(@NonNull ChatMessage message) {
        // A single message is wrapped in a list, so MESSAGE updates always carry a list.
        return ofMessages(Collections.singletonList(message));
    }

    /**
     * Stores a single {@link im.crisp.client.internal.c.c}
     *
     * @param state the state to store
     * @return the constructed event
     */
    public static StorageSyncUpdate ofState(@NonNull im.crisp.client.internal.channel.ChatState state) {
        // For STATE, data is the state object itself, not a list, so readers must branch on type
        // first.
        return new StorageSyncUpdate(UpdateType.STATE, state);
    }

    /**
     * Stores multiple {@link ChatMessage}s
     *
     * @param messages the messages to store
     * @return the constructed event
     */
    public static StorageSyncUpdate ofMessages(@NonNull List<ChatMessage> messages) {
        return new StorageSyncUpdate(UpdateType.MESSAGE, messages);
    }

    /**
     * Private so that each type is only ever paired with its matching data shape by the factories.
     */
    private StorageSyncUpdate(@NonNull UpdateType type, @NonNull Object data) {
        eventName = EVENT;
        this.type = type;
        // ray is computed once per event from its update type.
        this.ray = im.crisp.client.internal.ui.DateUtils.toRay(type);
        this.data = data;
    }

    public final UpdateType getType() {
        return type;
    }

    public enum UpdateType {
        /**
         * The serialized name and value must stay identical so both encodings agree.
         */
        @com.google.gson.annotations.SerializedName("message") MESSAGE("message"), // when updating a message
        @com.google.gson.annotations.SerializedName("state") STATE("state");       // when updating a chat state

        private final String value;

        UpdateType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
