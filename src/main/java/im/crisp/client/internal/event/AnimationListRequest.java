package im.crisp.client.internal.event;

import androidx.annotation.NonNull;

import im.crisp.client.internal.base.RequestPacket;

import java.util.Date;

public final class AnimationListRequest extends RequestPacket {

    public static final String EVENT = "media:animation:list";
    @com.syremex.keyboard.sdk.ak.b("from")
    private final String from;
    @com.syremex.keyboard.sdk.ak.b("id")
    private Date timestamp;
    @com.syremex.keyboard.sdk.ak.b("list")
    private ListQuery list;

    private AnimationListRequest() {
        this.from = "visitor";
        this.eventName = EVENT;
    }

    public AnimationListRequest(@NonNull String query) {
        this();
        this.timestamp = new Date();
        // An empty query is sent as null. query must not be null, because length() is called on
        // it.
        this.list = new ListQuery(query.length() > 0 ? query : null);
    }

    public static final class ListQuery {

        @com.syremex.keyboard.sdk.ak.b("page")
        private final int page;
        @com.syremex.keyboard.sdk.ak.b("query")
        private String query;

        private ListQuery(String query) {
            // Only the first page is ever requested.
            this.page = 1;
            this.query = query;
        }

    }

}
