package im.crisp.client.internal.payload.event;

import com.google.gson.annotations.SerializedName;
import im.crisp.client.internal.payload.ErrorPayload;

import java.util.Date;
import java.util.List;

/**
 * Signal that the articles suggestion from the knowledge base has been fetched.
 */
public final class HelpdeskArticleSuggested extends ErrorPayload {
    /**
     * Event name.
     */
    public static final String EVENT_NAME = "helpdesk:article:suggested";
    /**
     * Suggest query identifier.
     */
    @SerializedName("id")
    private Date id;
    /**
     * Suggest query.
     */
    @SerializedName("suggest")
    private SuggestQuery suggest;
    /**
     * Suggest result.
     */
    @SerializedName("results")
    private List<String> results;

    /**
     * Private constructor that only sets the transient event name.
     */
    private HelpdeskArticleSuggested() {
        name = EVENT_NAME;
    }

    /**
     * Check for an existing result, then returns the first suggestion result.
     *
     * @return The first suggestion result (if any).
     */
    public String getFirstResult() {
        // A missing or empty list gives null, and otherwise the first element. results may be null
        // when the event carries no results field.
        return results == null || results.isEmpty() ? null : results.get(0);
    }

    /**
     * Get suggestion results.
     *
     * @return Suggestion results.
     */
    public List<String> getResults() {
        // Returns the same list instance, not a copy.
        return results;
    }

    /**
     * Suggest query.
     */
    public static final class SuggestQuery {
        /**
         * Query part.
         */
        @SerializedName("part")
        private String part;

        /**
         * Query locale.
         */
        @SerializedName("locale")
        private String locale;

        /**
         * Query results limit.
         */
        @SerializedName("limit")
        private int limit;

        private SuggestQuery() {
        }
    }
}
