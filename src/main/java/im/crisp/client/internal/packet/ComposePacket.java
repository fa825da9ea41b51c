package im.crisp.client.internal.packet;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.ErrorPacket;

import java.util.Date;

/**
 * <b>Private</b> Class {@code ComposePacket} representing packet related to the
 * received compose event. Is in the form of: {@link #EVENT_NAME}.
 */

public class ComposePacket extends ErrorPacket {

    public static final String EVENT_NAME = "message:compose:received";

    @SerializedName("type")
    private ComposeType type;
    @SerializedName("timestamp")
    private Date timestamp;

    //--------------
    //  CONSTRUCTOR
    //--------------

    // This is a pure constructor, not available publicly
    private ComposePacket() {
        // Sets the transient event name, which is not part of the packet data.
        this.eventName = EVENT_NAME;
    }

    //------------
    //  GETTERS
    //------------

    /**
     * Obtain the {@link ComposeType} object.
     *
     * @return {@link ComposeType} as a {@link Enum} value.
     */

    public final ComposeType getType() {
        // Null when the packet carried no type.
        return this.type;
    }

    //----------------------------
    //  PUBLIC STATIC INNER ENUM
    //----------------------------

    /**
     * Enumerator {@code ComposeType} representing the compose type,
     * start / stop.
     */

    public enum ComposeType {
        /**
         * Each constant carries the lowercase string used for it in the packet.
         */
        @SerializedName("start")
        START,
        @SerializedName("stop")
        STOP
    }

}
