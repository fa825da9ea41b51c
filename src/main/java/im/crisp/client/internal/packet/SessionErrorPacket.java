package im.crisp.client.internal.packet;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.ErrorPacket;

/**
 * <b>Private</b> Class {@code SessionErrorPacket} representing packet related to the
 * session error. Is in the form of: {@link #EVENT_NAME}.
 */

public final class SessionErrorPacket extends ErrorPacket {

    public static final String EVENT_NAME = "session:error";

    @SerializedName("type")
    private String type;
    @SerializedName("value")
    private String value;

    //--------------
    //  CONSTRUCTOR
    //--------------

    public SessionErrorPacket() {
        this.eventName = EVENT_NAME;
    }

    //-----------
    //  GETTERS
    //-----------

    /**
     * Obtain the Error string, taken from the error type.
     *
     * @return Error type.
     */

    @Override
    public String getError() {
        // Copies type into the inherited error field on every call and returns it, so getError
        // reports the type. value is never included.
        return this.error = this.type;
    }

}
