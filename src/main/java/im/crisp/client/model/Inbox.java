/*
 * Holds a widget state and the messages read from the singular JSON key "message". getMessages
 * returns an immutable empty list when that key is absent, so callers need no null check.
 */
package im.crisp.client.model;

import java.util.Collections;
import java.util.List;

public final class Inbox {
    @com.google.gson.annotations.SerializedName("state")
    private WidgetState state;

    @com.google.gson.annotations.SerializedName("message")
    private List<Message> messages;

    public final List<Message> getMessages() {
        return this.messages != null ? this.messages : Collections.<Message>emptyList();
    }

    public WidgetState getState() {
        return state;
    }
}
