/*
 * Pairs a type string with a URL, set by the constructor or by Gson and only read afterwards.
 * writeObject stores type then url and readObject reads them back in that order, so any new field
 * must be added at the same position in both methods.
 */
package im.crisp.client.model.content;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;

/**
 * Message content container for URL data.
 */
public final class UrlContent implements MessageContent {
    @com.google.gson.annotations.SerializedName("type")
    private String type;

    @com.google.gson.annotations.SerializedName("url")
    private URL url;

    public UrlContent(final String type, final URL url) {
        this.type = type;
        this.url = url;
    }

    private void readObject(final ObjectInputStream ois) throws IOException, ClassNotFoundException {
        this.type = (String) ois.readObject();
        this.url = (URL) ois.readObject();
    }

    private void writeObject(final ObjectOutputStream oos) throws IOException {
        oos.writeObject(type);
        oos.writeObject(url);
    }

    public String getType() {
        return type;
    }

    public URL getUrl() {
        return url;
    }
}
