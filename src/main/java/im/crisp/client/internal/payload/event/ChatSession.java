/*
 * Holds the chatbox settings event: settings, channels, website, availability, trial flag and
 * operators, with a failure message inherited from ErrorPayload. Java serialization is replaced by
 * custom hooks that write the whole object as one JSON string through the default codec. On
 * reading, that string is decoded into a temporary instance whose fields are copied back.
 */
package im.crisp.client.internal.payload.event;

import com.google.gson.annotations.SerializedName;
import im.crisp.client.model.Channels;
import im.crisp.client.model.ChatSettings;
import im.crisp.client.model.Person;
import im.crisp.client.internal.network.json.JsonCodec;
import im.crisp.client.internal.payload.ErrorPayload;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * Website chatbox settings payload.
 */
public final class ChatSession extends ErrorPayload {
    /**
     * Event name.
     */
    public static final String EVENT_NAME = "settings";

    /**
     * Chatbox settings.
     */
    @SerializedName("settings")
    public ChatSettings settings;

    /**
     * Associated channels
     */
    @SerializedName("channels")
    public Channels channels;

    /**
     * Associated website.
     */
    @SerializedName("website")
    public String website;

    /**
     * Mailer value.
     */
    @SerializedName("mailer")
    public String mailer;

    /**
     * Chatbox availability.
     */
    @SerializedName("online")
    public boolean online;

    /**
     * Attached domain.
     */
    @SerializedName("domain")
    public String domain;

    /**
     * Is operating on trial subscription.
     */
    @SerializedName("trial")
    public boolean trial;

    /**
     * List of operators assigned to the website.
     */
    @SerializedName("operators")
    public List<Person> operators;

    /**
     * Public constructor.
     */
    public ChatSession() {
        // name is transient and not part of the JSON, so every instance gets the event name here.
        name = EVENT_NAME;
    }

    @SuppressWarnings("all")
    private void readObject(final ObjectInputStream ois) throws IOException {
        // readUTF must mirror the writeUTF call in writeObject, or the stream will not line up.
        final ChatSession ref = JsonCodec.getDefault().fromJson(ois.readUTF(), ChatSession.class);

        // The decoded instance already carries the name, but this one is filled by deserialization
        // rather than the constructor, so the name is set again.
        this.name = EVENT_NAME;
        this.channels = ref.channels;
        this.domain = ref.domain;
        this.mailer = ref.mailer;
        this.online = ref.online;
        this.operators = ref.operators;
        this.settings = ref.settings;
        this.trial = ref.trial;
        this.website = ref.website;
    }

    @SuppressWarnings("all")
    private void writeObject(final ObjectOutputStream oos) throws IOException {
        // writeUTF rejects strings over 65535 encoded bytes with a UTFDataFormatException.
        oos.writeUTF(JsonCodec.getDefault().toJson(this));
    }

    public static final String SETTINGS_EVENT = "settings";
}
