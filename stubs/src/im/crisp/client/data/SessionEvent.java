package im.crisp.client.data;

import com.google.gson.JsonObject;

/**
 * Stand-in for the Crisp SDK's session event (the SDK is not served): a named, coloured event
 * with its data.
 */
public final class SessionEvent {
    private final String name;
    private final Color color;
    private final JsonObject data = new JsonObject();

    public SessionEvent(final String name, final Color color) {
        this.name = name;
        this.color = color;
    }

    public void setBool(final String key, final boolean value) {
        data.addProperty(key, value);
    }

    public void setInt(final String key, final int value) {
        data.addProperty(key, value);
    }

    public void setString(final String key, final String value) {
        data.addProperty(key, value);
    }

    public enum Color {
        BLACK, BLUE, BROWN, GREEN, GREY, ORANGE, PINK, PURPLE, RED, YELLOW
    }
}
