package im.crisp.client.model;

import im.crisp.client.internal.payload.event.ChatSession;
import im.crisp.client.internal.manager.ChatManager;

import java.net.URL;

public final class Sender {
    @if_.c_2("type")
    private String type;

    @if_.c_2("nickname")
    private String nickname;

    @if_.c_2("user_id")
    private String userId;

    @if_.c_2("avatar")
    private URL avatar;

    public Sender(final String nickname, final String userId) {
        this.nickname = nickname;
        this.userId = userId;
    }

    /**
     * Falls back to a fixed nickname when ChatManager has no session, and uses the website name
     * otherwise. The user id is always the same constant string.
     */
    public static Sender createWebsite() {
        final ChatSession session = ChatManager.getInstance().getSession();

        if (session != null) {
            return new Sender(session.websiteName, "¯\\_(ツ)_/¯");
        }

        return new Sender("website", "¯\\_(ツ)_/¯");
    }

    /**
     * With a session this gives the same sender as createWebsite; only the fallback nickname
     * differs.
     */
    public static Sender createSystem() {
        final ChatSession session = ChatManager.getInstance().getSession();

        if (session != null) {
            return new Sender(session.websiteName, "¯\\_(ツ)_/¯");
        }

        return new Sender("system",  "¯\\_(ツ)_/¯");
    }

    public final String getUserId() {
        return userId;
    }
}
