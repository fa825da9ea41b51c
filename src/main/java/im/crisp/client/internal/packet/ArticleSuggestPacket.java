package im.crisp.client.internal.packet;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.ErrorPacket;

import java.util.Date;
import java.util.List;

/**
 * <b>Private</b> Class {@code ArticleSuggestPacket} representing packet related to the
 * suggested article results. Is in the form of: {@link #EVENT_NAME}.
 */

public final class ArticleSuggestPacket extends ErrorPacket {

    public static final String EVENT_NAME = "helpdesk:article:suggested";

    @SerializedName("suggest")
    private SuggestQuery suggest;
    @SerializedName("results")
    private List<String> results;
    /**
     * Typed as a Date, as in ArticleSearchPacket.
     */
    @SerializedName("id")
    private Date id;

    //--------------
    //  CONSTRUCTOR
    //--------------

    // This is a pure constructor, not available publicly
    private ArticleSuggestPacket() {
        this.eventName = EVENT_NAME;
    }

    //------------
    //  GETTERS
    //------------

    /**
     * Obtain the first result we got as the result of suggest.
     *
     * @return The first result, or {@code null} if there is none.
     */

    public String getFirstResult() {
        // Returns null for an empty list. The list itself must be non-null, as getResults
        // declares.
        return this.results.isEmpty() ? null : this.results.get(0);
    }

    /**
     * Obtain the list of articles we got as the result of suggest.
     *
     * @return List of articles we got.
     */

    @NonNull
    public List<String> getResults() {
        // The same list instance, not a copy.
        return this.results;
    }

    //-------------------------
    //  PUBLIC STATIC CLASSES
    //-------------------------

    public static final class SuggestQuery {
        @SerializedName("part")
        private String part;
        @SerializedName("locale")
        private String locale;
        @SerializedName("limit")
        private int limit;

        /**
         * No getters, so the suggest query is held but not exposed.
         */
        private SuggestQuery() {
        }
    }

}
