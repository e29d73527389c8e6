package im.crisp.client.internal.payload.event;

import com.google.gson.annotations.SerializedName;
import im.crisp.client.model.Message;
import im.crisp.client.model.content.MessageContent;
import im.crisp.client.internal.payload.ErrorPayload;

/**
 * Signal that a message has been updated on the server.
 */
public class MessageUpdated extends ErrorPayload {
    /**
     * Event name.
     */
    public static final String EVENT_NAME = "message:updated";

    /**
     * Updated message content.
     */
    @SerializedName("content")
    private MessageContent content;

    /**
     * Updated message fingerprint.
     */
    @SerializedName("fingerprint")
    private long fingerprint;

    /**
     * Default constructor.
     */
    public MessageUpdated() {
        // Public no-arg constructor that sets the transient event name.
        name = EVENT_NAME;
    }

    /**
     * Constructor with builder fields.
     */
    public MessageUpdated(final long fingerprint,
                          final MessageContent content) {
        // Note the parameter order: fingerprint comes first, then content.
        this();
        this.content = content;
        this.fingerprint = fingerprint;
    }

    /**
     * Only fingerprint and content are carried over; every other message field is dropped.
     */
    public static MessageUpdated fromMessage(final Message message) {
        return new MessageUpdated(
                message.getFingerprint(),
                message.getContent()
        );
    }

    /**
     * Gets the updated message content (if any).
     *
     * @return Valid updated message content.
     */
    public final MessageContent getContent() {
        return content;
    }

    /**
     * Gets the updated message fingerprint (if any).
     *
     * @return Valid updated message fingerprint.
     */
    public final long getFingerprint() {
        // Returns 0 when no fingerprint was set, since long defaults to 0.
        return fingerprint;
    }
}
