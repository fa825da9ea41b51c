/*
 * Packet for session:join that reattaches to an existing session by its id. Apart from the session
 * id passed to the constructor, every field is set at construction: an empty capability list, an
 * expire value of 300000, storage and sync both true, and the locales, timezone and user agent
 * read from DateUtils.
 */
package im.crisp.client.internal.event;

import im.crisp.client.internal.ui.DateUtils;

import java.util.Collections;
import java.util.List;

/**
 * Represents a {@code session:join} event to send.
 */
public final class SessionJoin extends im.crisp.client.internal.base.BasePacket {

    public static final String EVENT = "session:join";

    /**
     * Empty here, unlike SessionCreate, which sends "call".
     */
    @com.google.gson.annotations.SerializedName("capabilities")
    private final List<String> capabilities = Collections.<String>emptyList();

    @com.google.gson.annotations.SerializedName("expire")
    private final int expire = 300000;

    @com.google.gson.annotations.SerializedName("locales")
    private final List<String> locales = DateUtils.getLocales();

    @com.google.gson.annotations.SerializedName("storage")
    private final boolean storage = true;

    @com.google.gson.annotations.SerializedName("sync")
    private final boolean sync = true;

    @com.google.gson.annotations.SerializedName("timezone")
    private final int timezone = DateUtils.getTimezone();

    @com.google.gson.annotations.SerializedName("useragent")
    private final String useragent = DateUtils.getUserAgent();

    @com.google.gson.annotations.SerializedName("session_id")
    private final String sessionId;

    public SessionJoin(String sessionId) {
        eventName = EVENT;
        this.sessionId = sessionId;
    }
}
