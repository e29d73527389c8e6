package im.crisp.client.internal.payload.event;

import com.google.gson.annotations.SerializedName;
import im.crisp.client.internal.payload.ErrorPayload;

/**
 * Signal that operator availablility has changed.
 */
public final class WebsiteUsersAvailable extends ErrorPayload {
    /**
     * Event name.
     */
    public static final String EVENT_NAME = "website:users:available";

    /**
     * Current operator availablity.
     */
    @SerializedName("available")
    private boolean available;

    /**
     * Constructs a new payload for an operator availablility change.
     *
     * @param available Operator availablity value.
     */
    public WebsiteUsersAvailable(final boolean available) {
        // This is the only constructor; there is no no-arg variant. The transient name is set
        // first.
        name = EVENT_NAME;
        this.available = available;
    }

    /**
     * Current website availability value.
     *
     * @return Website availablility.
     */
    public final boolean isAvailable() {
        // Returns the flag given at construction.
        return available;
    }
}
