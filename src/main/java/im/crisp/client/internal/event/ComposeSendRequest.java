package im.crisp.client.internal.event;

import im.crisp.client.internal.base.RequestPacket;

public class ComposeSendRequest extends RequestPacket {

    public static final String EVENT = "message:compose:send";

    @com.syremex.keyboard.sdk.ak.b("excerpt")
    private String excerpt;
    @com.syremex.keyboard.sdk.ak.b("type")
    private ComposeType type;

    /**
     * A null excerpt is replaced with an empty string, so the packet never carries a null excerpt.
     */
    public ComposeSendRequest(String excerpt, ComposeType type) {
        this.eventName = EVENT;
        if (excerpt == null) excerpt = "";
        this.excerpt = excerpt;
        this.type = type;
    }

    public enum ComposeType {
        @com.syremex.keyboard.sdk.ak.b("start")
        START,
        @com.syremex.keyboard.sdk.ak.b("stop")
        STOP
    }

}
