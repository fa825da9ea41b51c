/*
 * Builds the "helpdesk:article:search" packet that a visitor sends to search help articles. The
 * constructor stamps the current time as the packet id and wraps the text in a SearchQuery, which
 * also carries the first locale from DateUtils.getLocales().
 */
package im.crisp.client.internal.event;

import androidx.annotation.NonNull;

import im.crisp.client.internal.base.BasePacket;
import im.crisp.client.internal.ui.DateUtils;

import java.util.Date;
import java.util.List;

public final class ArticleSearchRequest extends BasePacket {

    public static final String EVENT = "helpdesk:article:search";
    @com.google.gson.annotations.SerializedName("from")
    private final String from;
    @com.google.gson.annotations.SerializedName("id")
    private Date timestamp;
    @com.google.gson.annotations.SerializedName("search")
    private SearchQuery search;

    private ArticleSearchRequest() {
        this.from = "visitor";
        this.eventName = EVENT;
    }

    public ArticleSearchRequest(@NonNull String query) {
        this();
        this.timestamp = new Date();
        // The query is passed on unchanged, so an empty string stays empty instead of becoming
        // null as in the animation list request.
        this.search = new SearchQuery(query);
    }

    public static final class SearchQuery {

        @com.google.gson.annotations.SerializedName("query")
        private final String query;
        @com.google.gson.annotations.SerializedName("locale")
        private final String locale;

        private SearchQuery(String query) {
            this.query = query;
            List<String> locales = DateUtils.getLocales();
            // Only the first locale is sent. An empty locale list gives a null locale instead of
            // an index error.
            this.locale = locales.isEmpty() ? null : locales.get(0);
        }

    }

}
