package im.crisp.client.internal.payload.event;

import com.google.gson.annotations.SerializedName;
import im.crisp.client.model.Link;
import im.crisp.client.model.Message;
import im.crisp.client.model.Sender;
import im.crisp.client.model.content.MessageContent;
import im.crisp.client.internal.payload.ErrorPayload;

import java.util.Date;
import java.util.List;

/**
 * Signal that a message has been received from the website operator.
 */
public final class MessageReceived extends ErrorPayload {
    /**
     * Event name.
     */
    public static final String EVENT_NAME = "message:received";

    /**
     * Incoming message content-field.
     */
    @SerializedName("content")
    private MessageContent content;

    /**
     * Message timestamp.
     */
    @SerializedName("timestamp")
    private Date timestamp;

    /**
     * Incoming message type.
     */
    @SerializedName("type")
    private Message.MessageType type;

    /**
     * Request-Message fingerprint to bind as response.
     */
    @SerializedName("fingerprint")
    private long fingerprint;

    /**
     * Incoming message origin.
     */
    @SerializedName("origin")
    private Message.MessageOrigin origin;

    /**
     * Litteral identifier of message sender.
     *
     * @see Message.Sender
     */
    @SerializedName("from")
    private Message.Sender from;

    /**
     * Message associated preview list.
     */
    @SerializedName("preview")
    private List<Link> preview;

    /**
     * Is the incoming message sent by me.
     */
    @SerializedName("is_me")
    private boolean isMe;

    /**
     * Flag to mark the message as read
     */
    @SerializedName("read")
    private boolean read;

    /**
     * Operator details associated to the message.
     */
    @SerializedName("user")
    private Sender user;

    /**
     * Default constructor.
     */
    public MessageReceived() {
        // Public no-arg constructor. It sets the transient name, and the field constructor chains
        // through it.
        name = EVENT_NAME;
    }

    /**
     * Constructor with builder fields.
     */
    public MessageReceived(final MessageContent content,
                           final long fingerprint,
                           final Message.Sender from,
                           final boolean isMe,
                           final Message.MessageOrigin origin,
                           final List<Link> preview,
                           final Date timestamp,
                           final Message.MessageType type,
                           final boolean read,
                           final Sender user) {
        // this() sets the transient name first. The fields below are stored exactly as passed, and
        // the preview list is kept by reference, not copied.
        this();
        this.content = content;
        this.fingerprint = fingerprint;
        this.from = from;
        this.isMe = isMe;
        this.origin = origin;
        this.preview = preview;
        this.timestamp = timestamp;
        this.type = type;
        this.read = read;
        this.user = user;
    }

    /**
     * The arguments must follow the constructor order. isMe and read are both boolean, so swapping
     * them would still compile. message must not be null.
     */
    public static MessageReceived fromMessage(final Message message) {
        return new MessageReceived(
                message.getContent(),
                message.getFingerprint(),
                message.getFrom(),
                message.isFromMe(),
                message.getOrigin(),
                message.getPreview(),
                message.getTimestamp(),
                message.getType(),
                message.isRead(),
                message.getUser()
        );
    }

    /**
     * Attempts to derive a {@link Message} element from the received incoming message.
     *
     * @return The translated {@link Message} instance.
     */
    public final Message toMessage() {
        // Mirror of fromMessage: the same ten values in the same order, so a round trip through
        // both keeps every field.
        return new Message(
                this.content,
                this.fingerprint,
                this.from,
                this.isMe,
                this.origin,
                this.preview,
                this.timestamp,
                this.type,
                this.read,
                this.user
        );
    }
}
