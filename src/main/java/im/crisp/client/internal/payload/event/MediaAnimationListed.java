package im.crisp.client.internal.payload.event;

import com.google.gson.annotations.SerializedName;
import im.crisp.client.model.content.UrlContent;
import im.crisp.client.internal.payload.ErrorPayload;

import java.util.Date;
import java.util.List;

/**
 * Process provided available animations for content type.
 */
public final class MediaAnimationListed extends ErrorPayload {
    /**
     * Event name.
     */
    public static final String EVENT_NAME = "media:animation:listed";
    /**
     * Animation listing identifier
     */
    @SerializedName("id")
    private Date id;
    /**
     * Available animation results
     */
    @SerializedName("results")
    private List<UrlContent> results;

    /**
     * Private constructor that only sets the transient event name.
     */
    private MediaAnimationListed() {
        name = EVENT_NAME;
    }

    /**
     * Gets all the animation results.
     *
     * @return Results.
     */
    public List<UrlContent> getResults() {
        // Returns the stored list as it is, null when never set.
        return results;
    }
}
