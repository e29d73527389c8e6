package im.crisp.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import im.crisp.client.data.Company;
import im.crisp.client.data.SessionEvent;
import im.crisp.client.internal.manager.ChatManager;
import im.crisp.client.internal.payload.event.SessionJoined;
import im.crisp.client.internal.util.StringUtils;

import java.util.Collections;
import java.util.HashMap;

/**
 * Stand-in for the Crisp chat SDK's entry point (the SDK is not served): holds the context and
 * hands the user and session details to the in-process chat session of {@link ChatManager}.
 */
public final class Crisp {
    /**
     * Set by {@link #configure} or, when the app configured nothing, by {@link ChatActivity}.
     */
    static Context context;

    private Crisp() {
    }

    public static Context getContext() {
        return context;
    }

    public static void configure(final Context context, final String websiteId) {
        // The in-process session serves one website, whatever its ID.
        Crisp.context = context;
    }

    public static void runOnUiThread(final Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void resetChatSession(final Context context) {
        ChatManager.getInstance().reset();
    }

    public static void setTokenID(final String tokenId) {
        // The in-process session keeps no user accounts, so a token has nothing to restore.
    }

    public static void setUserCompany(final Company company) {
        session().setCompany(company);
    }

    public static boolean setUserAvatar(final String avatar) {
        // Nothing here shows the user's own avatar, so only the URL is checked.
        return avatar != null && StringUtils.toUrl(avatar) != null;
    }

    public static boolean setUserEmail(final String email) {
        if (!StringUtils.isEmailAddress(email)) {
            return false;
        }
        session().setEmail(email);
        return true;
    }

    public static boolean setUserPhone(final String phone) {
        if (!StringUtils.isPhoneNumber(phone)) {
            return false;
        }
        session().setPhone(phone);
        return true;
    }

    public static void setUserNickname(final String nickname) {
        session().setNickname(nickname);
    }

    public static void setSessionBool(final String key, final boolean value) {
        session().updateData(new HashMap<>(Collections.singletonMap(key, value)), null, null);
    }

    public static void setSessionInt(final String key, final int value) {
        session().updateData(null, new HashMap<>(Collections.singletonMap(key, value)), null);
    }

    public static void setSessionString(final String key, final String value) {
        session().updateData(null, null, new HashMap<>(Collections.singletonMap(key, value)));
    }

    public static void setSessionSegment(final String segment) {
        session().setSegments(Collections.singletonList(segment));
    }

    public static void pushSessionEvent(final SessionEvent event) {
        ChatManager.getInstance().pushEvent(event);
    }

    private static SessionJoined session() {
        return ChatManager.getInstance().getSessionState();
    }
}
