package im.crisp.client.internal.payload.event;

import com.google.gson.annotations.SerializedName;
import im.crisp.client.internal.payload.ErrorPayload;

import java.util.Date;

/**
 * Signal that an operator user compose state has been updated.
 */
public class MessageComposeReceived extends ErrorPayload {
    /**
     * Event name.
     */
    public static final String EVENT_NAME = "message:compose:received";
    /**
     * State of composition activity by the operator.
     */
    @SerializedName("type")
    private ComposeType type;
    /**
     * Timestamp of state update event.
     */
    @SerializedName("timestamp")
    private Date timestamp;

    /**
     * Private constructor. The event name is set here because name is transient and not one of the
     * annotated fields.
     */
    private MessageComposeReceived() {
        name = EVENT_NAME;
    }

    /**
     * Gets the current composition activity (if any).
     *
     * @return A valid compose activity.
     */
    public final ComposeType getType() {
        // Null when no compose type was set.
        return type;
    }

    /**
     * Types of current compose state.
     */
    public enum ComposeType {
        /**
         * Operator is composing.
         */
        @SerializedName("start")
        START,
        /**
         * Operator has stopped composing.
         */
        @SerializedName("stop")
        STOP;
    }
}
