/*
 * Wraps one message string. writeObject and readObject store only that string, and TYPE is a
 * public constant with the value "text".
 */
package im.crisp.client.model.content;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Message content container for textual data.
 */
public final class TextContent implements MessageContent {
    public static final String TYPE = "text";

    @com.google.gson.annotations.SerializedName("text")
    private String text;

    /**
     * A null text is kept as is and serialized as null.
     */
    public TextContent(final String text) {
        this.text = text;
    }

    private void readObject(final ObjectInputStream ois) throws IOException, ClassNotFoundException {
        this.text = (String) ois.readObject();
    }

    private void writeObject(final ObjectOutputStream oos) throws IOException {
        oos.writeObject(this.text);
    }

    public final String getText() {
        return this.text;
    }
}
