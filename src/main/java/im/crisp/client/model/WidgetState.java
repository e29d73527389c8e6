/*
 * Holds the chat widget state that Gson maps from JSON: the maximized flag, scroll offset, alert
 * visibilities, textarea text, operator and intent. Alerts keeps each alert as a show/hide value
 * and converts it to and from booleans, so a missing value and an explicit hide both read as not
 * shown.
 */
package im.crisp.client.model;

public final class WidgetState {

    public static final class Alerts {

        public enum AlertVisibility {

            @com.google.gson.annotations.SerializedName("show") SHOW,
            @com.google.gson.annotations.SerializedName("hide") HIDE

        }

        @com.google.gson.annotations.SerializedName("warn_reply")
        private AlertVisibility warnReply;

        @com.google.gson.annotations.SerializedName("wait_reply")
        private AlertVisibility waitReply;

        @com.google.gson.annotations.SerializedName("new_messages")
        private AlertVisibility newMessages;

        /**
         * Alert shown when email address is invalid.
         */
        @com.google.gson.annotations.SerializedName("email_invalid")
        private AlertVisibility emailInvalid;

        public final boolean isWarnReply() {
            // Returns false when "warn_reply" was absent from the JSON (null) as well as when it
            // is HIDE.
            return this.warnReply != null && this.warnReply == AlertVisibility.SHOW;
        }

        public final boolean isEmailInvalid() {
            return this.emailInvalid != null && this.emailInvalid == AlertVisibility.SHOW;
        }

        /**
         * Always stores SHOW or HIDE, never null.
         */
        public final void setWarnReply(boolean warnReply) {
            this.warnReply = warnReply ? AlertVisibility.SHOW : AlertVisibility.HIDE;
        }

        public final void setEmailInvalid(boolean emailInvalid) {
            this.emailInvalid = emailInvalid ? AlertVisibility.SHOW : AlertVisibility.HIDE;
        }

        /**
         * The only setter that makes the value null again; isEmailInvalid then reports false, as
         * it does for HIDE.
         */
        public final void clearEmailInvalid() {
            this.emailInvalid = null;
        }

    }

    public static final class Engagement {

        public enum Identity {

            UNDECIDED,
            EMAIL,
            PHONE,
            PROVIDED_OR_NOT_REQUIRED

        }

        public enum GameState {

            POSSIBLE,
            ALREADY_PLAYED_OR_DECLINED

        }

        @com.google.gson.annotations.SerializedName("identity")
        private Identity identity;

        @com.google.gson.annotations.SerializedName("game")
        private GameState game;
    }

    /**
     * Whether the chat widget is minimized or maximized.
     */
    @com.google.gson.annotations.SerializedName("maximized")
    private boolean maximized;

    /**
     * Scroll offset of the chat container.
     */
    @com.google.gson.annotations.SerializedName("scroll")
    private long scrollPosition;

    /* == Transient properties == */

    @com.google.gson.annotations.SerializedName("showGame")
    private transient boolean showGame;
    /**
     * Both fields are transient, so Gson skips them under its default settings despite their
     * SerializedName keys.
     */
    @com.google.gson.annotations.SerializedName("isBottomScrollPosition")
    private transient boolean isBottomScrollPosition;

    /**
     * Visibility of the alerts.
     */
    @com.google.gson.annotations.SerializedName("alert")
    private Alerts alerts;

    /**
     * The string entered into the user chatbox textarea (if any).
     */
    @com.google.gson.annotations.SerializedName("textarea")
    private String textarea;

    /**
     * Entity that represents the operator.
     */
    @com.google.gson.annotations.SerializedName("operator")
    private Sender operator;

    /**
     * Stays null when the JSON has no "intent" key, because nothing here sets it.
     */
    @com.google.gson.annotations.SerializedName("intent")
    private Engagement intent;

    /**
     * Replaces the whole Alerts object; callers holding the previous one no longer see changes
     * made here.
     */
    public final void setAlerts(Alerts alerts) {
        this.alerts = alerts;
    }

    /**
     * May return null when the JSON had no "alert" key and setAlerts was never called.
     */
    public final Alerts getAlerts() {
        return alerts;
    }

}
