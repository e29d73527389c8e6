package im.crisp.client.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import im.crisp.client.Crisp;
import im.crisp.client.internal.manager.ChatManager;
import im.crisp.client.internal.actions.ChatActions;
import im.crisp.client.internal.payload.event.ChatSession;
import im.crisp.client.internal.payload.event.SessionJoined;

import java.util.ArrayList;

/**
 * Represents the available channels that the user can use to contact help desk.
 */
public final class Channels {

    /**
     * Contains information about channel through which the user can contact
     * help desk.
     */
    public static final class Channel {

        /**
         * Both are stored as given. The value may be null; then open does nothing and getUri
         * returns null.
         */
        private final ChannelType type;
        private final String value;
        /**
         * This is only read for HELPDESK. When false, open hands the channel to ChatActions
         * instead of launching its https address.
         */
        private final boolean inApp;

        /**
         * Constructs a new {@code Channel} instance.
         *
         * @param type {@code ChannelType} value.
         * @param value Arbitrary value of channel.
         */
        private Channel(ChannelType type, String value) {
            // The short form defaults inApp to true, so a help desk channel built this way opens
            // its address directly.
            this.type = type;
            this.value = value;
            this.inApp = true;
        }

        private Channel(ChannelType type, String value, boolean inApp) {
            this.type = type;
            this.value = value;
            this.inApp = inApp;
        }

        /**
         * Resolves an image resource ID of channel.
         *
         * @return Id of the drawable resource, or 0 without a context or for the status channel.
         */
        public int getIconResId() {
            // Returns 0 without a context, and STATUS has no icon. The lookup name is
            // "crisp_channel_" plus the type value, e.g. "crisp_channel_telegram". Android's
            // getIdentifier also yields 0 when no such drawable exists.
            Context context = Crisp.getContext();
            if (context == null || type == ChannelType.STATUS) {
                return 0;
            }
            return context.getResources().getIdentifier(
                    "crisp_channel_" + type.value,
                    "drawable",
                    context.getPackageName()
            );
        }

        /**
         * Opens this channel in an application that can handle it. Nothing happens
         * when no such application is installed.
         *
         * @param context A context that is used to resolve and start the target activity.
         */
        public final void open(Context context) {
            // With no value there is nothing to open. For EMAIL the value goes no further than
            // this check, since the address comes from the session.
            if (value == null) return;

            switch (type) {
                case EMAIL: {
                    ChatManager chatManager = ChatManager.getInstance();
                    SessionJoined session = chatManager.getSessionState();
                    ChatSession chatSession = chatManager.getChatSession();
                    // The address needs both the session ID and the chat session's domain. Without
                    // either, the method returns without launching anything.
                    if (session == null || chatSession == null) return;

                    // The address is "s." + session ID + ".i@" + domain, so it differs for every
                    // session ID.
                    String emailAddress = "s." + session.getSessionId() + ".i@" + chatSession.domain;
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps. The
                    // recipient goes in EXTRA_EMAIL.
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });

                    // startActivity throws ActivityNotFoundException when nothing handles the
                    // intent, so every branch checks resolveActivity first.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                    break;
                }

                case PHONE: {
                    // ACTION_DIAL only prefills the dialer. It places no call and needs no call
                    // permission.
                    String correctedPhoneNumber = "tel:" + value;
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(correctedPhoneNumber));

                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                    break;
                }

