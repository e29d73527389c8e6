package im.crisp.client.model;

import android.content.res.Resources;
import android.net.Uri;

import im.crisp.client.Crisp;
import im.crisp.client.internal.manager.ChatManager;
import im.crisp.client.model.content.ChoiceMessage;
import im.crisp.client.model.content.FileAttachment;
import im.crisp.client.model.content.MediaContent;
import im.crisp.client.model.content.MessageContent;
import im.crisp.client.model.content.Option;
import im.crisp.client.model.content.TextContent;
import im.crisp.client.model.content.UrlContent;
import im.crisp.client.internal.network.json.JsonCodec;
import im.crisp.client.internal.payload.event.ChatSession;
import im.crisp.client.internal.payload.event.SessionJoined;
import im.crisp.client.internal.util.AppUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents a message object.
 */
public final class Message implements Serializable {

    /**
     * JSON keys of the type and the content of a message.
     */
    public static final String TYPE_KEY = "type";
    public static final String CONTENT_KEY = "content";

    public static final Type previewListType =
            new com.google.gson.reflect.TypeToken<List<Link>>(){}.getType();

    /**
     * Unique fingerprint of message.
     */
    @com.google.gson.annotations.SerializedName("fingerprint")
    private long fingerprint;

    /**
     * Side from which this message comes.
     */
    @com.google.gson.annotations.SerializedName("from")
    private Sender from;

    /**
     * Whether this message was sent by the local user.
     *
     * @see #isFromMe()
     */
    @com.google.gson.annotations.SerializedName("is_me")
    private boolean isMe;

    /**
     * Origin of the message.
     */
    @com.google.gson.annotations.SerializedName("origin")
    private MessageOrigin origin;

    /**
     * Preview links of the message.
     */
    @com.google.gson.annotations.SerializedName("preview")
    private List<Link> preview;

    /**
     * Date of the message.
     */
    @com.google.gson.annotations.SerializedName("timestamp")
    private Date timestamp;

    /**
     * Type of the message content.
     */
    @com.google.gson.annotations.SerializedName("type")
    private MessageType type;

    /**
     * Content of the message.
     */
    @com.google.gson.annotations.SerializedName("content")
    private MessageContent content;

    /**
     * User who has sent the message.
     */
    @com.google.gson.annotations.SerializedName("user")
    private im.crisp.client.model.Sender user;

    public boolean isRead() {
        return read;
    }

    /**
     * Whether the message has been read.
     */
    @com.google.gson.annotations.SerializedName("read")
    private boolean read;

    /* == Transient properties */

    /**
     * Date at which this message was locally sent/received or modified.
     */
    private transient Date localTimestamp;

    private transient boolean sent;

    private transient boolean received;

    private transient boolean locked;

    private transient boolean failed;

    /**
     * Message display flag.
     */
    private transient boolean displayed = true;

    /**
     * If this field is <i>true</i> then message is an "operator is typing…" message.
     */
    private transient boolean typing;

    /* == Methods to initialize message object constructor == */

    /**
     * Constructs a new {@code Message} instance. The local timestamp is set to {@code timestamp}.
     *
     * @param content Content of the message.
     * @param fingerprint Unique fingerprint of this message.
     * @param from Side that has sent the message.
     * @param isMe Whether this message was sent by the local user.
     * @param origin Origin of the message.
     * @param preview Preview links of the message (optional).
     * @param timestamp Timestamp of this message.
     * @param type Type of this message.
     * @param read Indicates if this message is already read.
     * @param user Person data of message sender.
     */
    public Message(MessageContent content, long fingerprint,
                   Sender from, boolean isMe,
                   MessageOrigin origin,
                   List<Link> preview,
                   Date timestamp,
                   MessageType type,
                   boolean read,
                   im.crisp.client.model.Sender user) {
        this.content = content;
        this.fingerprint = fingerprint;
        this.from = from;
        this.isMe = isMe;
        this.origin = origin;
        this.preview = preview;
        this.timestamp = timestamp;
        // localTimestamp starts as the same Date instance as timestamp. It changes only through
        // setLocalTimestamp.
        this.localTimestamp = timestamp;
        this.type = type;
        this.read = read;
        this.user = user;
    }

