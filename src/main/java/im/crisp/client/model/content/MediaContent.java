/*
 * Holds a media message's type, duration and URL, filled by Gson through the public no-argument
 * constructor and exposed read-only. writeObject and readObject use the order type, url, duration,
 * which differs from the declaration order, so both methods must change together.
 */
package im.crisp.client.model.content;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;

public final class MediaContent implements MessageContent {
    @com.google.gson.annotations.SerializedName("type")
    private String type;

    @com.google.gson.annotations.SerializedName("duration")
    private int duration;

    @com.google.gson.annotations.SerializedName("url")
    private URL url;

    public MediaContent() {
    }

    private void readObject(final ObjectInputStream ois) throws IOException, ClassNotFoundException {
        this.type = (String) ois.readObject();
        this.url = (URL) ois.readObject();
        this.duration = ois.readInt();
    }

    private void writeObject(final ObjectOutputStream oos) throws IOException {
        oos.writeObject(this.type);
        oos.writeObject(this.url);
        oos.writeInt(this.duration);
    }

    public final int getDuration() {
        return this.duration;
    }

    public final URL getUrl() {
        return this.url;
    }
}
