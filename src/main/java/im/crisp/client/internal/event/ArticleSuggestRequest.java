/*
 * Builds the "helpdesk:article:suggest" packet that asks for article suggestions from partial text
 * typed by the visitor. The constructor stamps the current time as the packet id and wraps the
 * text in a SuggestQuery, which sends it as "part" together with the first available locale.
 */
package im.crisp.client.internal.event;

import androidx.annotation.NonNull;

import im.crisp.client.internal.base.BasePacket;
import im.crisp.client.internal.ui.DateUtils;

import java.util.Date;
import java.util.List;

public final class ArticleSuggestRequest extends BasePacket {

    public static final String EVENT = "helpdesk:article:suggest";
    @com.google.gson.annotations.SerializedName("from")
    private final String from;
    @com.google.gson.annotations.SerializedName("id")
    private Date timestamp;
    @com.google.gson.annotations.SerializedName("suggest")
    private SuggestQuery suggest;

    private ArticleSuggestRequest() {
        this.from = "visitor";
        this.eventName = EVENT;
    }

    public ArticleSuggestRequest(@NonNull String query) {
        this();
        this.timestamp = new Date();
        // The text is stored unchanged, so an empty or partial word is sent exactly as typed.
        this.suggest = new SuggestQuery(query);
    }

    public static final class SuggestQuery {

        @com.google.gson.annotations.SerializedName("part")
        private final String part;
        @com.google.gson.annotations.SerializedName("locale")
        private final String locale;

        private SuggestQuery(String query) {
            this.part = query;
            List<String> locales = DateUtils.getLocales();
            // As in the search request, an empty locale list gives null rather than an
            // IndexOutOfBoundsException.
            this.locale = locales.isEmpty() ? null : locales.get(0);
        }

    }

}