    /**
     * Constructs a new local {@code Message} instance, dated now and marked as sent and received.
     *
     * @param origin Origin of the message.
     * @param content Content of the message.
     * @param fromOperator Whether or not the message is from the operator.
     *
     * @throws IllegalStateException if there is no session.
     */
    private Message(MessageOrigin origin, MessageContent content,
                    boolean fromOperator) {
        // Checked before any field is set, since a local message needs the session's user ID and
        // nickname.
        SessionJoined session = ChatManager.getInstance().getSessionState();
        if (session == null) {
            throw new IllegalStateException("no_session");
        }

        this.origin = origin;
        this.content = content;

        // The lookup is by exact class. Content must be non-null and of one of the six mapped
        // classes; a subclass leaves type null.
        this.type = MessageType.CLASS_TO_TYPE.get(content.getClass());

        Date timestamp = new Date();

        this.timestamp = timestamp;
        this.localTimestamp = timestamp;

        // The fingerprint derives from the creation time. equals compares only fingerprints, so
        // two messages sharing one count as the same message.
        this.fingerprint = AppUtils.createUniqueId(timestamp);
        this.from = fromOperator ? Sender.OPERATOR : Sender.USER;
        this.isMe = !fromOperator;

        this.preview = null;
        this.read = false;

        // Locally created messages start out both sent and received.
        this.sent = true;
        this.received = true;

        String nickname = session.getNickname();
        String userId = session.getVisitorId();

        // Operator-side local messages use the system participant. User messages carry the
        // session's user ID and nickname.
        this.user = fromOperator ?
                im.crisp.client.model.Sender.createSystem() :
                new im.crisp.client.model.Sender(nickname, userId);
    }

    /**
     * Creates a picker message from the operator.
     *
     * @param date Date to assign to created message.
     *
     * @return {@link Message} instance or {@code null}, if no picker is needed or available.
     */
    public static Message createPickerMessage(Date date) {
        ChatManager chatManager = ChatManager.getInstance();
        ChatSession chatSession = chatManager.getChatSession();
        SessionJoined sessionState = chatManager.getSessionState();
        // A picker is offered only while identity is required or pending; otherwise this returns
        // null.
        if (chatSession == null || sessionState == null ||
                !(sessionState.isIdentityRequired() || sessionState.isIdentityPending())) {
            return null;
        }

        ChoiceMessage choiceMessage = ChoiceMessage.createIdentityPrompt();
        if (choiceMessage == null) {
            return null;
        }

        MessageOrigin origin = new MessageOrigin(MessageOrigin.OriginType.CHAT);

        // With the fixed fingerprint -10002, every picker message equals every other one. It stays
        // distinct from the welcome (-10001) and typing (-10003) messages.
        return new Message(
                choiceMessage,
                -10002L,
                Sender.OPERATOR,
                false,
                origin,
                null,
                date, MessageType.PICKER,
                true,
                im.crisp.client.model.Sender.createSystem()
        );
    }

    /**
     * Creates message for user, which intended to be sent to the operator.
     */
    public static Message createUserMessage(MessageContent content) {
        return createContentMessage(content, false);
    }

    /**
     * Creates a new chat message with the given content.
     *
     * @param content Content of the message.
     * @param bar If {@code true} the message is from the operator, otherwise from the user.
     *
     * @return {@link Message} instance.
     */
    public static Message createContentMessage(MessageContent content, boolean bar) {
        // Throws IllegalStateException when there is no session, through the private constructor.
        MessageOrigin origin = new MessageOrigin(MessageOrigin.OriginType.CHAT);
        return new Message(
                origin,
                content,
                bar
        );
    }

