package im.crisp.client.model;

import im.crisp.client.internal.manager.ChatManager;
import im.crisp.client.internal.network.json.JsonCodec;
import im.crisp.client.internal.network.media.avatar.AvatarUrls;
import im.crisp.client.internal.payload.event.ChatSession;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Date;

/**
 * Entity that represents the full picture about user.
 */
public final class Person implements Serializable {

    /**
     * User ID marking an unknown user.
     */
    public static final String UNKNOWN_MARKER = "¯\\_(ツ)_/¯";

    /**
     * Avatar image URL.
     */
    @com.google.gson.annotations.SerializedName("avatar")
    private URL avatar;

    /**
     * User's nickname.
     */
    @com.google.gson.annotations.SerializedName("nickname")
    public String nickname;

    /**
     * User timestamp.
     */
    @com.google.gson.annotations.SerializedName("timestamp")
    public Date timestamp;

    /**
     * User identifier.
     */
    @com.google.gson.annotations.SerializedName("user_id")
    public String userId;

    /**
     * Constructs a {@code Person} instance.
     *
     * @param avatar URL object of avatar. If URL value is null, a default avatar will be used.
     * @param nickname User's nickname.
     * @param timestamp User timestamp.
     * @param userId Unique identifier of user.
     */
    private Person(URL avatar, String nickname,
                   Date timestamp,
                   String userId) {
        this.avatar = resolveAvatar(avatar);
        this.nickname = nickname;
        this.timestamp = timestamp;
        this.userId = userId;
    }

    /**
     * Returns a {@link URL} instance that holds avatar of user.
     *
     * @param url {@link URL} instance from server response. If it is {@code null},
     *      an avatar URL for the user identifier is returned, or the default avatar URL
     *      when the user identifier is {@code null} too.
     *
     * @return {@link URL} instance of user avatar.
     */
    private URL resolveAvatar(URL url) {
        // An explicit URL wins. Otherwise the avatar comes from userId, or the default URL when
        // userId is null.
        if (url != null) {
            return url;
        } else {
            return userId != null ?
                    AvatarUrls.fromUserId(userId) :
                    AvatarUrls.defaultUrl();
        }
    }

    /**
     * Creates a default {@code Person}: the chat session's name (or "John Doe" without a session)
     * as nickname, the default avatar, {@link #UNKNOWN_MARKER} as user ID and
     * {@code Long.MIN_VALUE} as timestamp.
     *
     * @return New instance of {@code Person} class with default values.
     */
    public static Person createDefault() {
        ChatSession chatSession = ChatManager.getInstance().getChatSession();
        String nickname = chatSession != null ?
                chatSession.name :
                "John Doe";
        URL avatarUrl = AvatarUrls.defaultUrl();
        // The marker is stored instead of null, so code comparing with UNKNOWN_MARKER through
        // equals also recognises this person.
        String null_user_id = UNKNOWN_MARKER;

        // Long.MIN_VALUE makes the default timestamp the earliest Date that can be represented,
        // before any real one.
        return new Person(
                avatarUrl,
                nickname,
                new Date(Long.MIN_VALUE),
                null_user_id
        );
    }

    /**
     * Reads the person as a JSON string.
     *
     * @param input Object which is being unserialized.
     *
     * @throws IOException
     */
    private void readObject(ObjectInputStream input) throws IOException {
        // readObject cannot swap in another object, so the JSON is parsed into a separate Person
        // and its four fields are copied over.
        Person parser = JsonCodec.getSerializer().fromJson(input.readUTF(), Person.class);
        this.avatar = parser.avatar;
        this.nickname = parser.nickname;
        this.timestamp = parser.timestamp;
        this.userId = parser.userId;
    }

    /**
     * Writes the person as a JSON string.
     *
     * @param output The instance of {@code ObjectOutputStream}.
     *
     * @throws IOException
     */
    private void writeObject(ObjectOutputStream output) throws IOException {
        com.google.gson.Gson serializer = JsonCodec.getSerializer();
        // The whole person is written as one UTF string, and writeUTF fails past 65535 encoded
        // bytes.
        output.writeUTF(serializer.toJson(this));
    }

    /**
     * Gets initials of user.
     *
     * @return Returns user initials.
     */
    public final String getInitials() {
        // Uses at most the first two space-separated words: "john ronald doe" gives "JR", and
        // "john" gives "J". An empty or all-space nickname yields "?".
        String[] nicknameArray = nickname.trim().split(" +");
        if (nicknameArray.length == 0 || nicknameArray[0].isEmpty()) {
            return "?";
        }
        char firstInitial = nicknameArray[0].toUpperCase().charAt(0);
        if (nicknameArray.length == 1) {
            return String.valueOf(firstInitial);
        } else {
            return String.valueOf(new char[]{
                    firstInitial,
                    nicknameArray[1].toUpperCase().charAt(0)
            });
        }
    }

    /**
     * Whether this user has an unknown user ID.
     *
     * @return {@code true} if user ID equals {@code null} or is {@link #UNKNOWN_MARKER}, otherwise
     *      false.
     */
    public final boolean isUnknown() {
        String userId = this.userId;
        // Both null and the marker count as unknown.
        return userId == null || userId.equals(UNKNOWN_MARKER);
    }
}
