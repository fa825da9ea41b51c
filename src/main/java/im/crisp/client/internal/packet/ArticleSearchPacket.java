package im.crisp.client.internal.packet;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.ErrorPacket;

import java.util.Date;
import java.util.List;

/**
 * <b>Private</b> Class {@code ArticleSearchPacket} representing packet related to the
 * search article results. Is in the form of: {@link #EVENT_NAME}.
 */

public final class ArticleSearchPacket extends ErrorPacket {

    public static final String EVENT_NAME = "helpdesk:article:searched";

    @SerializedName("search")
    private SearchQuery search;
    @SerializedName("results")
    private List<Article> results;
    /**
     * The id is typed as a Date rather than a string.
     */
    @SerializedName("id")
    private Date id;

    //--------------
    //  CONSTRUCTOR
    //--------------

    // This is a pure constructor, not available publicly
    private ArticleSearchPacket() {
        this.eventName = EVENT_NAME;
    }

    //------------
    //  GETTERS
    //------------

    /**
     * Obtain the list of articles we got as the result of search.
     *
     * @return List of articles we got.
     */

    public List<Article> getResults() {
        // Returns the held list itself, not a copy, so caller changes affect this packet. Null
        // when no results were set.
        return this.results;
    }

    //-------------------------
    //  PUBLIC STATIC CLASSES
    //-------------------------

    public static final class Article {
        @SerializedName("locale")
        private String locale;
        @SerializedName("slug")
        private String slug;
        @SerializedName("title")
        private String title;

        public final String getLocale() {
            return this.locale;
        }

        public final String getSlug() {
            return this.slug;
        }

        public final String getTitle() {
            return this.title;
        }

    }

    /**
     * Has no getters, so the search query is held but never exposed.
     */
    public static final class SearchQuery {
        @SerializedName("locale")
        private String locale;
        @SerializedName("limit")
        private int limit;
        @SerializedName("query")
        private String query;

        /**
         * Private, so no code here creates one.
         */
        private SearchQuery() {
        }
    }

}