    /**
     * Creates the welcome message shown from the operator's side. Its text is the
     * <code>crisp_theme_welcome_&lt;theme&gt;_chat</code> string resource, formatted
     * with the chat session's name.
     *
     * @param date Date to assign to created message.
     *
     * @return {@link Message} instance with welcome message text.
     */
    public static Message createWelcomeMessage(Date date) {
        ChatSession chatSession = ChatManager.getInstance().getChatSession();

        // Without a chat session the "default" theme is used, i.e.
        // crisp_theme_welcome_default_chat, formatted with a null name.
        String theme = chatSession != null ?
                chatSession.settings.textTheme :
                "default";

        Resources resources = Crisp.getContext().getResources();

        String operatorName = resources.getString(AppUtils.getStringId(
                "crisp_theme_welcome_" + theme + "_chat"
        ),
                chatSession != null ?
                        chatSession.name :
                        null
        );
        TextContent content = new TextContent(operatorName);
        Uri operatorAvatarUri = chatSession != null && chatSession.channels.hasHelpdeskChannel() ?
                chatSession.channels.getHelpdeskChannel().getUri() :
                null;
        Link operatorAvatar = operatorAvatarUri != null ?
                Link.fromUri(operatorAvatarUri) :
                null;

        // Preview is always a one-element list. With no help desk it holds null, so
        // getFirstPreview returns null even though getPreview is not empty.
        return new Message(
                content,
                -10001L,
                Sender.OPERATOR,
                false,
                new MessageOrigin(MessageOrigin.OriginType.CHAT),
                Collections.singletonList(operatorAvatar),
                date,
                MessageType.TEXT,
                true,
                im.crisp.client.model.Sender.createSystem()
        );
    }

    /**
     * Reads the message, each non-primitive field as a JSON string.
     *
     * @param input The stream to read from.
     *
     * @throws IOException
     * @throws ClassNotFoundException if the type has no known content class.
     */
    private void readObject(ObjectInputStream input)
            throws IOException, ClassNotFoundException {
        // Fields are read in exactly the order writeObject writes them, so both methods must
        // change together.
        com.google.gson.Gson serializer = JsonCodec.getSerializer();
        this.fingerprint = input.readLong();
        this.from = serializer.fromJson(input.readUTF(), Message.Sender.class);
        this.isMe = input.readBoolean();
        this.origin = serializer.fromJson(input.readUTF(), MessageOrigin.class);
        //noinspection unchecked
        this.preview = (List<Link>) input.readObject();
        this.timestamp = new Date(input.readLong());
        this.type = serializer.fromJson(input.readUTF(), MessageType.class);
        // The content class follows from the type just read. A type with no class, such as null,
        // aborts with ClassNotFoundException.
        Class<?> modelClass = MessageType.TYPE_TO_CLASS.get(this.type);
        if (modelClass != null) {
            this.content = (MessageContent) serializer.fromJson(input.readUTF(), modelClass);
        } else {
            throw new ClassNotFoundException("type field: expected one of [text, file, animation, audio, picker, field] found "
                    + this.type);
        }
        this.read = input.readBoolean();
        this.user = serializer.fromJson(input.readUTF(), im.crisp.client.model.Sender.class);
        // locked, failed and displayed are not stored. Deserialization runs no field initializers
        // for this class, so displayed is set back to true here.
        this.displayed = true;
        this.localTimestamp = new Date(input.readLong());
        this.sent = input.readBoolean();
        this.received = input.readBoolean();
        this.typing = input.readBoolean();
    }

    /**
     * Writes the message, each non-primitive field as a JSON string.
     *
     * @param output The instance of {@code ObjectOutputStream}.
     *
     * @throws IOException
     */
    private void writeObject(ObjectOutputStream output) throws IOException {
        com.google.gson.Gson serializer = JsonCodec.getSerializer();
        // timestamp and localTimestamp must be non-null here. writeUTF limits each JSON string to
        // 65535 encoded bytes, so oversized content fails with UTFDataFormatException.
        output.writeLong(this.fingerprint);
        output.writeUTF(serializer.toJson(this.from));
        output.writeBoolean(this.isMe);
        output.writeUTF(serializer.toJson(this.origin));
        output.writeObject(this.preview);
        output.writeLong(this.timestamp.getTime());
        output.writeUTF(serializer.toJson(this.type));
        output.writeUTF(serializer.toJson(this.content));
        output.writeBoolean(this.read);
        output.writeUTF(serializer.toJson(this.user));
        output.writeLong(this.localTimestamp.getTime());
        output.writeBoolean(this.sent);
        output.writeBoolean(this.received);
        output.writeBoolean(this.typing);
    }

    /**
     * Constructs the "operator is typing" message.
     *
     * @return Typing message instance.
     */
    public static Message createTypingMessage() {
        // With the fixed fingerprint -10003, any typing message equals any other. It is dated
        // AppUtils.MAX_DATE rather than now.
        Message message = new Message(
                new TextContent("typing…"),
                -10003L,
                Sender.OPERATOR,
                false,
                new MessageOrigin(MessageOrigin.OriginType.CHAT),
                null,
                AppUtils.MAX_DATE,
                MessageType.TEXT,
                true,
                im.crisp.client.model.Sender.createSystem()
        );
        // typing is set only here, and it survives serialization.
        message.typing = true;
        return message;
    }

