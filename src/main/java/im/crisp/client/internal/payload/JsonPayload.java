package im.crisp.client.internal.payload;

import im.crisp.client.internal.network.json.JsonCodec;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Soft link to any JSON data entity.
 */
public abstract class JsonPayload implements Serializable {
    /**
     * Event name.
     */
    public transient String name;

    /**
     * Decode a JSON tree to a concrete JSON content entity.
     *
     * @param data JSON tree.
     * @param type Class type of the resulting entity.
     * @return The decoded JSON entity.
     */
    public static <T> T fromJson(final JSONObject data, final Class<T> type) {
        // The tree is turned back into text and decoded from that string, so data must not be
        // null.
        return JsonCodec.getDefault().fromJson(data.toString(), type);
    }

    /**
     * Returns the payload associated event name.
     *
     * @return The associated event name.
     */
    public final String getName() {
        // Null after plain Java deserialization because name is transient, unless a subclass
        // readObject restores it.
        return name;
    }

    /**
     * Transforms the {@link JsonPayload} to Json format.
     *
     * @return Json tree.
     */
    public JSONObject toJson() {
        // A JSONException is printed and swallowed, so callers get null instead of an exception.
        try {
            return new JSONObject(JsonCodec.getDefault().toJson(this));
        } catch (final JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Transforms the {@link JsonPayload} to Json format with the lenient codec.
     *
     * @return Json tree.
     */
    public JSONObject toJsonLenient() {
        // Same contract as toJson: null instead of an exception when the text cannot be parsed.
        try {
            return new JSONObject(JsonCodec.getLenient().toJson(this));
        } catch (final JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
