package im.crisp.client.internal.network.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Stand-in for the Crisp SDK's JSON codec (the SDK is not served): the Gson instances that encode
 * and decode the payloads and models.
 */
public final class JsonCodec {
    private static final Gson DEFAULT = new Gson();
    private static final Gson LENIENT = new GsonBuilder().setLenient().create();

    private JsonCodec() {
    }

    public static Gson getDefault() {
        return DEFAULT;
    }

    public static Gson getLenient() {
        return LENIENT;
    }

    public static Gson getSerializer() {
        return DEFAULT;
    }
}
