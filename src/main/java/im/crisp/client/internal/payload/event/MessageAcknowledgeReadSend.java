package im.crisp.client.internal.payload.event;

import com.google.gson.annotations.SerializedName;
import im.crisp.client.model.Message;
import im.crisp.client.internal.payload.ErrorPayload;

import java.util.List;

/**
 * Send the acknowledgment of message list read on clients.
 */
public final class MessageAcknowledgeReadSend extends ErrorPayload {
    /**
     * Event name.
     */
    public static final String EVENT_NAME = "message:acknowledge:read:send";
    /**
     * The website ID.
     */
    @SerializedName("website_id")
    private String websiteId;
    /**
     * The message origin.
     */
    @SerializedName("origin")
    private Message.MessageOrigin origin;
    /**
     * The list of messages fingerprint to acknowledge as read.
     */
    @SerializedName("fingerprints")
    private List<Long> fingerprints;

    /**
     * Private constructor, so outside this class instances can only be created reflectively. Sets
     * the transient event name.
     */
    private MessageAcknowledgeReadSend() {
        name = EVENT_NAME;
    }

    /**
     * Gets the list of acknowledged message fingerprints (if any).
     *
     * @return A valid list of message fingerprints.
     */
    public final List<Long> getFingerprints() {
        // Returns the stored list as it is, null when never set.
        return fingerprints;
    }
}
