/*
 * Builds the "message:compose:send" packet, which reports the text being typed and whether
 * composing starts or stops; the enum values serialize as "start" and "stop".
 */
package im.crisp.client.internal.event;

import im.crisp.client.internal.base.BasePacket;

public class ComposeSendRequest extends BasePacket {

    public static final String EVENT = "message:compose:send";

    @com.google.gson.annotations.SerializedName("excerpt")
    private String excerpt;
    @com.google.gson.annotations.SerializedName("type")
    private ComposeType type;

    public ComposeSendRequest(String excerpt, ComposeType type) {
        this.eventName = EVENT;
        // A null excerpt becomes an empty string, so the excerpt is never null. The type is stored
        // as given.
        if (excerpt == null) excerpt = "";
        this.excerpt = excerpt;
        this.type = type;
    }

    public enum ComposeType {
        @com.google.gson.annotations.SerializedName("start")
        START,
        @com.google.gson.annotations.SerializedName("stop")
        STOP
    }

}
