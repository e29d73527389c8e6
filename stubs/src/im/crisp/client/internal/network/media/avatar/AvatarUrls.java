package im.crisp.client.internal.network.media.avatar;

import java.net.URL;

/**
 * Stand-in for the Crisp SDK's avatar addresses (the SDK is not served): there is no avatar
 * service here, so no person has an avatar URL.
 */
public final class AvatarUrls {
    private AvatarUrls() {
    }

    public static URL defaultUrl() {
        return null;
    }

    public static URL fromUserId(final String userId) {
        return null;
    }
}
