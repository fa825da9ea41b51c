/*
 * Builds the outgoing "media:animation:list" packet that a visitor sends to ask for animations
 * matching a search text. The public constructor stamps the current time as the packet id and
 * wraps the query in a ListQuery that always asks for page 1.
 */
package im.crisp.client.internal.event;

import androidx.annotation.NonNull;

import im.crisp.client.internal.base.BasePacket;

import java.util.Date;

public final class AnimationListRequest extends BasePacket {

    public static final String EVENT = "media:animation:list";
    @com.google.gson.annotations.SerializedName("from")
    private final String from;
    @com.google.gson.annotations.SerializedName("id")
    private Date timestamp;
    @com.google.gson.annotations.SerializedName("list")
    private ListQuery list;

    /**
     * Shared setup for every instance: it marks the sender as a visitor and sets the event name
     * inherited from BasePacket.
     */
    private AnimationListRequest() {
        this.from = "visitor";
        this.eventName = EVENT;
    }

    public AnimationListRequest(@NonNull String query) {
        this();
        this.timestamp = new Date();
        // An empty query is stored as null rather than as an empty string, and a null query throws
        // NullPointerException at query.length().
        this.list = new ListQuery(query.length() > 0 ? query : null);
    }

    public static final class ListQuery {

        @com.google.gson.annotations.SerializedName("page")
        private final int page;
        @com.google.gson.annotations.SerializedName("query")
        private String query;

        private ListQuery(String query) {
            this.page = 1;
            this.query = query;
        }

    }

}
