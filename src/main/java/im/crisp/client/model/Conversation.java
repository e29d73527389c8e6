/*
 * Holds a decoded conversation. getMessages returns an immutable empty list instead of null when
 * the "messages" key is missing, and compose has no accessor.
 */
package im.crisp.client.model;

import java.util.Collections;
import java.util.List;

/**
 * Data container for the chat dialog.
 */
public final class Conversation {
    @com.google.gson.annotations.SerializedName("compose")
    private Event.TimestampedEvent compose;

    @com.google.gson.annotations.SerializedName("messages")
    private List<Message> messages;

    public final List<Message> getMessages() {
        return this.messages != null ? this.messages : Collections.<Message>emptyList();
    }
}
