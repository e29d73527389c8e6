/*
 * Describes who sent a message. createWebsite and createSystem build senders for locally made
 * messages. With a ChatManager session both use the session's website value as the nickname;
 * without one they fall back to "website" or "system". Both give every such sender the same fixed
 * userId.
 */
package im.crisp.client.model;

import im.crisp.client.internal.payload.event.ChatSession;
import im.crisp.client.internal.manager.ChatManager;

import java.net.URL;

public final class Sender {
    @com.google.gson.annotations.SerializedName("type")
    private String type;

    @com.google.gson.annotations.SerializedName("nickname")
    private String nickname;

    @com.google.gson.annotations.SerializedName("user_id")
    private String userId;

    @com.google.gson.annotations.SerializedName("avatar")
    private URL avatar;

    /**
     * type and avatar stay null for senders built through this constructor, since only Gson fills
     * them.
     */
    public Sender(final String nickname, final String userId) {
        this.nickname = nickname;
        this.userId = userId;
    }

    public static Sender createWebsite() {
        final ChatSession session = ChatManager.getInstance().getChatSession();

        if (session != null) {
            return new Sender(session.website, "¯\\_(ツ)_/¯");
        }

        return new Sender("website", "¯\\_(ツ)_/¯");
    }

    public static Sender createSystem() {
        final ChatSession session = ChatManager.getInstance().getChatSession();

        if (session != null) {
            return new Sender(session.website, "¯\\_(ツ)_/¯");
        }

        return new Sender("system",  "¯\\_(ツ)_/¯");
    }

    public final String getUserId() {
        return userId;
    }
}
