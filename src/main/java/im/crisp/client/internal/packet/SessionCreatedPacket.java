package im.crisp.client.internal.packet;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.ErrorPacket;

/**
 * <b>Private</b> Class {@code SessionCreatedPacket} representing packet related to the
 * session creation. Is in the form of: {@link #EVENT_NAME}.
 */

public final class SessionCreatedPacket extends ErrorPacket {

    public static final String EVENT_NAME = "session:created";

    @SerializedName("session_id")
    private String sessionId;

    //--------------
    //  CONSTRUCTOR
    //--------------

    public SessionCreatedPacket() {
        // Public, unlike most packets, and sets only the event name. sessionId stays null until
        // filled.
        this.eventName = EVENT_NAME;
    }

    //------------
    //  GETTERS
    //------------

    /**
     * Obtain the session identifier.
     *
     * @return Session identifier as a {@link String}.
     */

    public final String getSessionId() {
        // Null when the packet carried no session_id.
        return this.sessionId;
    }

}
