package im.crisp.client.model;

public final class WidgetState {

    /**
     * Each alert is SHOW, HIDE, or null when absent. The getters return true only for SHOW.
     */
    public static final class Alerts {

        public enum AlertVisibility {

            @if_.c_2("show") SHOW,
            @if_.c_2("hide") HIDE

        }

        @if_.c_2("warn_reply")
        private AlertVisibility warnReply;

        @if_.c_2("wait_reply")
        private AlertVisibility waitReply;

        @if_.c_2("new_messages")
        private AlertVisibility newMessages;

        /**
         * Alert shown when email address is invalid.
         */
        @if_.c_2("email_invalid")
        private AlertVisibility emailInvalid;

        public final boolean isWarnReply() {
            // A missing entry reads like HIDE: null and HIDE both give false.
            return this.warnReply != null && this.warnReply == AlertVisibility.SHOW;
        }

        public final boolean isEmailInvalid() {
            return this.emailInvalid != null && this.emailInvalid == AlertVisibility.SHOW;
        }

        public final void setWarnReply(boolean warnReply) {
            this.warnReply = warnReply ? AlertVisibility.HIDE : AlertVisibility.SHOW;
        }

        public final void setEmailInvalid(boolean emailInvalid) {
            this.emailInvalid = emailInvalid ? AlertVisibility.HIDE : AlertVisibility.SHOW;
        }

        public final void clearEmailInvalid() {
            // Null is a third state, distinct from HIDE, but isEmailInvalid still reports false
            // for it.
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

        @if_.c_2("identity")
        private Identity identity;

        @if_.c_2("game")
        private GameState game;
    }

    /**
     * Whether the chat widget is minimized or maximized.
     */
    @if_.c_2("maximized")
    private boolean maximized;

    /**
     * Scroll offset of the chat container.
     */
    @if_.c_2("scroll")
    private long scrollPosition;

    /* == Transient properties == */

    @if_.c_2("showGame")
    private transient boolean showGame;
    @if_.c_2("isBottomScrollPosition")
    private transient boolean isBottomScrollPosition;

    /**
     * Visibility of the alerts.
     */
    @if_.c_2("alert")
    private Alerts alerts;

    /**
     * The string entered into the user chatbox textarea (if any).
     */
    @if_.c_2("textarea")
    private String textarea;

    /**
     * Entity that represents the operator.
     */
    @if_.c_2("operator")
    private Participant operator;

    @if_.c_2("intent")
    private Engagement intent;

    public final void setAlerts(Alerts alerts) {
        this.alerts = alerts;
    }

    public final Alerts getAlerts() {
        return alerts;
    }

}
