package im.crisp.client.internal.payload.event;

import com.google.gson.annotations.SerializedName;
import im.crisp.client.internal.payload.ErrorPayload;

/**
 * Signal that a session has not been successfully created.
 */
public final class SessionError extends ErrorPayload {
    /**
     * Event name.
     */
    public static final String EVENT_NAME = "session:error";

    /**
     * Error type.
     */
    @SerializedName("type")
    private String type;

    /**
     * Error value.
     */
    @SerializedName("value")
    private String value;

    /**
     * Public constructor.
     */
    public SessionError() {
        name = EVENT_NAME;
    }

    @Override
    public String getError() {
        // Every call overwrites error with type, so the decoded error value is replaced. The
        // result is null when no type was set.
        return (error = type);
    }


}
