package im.crisp.client.internal.payload.event;

import com.google.gson.annotations.SerializedName;
import im.crisp.client.internal.payload.ErrorPayload;

/**
 * Signal that a session has been created.
 */
public final class SessionCreated extends ErrorPayload {
    /**
     * Event name.
     */
    public static final String EVENT_NAME = "session:created";
    /**
     * Unique session identifier.
     */
    @SerializedName("session_id")
    private String sessionId;

    /**
     * Public constructor.
     */
    public SessionCreated() {
        // Public no-arg constructor that sets the transient event name.
        name = EVENT_NAME;
    }

    /**
     * Gets the current session ID.
     *
     * @return The current session ID.
     */
    public final String getSessionId() {
        // Null when the payload carried no session_id.
        return sessionId;
    }
}
