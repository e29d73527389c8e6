package im.crisp.client.internal.payload.event;

import com.google.gson.annotations.SerializedName;
import im.crisp.client.internal.payload.ErrorPayload;

import java.util.Date;
import java.util.List;

/**
 * Signal that the articles from the knowledge base have been searched.
 */
public final class HelpdeskArticleSearched extends ErrorPayload {
    /**
     * Event name.
     */
    public static final String EVENT_NAME = "helpdesk:article:searched";
    /**
     * Search query identifier.
     */
    @SerializedName("id")
    private Date id;
    /**
     * Search query provided.
     */
    @SerializedName("search")
    private SearchQuery search;
    /**
     * Search results.
     */
    @SerializedName("results")
    private List<SearchResult> results;

    /**
     * Private, so outside this class instances can only be created reflectively. Sets the
     * transient event name, which encoding leaves out.
     */
    private HelpdeskArticleSearched() {
        name = EVENT_NAME;
    }

    /**
     * Gets the search results.
     *
     * @return Search results.
     */
    public List<SearchResult> getResults() {
        // Returns the stored list itself, not a copy, so changes made by callers affect this
        // payload. Null when never set.
        return results;
    }

    /**
     * Search query provided by user.
     */
    public static final class SearchQuery {
        /**
         * Query provided.
         */
        @SerializedName("query")
        private String query;

        /**
         * Query locale
         */
        @SerializedName("locale")
        private String locale;

        /**
         * Query results limit.
         */
        @SerializedName("limit")
        private int limit;

        private SearchQuery() {
        }
    }

    /**
     * Search result item.
     */
    public static final class SearchResult {
        /**
         * Article locale.
         */
        @SerializedName("locale")
        private String locale;
        /**
         * Article slug.
         */
        @SerializedName("slug")
        private String slug;
        /**
         * Article title.
         */
        @SerializedName("title")
        private String title;

        /**
         * Gets the article locale.
         *
         * @return Locale associated with the article.
         */
        public final String getLocale() {
            // The getters return the stored values as they are, and any of them may be null.
            return locale;
        }

        /**
         * Gets the article slug.
         *
         * @return Slug associated with the article.
         */
        public final String getSlug() {
            return slug;
        }

        /**
         * Gets the article title.
         *
         * @return Title associated with the article.
         */
        public final String getTitle() {
            return title;
        }
    }
}
