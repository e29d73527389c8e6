/*
 * Holds one selectable option with id, text, explanation and value from JSON, plus a tag. Gson
 * skips the tag because it is transient, but Java serialization keeps it through writeObject.
 * value and tag can be changed after decoding, and readObject reads the five fields in the order
 * writeObject writes them.
 */
package im.crisp.client.model.content;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class Option implements MessageContent {
    @com.google.gson.annotations.SerializedName("id")
    private String id;

    @com.google.gson.annotations.SerializedName("text")
    private String text;

    @com.google.gson.annotations.SerializedName("explain")
    private String explanation;

    @com.google.gson.annotations.SerializedName("value")
    private String value;

    /**
     * Local-only label that Gson neither reads from nor writes to JSON.
     */
    private transient String tag;

    public Option() {
    }

    private void readObject(final ObjectInputStream ois) throws IOException, ClassNotFoundException {
        this.id = (String) ois.readObject();
        this.text = (String) ois.readObject();
        this.explanation = (String) ois.readObject();
        this.value = (String) ois.readObject();
        this.tag = (String) ois.readObject();
    }

    private void writeObject(final ObjectOutputStream oos) throws IOException {
        oos.writeObject(this.id);
        oos.writeObject(this.text);
        oos.writeObject(this.explanation);
        oos.writeObject(this.value);
        oos.writeObject(this.tag);
    }

    public final String getTag() {
        return this.tag;
    }

    public final void setTag(final String tag) {
        this.tag = tag;
    }

    public final String getExplanation() {
        return this.explanation;
    }

    public final void setValue(final String value) {
        this.value = value;
    }

    public final String getText() {
        return this.text;
    }

    public final String getValue() {
        return this.value;
    }
}
