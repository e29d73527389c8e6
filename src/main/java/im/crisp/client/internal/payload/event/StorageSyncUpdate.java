package im.crisp.client.internal.payload.event;

import com.google.gson.annotations.SerializedName;
import im.crisp.client.internal.payload.ErrorPayload;

/**
 * Marks the ray of the current synchronization call (if any).
 */
public final class StorageSyncUpdate extends ErrorPayload {
    /**
     * Event name.
     */
    public static final String EVENT_NAME = "storage:sync:update";
    /**
     * Synchronization ray.
     */
    @SerializedName("ray")
    private String ray;

    private StorageSyncUpdate() {
        // Private constructor that only sets the transient event name. No accessor reads ray.
        name = EVENT_NAME;
    }

    /**
     * Storage parts a synchronization call addresses, named as in the session storage (see
     * Inbox).
     */
    public enum StorageType {
        STATE("state"),
        MESSAGE("message");

        private final String value;

        StorageType(final String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }
}
