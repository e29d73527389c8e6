package im.crisp.client.internal.payload;

import com.google.gson.annotations.SerializedName;

/**
 * Soft link to any JSON data entity providing a potential failure message.
 */
public abstract class ErrorPayload extends JsonPayload {
    /**
     * Failure message.
     */
    @SerializedName("error")
    public String error;

    /**
     * Gets the failure message (if any).
     *
     * @return The failure message.
     */
    public String getError() {
        // Null unless decoding or a subclass set it; SessionError overrides this getter.
        return error;
    }
}
