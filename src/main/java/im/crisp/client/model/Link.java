/*
 * Represents a link shown in chat, either decoded from JSON with an optional preview or built by
 * fromUri for the helpdesk with a local icon. Java serialization is customised by writeObject and
 * readObject, which must keep the same field order. The preview travels as a JSON string because
 * Preview does not implement Serializable. open chooses between the in-app helpdesk and an
 * external viewer through isWebsiteLink, which compares the link's host with the helpdesk channel
 * of the current ChatManager session.
 */
package im.crisp.client.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import im.crisp.client.Crisp;
import com.cyvatro.rabex.R;
import im.crisp.client.internal.actions.ChatActions;
import im.crisp.client.internal.network.json.JsonCodec;
import im.crisp.client.internal.payload.event.ChatSession;
import im.crisp.client.internal.manager.ChatManager;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

public final class Link implements Serializable {
    @com.google.gson.annotations.SerializedName("url")
    private URL url;

    @com.google.gson.annotations.SerializedName("website")
    private String website;

    @com.google.gson.annotations.SerializedName("title")
    private String title;

    @com.google.gson.annotations.SerializedName("preview")
    private Preview preview;

    /**
     * Drawable resource id of a local icon, where 0 means none, as hasIconResId checks. It is
     * transient for default serialization but writeObject stores it explicitly.
     */
    private transient int iconResId = 0;

    /**
     * Lower-cased hosts that isVideo matches exactly, so a subdomain that is not listed does not
     * count as video.
     */
    private static final List<String> videoHosts = Arrays.asList(
            "youtube.com",
            "www.youtube.com",
            "dailymotion.com",
            "www.dailymotion.com"
    );

    private Link(final URL url, final String title) {
        this.url = url;
        this.title = title;
    }

    private Link(final URL url, final String title, final int iconResId) {
        this(url, title);
        this.iconResId = iconResId;
    }

    /**
     * Wraps an Android Uri as a helpdesk link with the localised helpdesk title and icon. If
     * java.net.URL rejects the Uri string, for example because of an unknown scheme, the stack
     * trace is printed and null is returned, so callers must handle null.
     */
    public static Link fromUri(Uri uri) {
        try {
            final URL url = new URL(uri.toString());
            final String title = Crisp.getContext().getResources().getString(R.string.crisp_chat_chat_welcome_helpdesk);

            return new Link(url, title, R.drawable.crisp_channel_helpdesk);
        } catch (MalformedURLException malformedUrlException) {
            malformedUrlException.printStackTrace();
        }

        return null;
    }

    /**
     * Reads the fields in exactly the order writeObject wrote them: title, website, url, the
     * preview JSON, then the icon id. Changing one side without the other corrupts the stream.
     */
    private void readObject(final ObjectInputStream ois) throws IOException, ClassNotFoundException {
        title = (String) ois.readObject();
        website = (String) ois.readObject();
        url = (URL) ois.readObject();
        preview = JsonCodec.getSerializer().fromJson(ois.readUTF(), Preview.class);
        iconResId = ois.readInt();
    }

    private void writeObject(final ObjectOutputStream oos) throws IOException {
        oos.writeObject(title);
        oos.writeObject(website);
        oos.writeObject(url);
        // Gson turns a null preview into the JSON text "null", which fromJson in readObject reads
        // back as null.
        oos.writeUTF(JsonCodec.getSerializer().toJson(preview));
        oos.writeInt(iconResId);
    }

    public final int getIconResId() {
        return iconResId;
    }

    /**
     * Null when there is no preview or the preview has no image, using the same test as
     * hasPreview.
     */
    public final URL getImageUrl() {
        return hasPreview() ? Preview.getImageUrl(preview) : null;
    }

    public final String getTitle() {
        return title;
    }

    public final URL getUrl() {
        return url;
    }

    public final boolean hasIconResId() {
        return iconResId != 0;
    }

    /**
     * A preview without an image URL counts as no preview.
     */
    public final boolean hasPreview() {
        return preview != null && Preview.getImageUrl(preview) != null;
    }

    public final boolean isVideo() {
        return videoHosts.contains(this.url.getHost().toLowerCase());
    }

    /**
     * Returns false when there is no session, no helpdesk channel, or a channel Uri that
     * java.net.URL rejects.
     */
    public final boolean isWebsiteLink() {
        boolean isWebsite = false;

        final ChatSession session = ChatManager.getInstance().getChatSession();

        if (session != null) {
            final Channels.Channel channel = session.channels.getHelpdeskChannel(false);
            final Uri channelUri = channel != null ? channel.getUri() : null;

            // The link is the helpdesk root when the hosts match and the path is empty
            if (channelUri != null) {
                try {
                    final URL channelUrl = new URL(channelUri.toString());
                    // The path must be empty. A URL with the channel's host and no path matches,
                    // while the same host with the path /article does not, and a trailing slash
                    // gives the path "/" and so does not match either.
                    isWebsite = this.url.getHost().equals(channelUrl.getHost()) && this.url.getPath().isEmpty();
                } catch (MalformedURLException ignored) {
                }
            }
        }

        return isWebsite;
    }

    /**
     * A null url makes this a no-op. The external intent starts only when some activity resolves
     * it, so on a device with no handler nothing happens and startActivity is never reached.
     */
    public final void open(final Context context) {
        if (url == null) {
            return;
        }

        if (isWebsiteLink()) {
            ChatActions
                    .getInstance()
                    .openHelpdesk();
        } else {
            Intent linkLaunchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
            // Limits the candidates to activities that accept browsable intents.
            linkLaunchIntent.addCategory(Intent.CATEGORY_BROWSABLE);

            if (linkLaunchIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(linkLaunchIntent);
            }
        }
    }

    /**
     * Preview data decoded by Gson, of which only the image URL is read, through the static
     * accessor.
     */
    public static final class Preview {
        @com.google.gson.annotations.SerializedName("image")
        private URL imageUrl;

        @com.google.gson.annotations.SerializedName("embed")
        private URL embedUrl;

        @com.google.gson.annotations.SerializedName("excerpt")
        private String excerpt;

        private Preview() {
        }

        public static URL getImageUrl(final Preview preview) {
            return preview.imageUrl;
        }
    }
}