                case HELPDESK:
                    // When not in-app, ChatActions takes over and nothing is launched here. In-app
                    // falls through into the https branch below, which is why this case has no
                    // break.
                    if (!this.inApp) {
                        ChatActions.getInstance().openHelpdesk();
                        return;
                    }
                case STATUS:
                case MESSENGER:
                case TELEGRAM:
                case TWITTER: {
                    String uri = null;
                    switch (type) {
                        case HELPDESK:
                        case STATUS:
                            uri = "https://" + value;
                            break;
                        case MESSENGER:
                            uri =  "https://m.me/" + this.value;
                            break;
                        case TELEGRAM:
                            uri = "https://telegram.me/" + this.value;
                            break;
                        case TWITTER:
                            uri = "https://twitter.com/" + this.value;
                            break;
                        default:
                            break;
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                    break;
                }
            }
        }

        /**
         * Gets type of the channel.
         *
         * @return Type of the channel.
         */
        public final ChannelType getType() {
            return type;
        }

        /**
         * Gets an {@link Uri} representation of the channel.
         *
         * @return {@link Uri} instance of the channel or {@code null}, if the channel has no value.
         */
        public final Uri getUri() {
            // Builds the same address that open would launch, without needing a context.
            if (value == null) return null;

            String uri = null;
            switch (type) {
                case EMAIL: {
                    ChatManager chatManager = ChatManager.getInstance();
                    SessionJoined session = chatManager.getSessionState();
                    ChatSession chatSession = chatManager.getChatSession();
                    if (session == null || chatSession == null) return null;

                    String emailAddress = "s." + session.getSessionId() + ".i@" + chatSession.domain;
                    // Same derived address as in open, given as a mailto: URI instead of an intent
                    // extra.
                    uri = "mailto:" + emailAddress;
                    break;
                }

                case PHONE: {
                    uri = "tel:" + value;
                    break;
                }

                case HELPDESK:
                case STATUS:
                case MESSENGER:
                case TELEGRAM:
                case TWITTER: {
                    switch (type) {
                        case HELPDESK:
                        case STATUS:
                            uri = "https://" + this.value;
                            break;
                        case MESSENGER:
                            uri =  "https://m.me/" + this.value;
                            break;
                        case TELEGRAM:
                            uri = "https://telegram.me/" + this.value;
                            break;
                        case TWITTER:
                            uri = "https://twitter.com/" + this.value;
                            break;
                    }
                    break;
                }
            }
            return Uri.parse(uri);
        }

    }

    /*
     * Type of channel to which a user can be redirected.
     */
    public enum ChannelType {

        /**
         * The value forms drawable names in getIconResId, so changing it needs a matching
         * crisp_channel_ drawable.
         */
        HELPDESK("helpdesk"),
        EMAIL("email"),
        PHONE("phone"),
        TWITTER("twitter"),
        MESSENGER("messenger"),
        TELEGRAM("telegram"),
        STATUS("status");

        public String value;

        /**
         * Constructs a new {@code ChannelType} instance.
         *
         * @param value Arbitrary value of channel type.
         */
        ChannelType(String value) {
            this.value = value;
        }

    }

    /* == Channels */

    /**
     * Address of the help desk, opened over https.
     */
    @com.google.gson.annotations.SerializedName("helpdesk")
    private String helpdesk;

    /**
     * Email channel value.
     */
    @com.google.gson.annotations.SerializedName("email")
    private String email;

    /**
     * Phone number.
     */
    @com.google.gson.annotations.SerializedName("phone")
    private String phone;

    /**
     * A username of a Twitter account.
     */
    @com.google.gson.annotations.SerializedName("twitter")
    private String twitter;

    /**
     * A username of a Messenger account.
     */
    @com.google.gson.annotations.SerializedName("messenger")
    private String messenger;

    /**
     * A username of a Telegram account.
     */
    @com.google.gson.annotations.SerializedName("telegram")
    private String telegram;

    /**
     * Address of the status page, opened over https.
     */
    @com.google.gson.annotations.SerializedName("status")
    private String status;

    /**
     * Gets channel object of help desk.
     *
     * @return {@link Channel} instance or {@code null}, if help desk channel is not set.
     */
    public final Channel getHelpdeskChannel() {
        // The one-argument form passes false, so this channel goes through ChatActions when
        // opened.
        return getHelpdeskChannel(false);
    }

    /**
     * Gets channel object of help desk. When {@code inApp} is false, opening the channel
     * hands it to {@link ChatActions} instead of opening its address.
     */
    public final Channel getHelpdeskChannel(boolean inApp) {
        // Returns null rather than a channel holding a null value when no help desk is set.
        if (hasHelpdeskChannel()) {
            return new Channel(ChannelType.HELPDESK, this.helpdesk, inApp);
        } else {
            return null;
        }
    }

    /**
     * Gets channel object of status.
     *
     * @return {@link Channel} instance.
     */
    public final Channel getStatusChannel() {
        // Unlike the help desk getter, this never returns null. With no status set, open on this
        // channel does nothing.
        return new Channel(ChannelType.STATUS, this.status);
    }


    /**
     * Tests whether help desk channel is set.
     *
     * @return {@code true} if help desk channel is set and
     *      it is possible to obtain it using method {@link #getHelpdeskChannel()}, otherwise {@code false}.
     *
     * @see #getHelpdeskChannel()
     */
    public final boolean hasHelpdeskChannel() {
        return this.helpdesk != null;
    }

    /**
     * Gets all channels that are set, except the status channel.
     *
     * @return List of all set channels.
     *
     * @see Channel
     */
    public final ArrayList<Channel> getAllChannels() {
        // Capacity 6 matches the six channels other than status. The order is fixed: help desk,
        // email, phone, Messenger, Telegram, Twitter.
        ArrayList<Channel> channels = new ArrayList<>(6);

        if (this.helpdesk != null) {
            // The help desk here is not in-app, so opening it from this list goes through
            // ChatActions.
            channels.add(new Channel(ChannelType.HELPDESK, this.helpdesk, false));
        }

        if (this.email != null) {
            channels.add(new Channel(ChannelType.EMAIL, this.email));
        }

        if (this.phone != null) {
            channels.add(new Channel(ChannelType.PHONE, this.phone));
        }

        if (this.messenger != null) {
            channels.add(new Channel(ChannelType.MESSENGER, this.messenger));
        }

        if (this.telegram != null) {
            channels.add(new Channel(ChannelType.TELEGRAM, this.telegram));
        }

        if (this.twitter != null) {
            channels.add(new Channel(ChannelType.TWITTER, this.twitter));
        }

        return channels;
    }

}