    public final void setContent(MessageContent content) {
        this.content = content;
    }

    public final void setSent(boolean sent) {
        this.sent = sent;
    }

    public final boolean isLocked() {
        return locked;
    }

    public final boolean hasFingerprint(long fingerprint) {
        return fingerprint == this.fingerprint;
    }

    public final MessageContent getContent() {
        return content;
    }

    public final void setLocalTimestamp(Date localTimestamp) {
        this.localTimestamp = localTimestamp;
    }

    public final void setReceived(boolean received) {
        this.received = received;
    }

    public final long getFingerprint() {
        return fingerprint;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    public final Sender getFrom() {
        return from;
    }

    public final void setFailed(boolean failed) {
        this.failed = failed;
    }

    public final MessageOrigin getOrigin() {
        return origin;
    }

    public final void setDisplayed(boolean displayed) {
        this.displayed = displayed;
    }

    /**
     * Messages with the same fingerprint are equal.
     */
    @Override
    public boolean equals(Object o) {
        // super.equals covers the same instance. Otherwise only the fingerprint counts, not
        // content or flags.
        return super.equals(o) || o instanceof Message && ((Message) o).getFingerprint() == fingerprint;
    }

    @Override
    public int hashCode() {
        return (int) (fingerprint ^ (fingerprint >>> 32));
    }

    /**
     * Gets the first preview link.
     *
     * @return The first preview link or {@code null} if there is none.
     */
    public final Link getFirstPreview() {
        List<Link> preview = this.preview;
        return preview != null && !preview.isEmpty() ? this.preview.get(0) : null;
    }

    public final void setRead(boolean read) {
        this.read = read;
    }

    public final List<Link> getPreview() {
        return preview;
    }

    public final Date getLocalTimestamp() {
        return localTimestamp;
    }

    public final Date getTimestamp() {
        return timestamp;
    }

    public final MessageType getType() {
        return type;
    }

    public final im.crisp.client.model.Sender getUser() {
        return user;
    }

    public final boolean isSent() {
        return sent;
    }

    public final boolean isReceived() {
        return received;
    }

    public final boolean isFailed() {
        return failed;
    }

    public final boolean isFromUser() {
        // True if either flag says user, so an isMe message counts even when from is OPERATOR.
        return isMe || from == Sender.USER;
    }

    /**
     * Whether the message is not from the local user and its sender has a known user ID.
     */
    public final boolean hasKnownSender() {
        // Passes for any message not marked isMe, and also for isMe messages whose from is
        // OPERATOR.
        if (!isMe || from == Sender.OPERATOR) {
            im.crisp.client.model.Sender user = this.user;
            if (user != null && !Person.UNKNOWN_MARKER.equals(user.getUserId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the message is not from the local user and its sender is missing or unknown.
     */
    public final boolean hasUnknownSender() {
        if (!isMe || from == Sender.OPERATOR) {
            im.crisp.client.model.Sender user = this.user;
            if (user == null || Person.UNKNOWN_MARKER.equals(user.getUserId())) {
                return true;
            }
        }
        return false;
    }

    public final boolean isPendingFile() {
        if (type == MessageType.FILE) {
            MessageContent content = this.content;
            // The cast relies on FILE content being a FileAttachment. The private constructor and
            // readObject keep that pairing through the type maps; users of the public constructor
            // and setContent must keep it too.
            if (content != null && ((FileAttachment) content).isPending()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isDisplayed() {
        return displayed;
    }

    public final boolean isFromMe() {
        return isMe;
    }

    /**
     * Side that has sent a message.
     */
    public enum Sender {

        /**
         * Online user who has sent a message.
         */
        @com.google.gson.annotations.SerializedName("user") USER,

        /**
         * Message from operator.
         */
        @com.google.gson.annotations.SerializedName("operator") OPERATOR

    }

    /**
     * Type of the message content.
     */
    public enum MessageType {

        @com.google.gson.annotations.SerializedName("text") TEXT("text"),
        @com.google.gson.annotations.SerializedName("file") FILE("file"),
        @com.google.gson.annotations.SerializedName("animation") ANIMATION("animation"),
        @com.google.gson.annotations.SerializedName("audio") AUDIO("audio"),
        @com.google.gson.annotations.SerializedName("picker") PICKER("picker"),
        @com.google.gson.annotations.SerializedName("field") FIELD("field");

        /**
         * The two maps must stay exact inverses. A new type needs entries in both, or local
         * creation and readObject fail for it.
         */
        public final static Map<Class, Message.MessageType> CLASS_TO_TYPE;
        public final static Map<Message.MessageType, Class> TYPE_TO_CLASS;

        static {
            CLASS_TO_TYPE = new HashMap<>();
            CLASS_TO_TYPE.put(TextContent.class, MessageType.TEXT);
            CLASS_TO_TYPE.put(FileAttachment.class, MessageType.FILE);
            CLASS_TO_TYPE.put(UrlContent.class, MessageType.ANIMATION);
            CLASS_TO_TYPE.put(MediaContent.class, MessageType.AUDIO);
            CLASS_TO_TYPE.put(ChoiceMessage.class, MessageType.PICKER);
            CLASS_TO_TYPE.put(Option.class, MessageType.FIELD);

            TYPE_TO_CLASS = new HashMap<>();
            TYPE_TO_CLASS.put(MessageType.TEXT, TextContent.class);
            TYPE_TO_CLASS.put(MessageType.FILE, FileAttachment.class);
            TYPE_TO_CLASS.put(MessageType.ANIMATION, UrlContent.class);
            TYPE_TO_CLASS.put(MessageType.AUDIO, MediaContent.class);
            TYPE_TO_CLASS.put(MessageType.PICKER, ChoiceMessage.class);
            TYPE_TO_CLASS.put(MessageType.FIELD, Option.class);
        }

        private final String key;

        MessageType(String key) {
            this.key = key;
        }

        public final String getKey() {
            return key;
        }

    }

    /**
     * Origin of the message.
     */
    public static final class MessageOrigin {

        /**
         * Known origins of a message.
         */
        public enum OriginType {

            @com.google.gson.annotations.SerializedName("network") NETWORK("network"),

            @com.google.gson.annotations.SerializedName("chat") CHAT("chat"),

            @com.google.gson.annotations.SerializedName("diff") DIFF("diff"),

            @com.google.gson.annotations.SerializedName("email") EMAIL("email"),

            @com.google.gson.annotations.SerializedName("history") HISTORY("history"),

            /**
             * Any origin not matching the other values.
             */
            @com.google.gson.annotations.SerializedName("other") OTHER("other");

            private final String value;

            /**
             * Constructs a {@code OriginType} instance.
             *
             * @param value Value of type of origin.
             */
            OriginType(String value) {
                this.value = value;
            }

            /**
             * Gets value of the origin.
             *
             * @return Value of the origin.
             */
            public String getValue() {
                return this.value;
            }
        }

        private OriginType originType;
        private String value;

        /**
         * Constructs a {@code MessageOrigin} instance.
         *
         * @param type Type of origin of the message.
         */
        public MessageOrigin(MessageOrigin.OriginType type) {
            this.originType = type;
            // For known types, value always equals the enum's own value.
            this.value = type.getValue();
        }

        /**
         * Constructs a {@code MessageOrigin} instance. Unknown values get the type
         * {@link OriginType#OTHER}.
         *
         * @param value Arbitrary value of type of origin.
         */
        public MessageOrigin(String value) {
            // value must be non-null. An unknown value such as "widget" gets OTHER but keeps the
            // raw string in value.
            for (OriginType type : OriginType.values()) {
                if (value.equals(type.getValue())) {
                    this.originType = type;
                    break;
                }
            }
            if (this.originType == null) {
                this.originType = OriginType.OTHER;
            }
            this.value = value;
        }

        /**
         * Gets type of message origin.
         *
         * @return Type of message origin.
         */
        public MessageOrigin.OriginType getType() {
            return originType;
        }

        /**
         * Gets value of message origin.
         *
         * @return Value of message origin, which may be none of the known types.
         *
         * @see MessageOrigin.OriginType
         */
        public String getValue() {
            return this.value;
        }

    }

}
