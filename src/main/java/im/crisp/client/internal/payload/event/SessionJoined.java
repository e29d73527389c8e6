package im.crisp.client.internal.payload.event;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import im.crisp.client.data.Company;
import im.crisp.client.internal.manager.ChatManager;
import im.crisp.client.model.ChatSettings;
import im.crisp.client.model.Conversation;
import im.crisp.client.model.Health;
import im.crisp.client.model.Inbox;
import im.crisp.client.model.Message;
import im.crisp.client.model.Metric;
import im.crisp.client.model.Person;
import im.crisp.client.internal.model.SessionContext;
import im.crisp.client.model.WidgetState;
import im.crisp.client.internal.network.json.JsonCodec;
import im.crisp.client.internal.payload.ErrorPayload;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Signal that a session has been joined, and client may now bootstrap the sequence.
 */
public final class SessionJoined extends ErrorPayload {
    /**
     * Event name.
     */
    public static final String EVENT_NAME = "session:joined";

    /**
     * Session identifier.
     */
    @SerializedName("session_id")
    private String sessionId;

    /**
     * Session hash.
     */
    @SerializedName("session_hash")
    private String sessionHash;

    /**
     * Last active timestamp.
     */
    @SerializedName("last_active")
    private Date lastActive;

    /**
     * Buster ID.
     */
    @SerializedName("buster")
    private long buster;

    /**
     * Is session initiated.
     */
    @SerializedName("initiated")
    private boolean initiated;

    /**
     * Is session on socket.
     */
    @SerializedName("socket")
    private boolean socket;

    /**
     * Session user e-mail address.
     */
    private String email;

    /**
     * Session user phone number.
     */
    private String phone;

    /**
     * Session visitor ID.
     */
    private String visitorId;

    /**
     * Session user nickname.
     */
    private String nickname;

    /**
     * Session acquisition url.
     */
    private URL siteUrl;

    /**
     * Session company details.
     */
    private Company company;

    /**
     * Session segmentation list.
     */
    @SerializedName("segments")
    private List<String> segments;

    /**
     * Session custom data.
     *
     * @see SessionJoined#updateData(java.util.HashMap, java.util.HashMap, java.util.HashMap)
     */
    @SerializedName("data")
    private JsonObject data;

    /**
     * Are operator users currently available.
     */
    @SerializedName("users_available")
    private boolean usersAvailable;

    /**
     * Last time there was some users available
     */
    @SerializedName("last_available")
    private Date lastAvailable;

    /**
     * Response delays for the current session website.
     */
    @SerializedName("response_metrics")
    private Metric responseMetrics;

    /**
     * Assigned operators count.
     */
    @SerializedName("count_operators")
    private int operatorCount;

    /**
     * Active operators details.
     */
    @SerializedName("active_operators")
    private List<Person> activeOperators;

    /**
     * Session health state.
     */
    @SerializedName("status")
    private Health status;

    /**
     * Unsynced storage container.
     */
    @SerializedName("storage")
    private Inbox storage;
    /**
     * Synced storage container.
     */
    @SerializedName("sync")
    private Conversation sync;
    /**
     * Session context.
     */
    @SerializedName("context")
    private SessionContext context;

    /**
     * Sets the invalid email alert on the storage state.
     *
     * @see SessionJoined#markEmailInvalid()
     * @see SessionJoined#clearEmailInvalid()
     */
    private void updateEmailInvalid(final boolean isInvalidEmail) {
        // storage and its state must be non-null. Alerts are created on demand and attached to the
        // state before the flag is set, so the flag is kept on the state.
        final WidgetState state = storage.getState();

        WidgetState.Alerts alerts = state.getAlerts();
        if (alerts == null) {
            alerts = new WidgetState.Alerts();
            state.setAlerts(alerts);
        }

        alerts.setEmailInvalid(isInvalidEmail);
    }

    /**
     * Sets the warning reply alert on the storage state.
     */
    private void updateWarnReply(final boolean isWarnReply) {
        // Same on-demand Alerts creation as updateEmailInvalid, applied to the warn-reply flag.
        final WidgetState state = storage.getState();

        WidgetState.Alerts alerts = state.getAlerts();
        if (alerts == null) {
            alerts = new WidgetState.Alerts();
            state.setAlerts(alerts);
        }

        alerts.setWarnReply(isWarnReply);
    }

    /**
     * Raises both the warning reply and the invalid email alerts.
     *
     * @see SessionJoined#isEmailInvalid()
     */
    private void markEmailInvalid() {
        // Raises both flags. setEmail and setPhone call this, so any new identity value raises
        // both alerts until updateIdentity rewrites them.
        updateWarnReply(true);
        updateEmailInvalid(true);
    }

    /**
     * Clears the invalid email alert on the storage state.
     *
     * @see SessionJoined#isEmailInvalid()
     */
    private void clearEmailInvalid() {
        // Same on-demand Alerts creation, but uses Alerts.clearEmailInvalid rather than
        // setEmailInvalid(false).
        final WidgetState state = storage.getState();

        WidgetState.Alerts alerts = state.getAlerts();
        if (alerts == null) {
            alerts = new WidgetState.Alerts();
            state.setAlerts(alerts);
        }

        alerts.clearEmailInvalid();
    }

    /**
     * Returns {@code false} as soon as one of the configured identities is already provided
     * (a valid e-mail address or a phone number), or if identities are not allowed.
     */
    private boolean isIdentityMissing() {
        // True means no usable identity exists yet. Missing settings, or settings that do not
        // allow identity, give false.
        final ChatSession session = ChatManager.getInstance().getChatSession();

        if (session == null || !session.settings.allowsIdentity()) {
            return false;
        }

        // One usable identity of any configured type is enough. Example: with types EMAIL and
        // PHONE, an e-mail flagged invalid and a null phone, neither case returns, so the result
        // is true.
        for (final ChatSettings.IdentityType identityType: session.settings.getIdentityTypes()) {
            switch (identityType) {
                case EMAIL:
                    // An e-mail counts only when the stored alert does not flag it invalid, so
                    // this reads storage and needs it non-null.
                    if (email != null && !isEmailInvalid()) {
                        return false;
                    }
                    break;
                case PHONE:
                    if (phone != null) {
                        return false;
                    }
                    break;
            }
        }

        // Also reached when no identity types are configured.
        return true;
    }

    /**
     * Public constructor.
     */
    public SessionJoined() {
        // Public no-arg constructor that sets the transient event name.
        name = EVENT_NAME;
    }

    @SuppressWarnings("all")
    private void writeObject(final ObjectOutputStream oos) throws IOException {
        // Java serialization stores the default codec output as a single string object, which
        // writeObject writes as a long string when it exceeds 65535 encoded bytes.
        oos.writeObject(JsonCodec.getDefault().toJson(this));
    }

    @SuppressWarnings("all")
    private void readObject(final ObjectInputStream ois) throws IOException, ClassNotFoundException {
        // A separate instance is decoded and its fields are copied, because readObject cannot
        // replace this. It must read exactly what writeObject wrote.
        final SessionJoined ref = JsonCodec.getDefault().fromJson((String) ois.readObject(), SessionJoined.class);

        // Java deserialization does not run this class's constructor, so the transient name has to
        // be restored here.
        this.name = EVENT_NAME;
        this.sessionId = ref.sessionId;
        this.sessionHash = ref.sessionHash;
        this.lastActive = ref.lastActive;
        this.buster = ref.buster;
        this.initiated = ref.initiated;
        this.socket = ref.socket;
        this.email = ref.email;
        this.phone = ref.phone;
        this.visitorId = ref.visitorId;
        this.nickname = ref.nickname;
        this.siteUrl = ref.siteUrl;
        this.company = ref.company;
        this.segments = ref.segments;
        this.data = ref.data;
        this.usersAvailable = ref.usersAvailable;
        this.lastAvailable = ref.lastAvailable;
        this.responseMetrics = ref.responseMetrics;
        this.operatorCount = ref.operatorCount;
        this.activeOperators = ref.activeOperators;
        this.status = ref.status;
        this.storage = ref.storage;
        this.sync = ref.sync;
        this.context = ref.context;
        // Any new field must be added to this copy list too, or it is lost after deserialization.
        this.error = ref.error;
    }

    /**
     * Updates the current session data.
     *
     * @param boolData Session boolean data (if any).
     * @param numData  Session numeric data (if any).
     * @param txtData  Session textual data (if any).
     * @return A data object containing only the updated values.
     */
    public final JsonObject updateData(final HashMap<String, Boolean> boolData,
            final HashMap<String, Integer> numData, final HashMap<String, String> txtData) {
        // data is created on first use.
        if (data == null) {
            data = new JsonObject();
        }

        // patch receives only the keys from this call, while data accumulates every key ever set.
        final JsonObject patch = new JsonObject();

        // Null maps are skipped. Boolean entries are written first, then numeric entries, then
        // text entries.
        if (boolData != null) {
            for (Map.Entry<String, Boolean> entry : boolData.entrySet()) {
                final String key = entry.getKey();
                // Unboxing a null map value throws NullPointerException, possibly after earlier
                // entries were already written to both data and patch.
                final boolean value = entry.getValue();

                data.addProperty(key, value);
                patch.addProperty(key, value);
            }
        }

        if (numData != null) {
            for (Map.Entry<String, Integer> entry : numData.entrySet()) {
                final String key = entry.getKey();
                // Same unboxing rule: a null Integer throws NullPointerException.
                final int value = entry.getValue();

                data.addProperty(key, value);
                patch.addProperty(key, value);
            }
        }

        if (txtData != null) {
            for (Map.Entry<String, String> entry : txtData.entrySet()) {
                final String key = entry.getKey();
                final String value = entry.getValue();

                data.addProperty(key, value);
                patch.addProperty(key, value);
            }
        }

        // The patch is empty when all three maps are null or empty.
        return patch;
    }

    /**
     * Sets the session user company details.
     *
     * @param company The company details to attach to the session.
     * @see Company
     */
    public void setCompany(final Company company) {
        this.company = company;
    }

    /**
     * Sets the session user e-mail address.
     *
     * @param email The e-mail address to attach to the session.
     */
    public void setEmail(final String email) {
        this.email = email;

        // Any new e-mail, including null, raises both the warn-reply and invalid-email alerts.
        markEmailInvalid();
    }


    /**
     * Sets the session acquisition source URL.
     *
     * @param siteUrl The URL to attach to the session.
     */
    public void setSiteUrl(final URL siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setLastAvailable(final Date date) {
        lastAvailable = date;
    }

    /**
     * Sets the session user segmentation list.
     *
     * @param segments A valid segmentation list.
     */
    public final void setSegments(final List<String> segments) {
        this.segments = segments;
    }

    /**
     * Sets the session visitor ID.
     *
     * @param visitorId The visitor ID to attach to the session.
     */
    public void setVisitorId(final String visitorId) {
        this.visitorId = visitorId;
    }

    /**
     * Sets the session user nickname.
     *
     * @param nickname The nickname to attach to the session.
     */
    public void setNickname(final String nickname) {
        this.nickname = nickname;
    }

    /**
     * Sets the session user phone number.
     *
     * @param phone The phone number to attach to the session.
     */
    public void setPhone(final String phone) {
        this.phone = phone;

        // Setting the phone raises the same two alerts as setEmail.
        markEmailInvalid();
    }

    /**
     * Sets the server operators availablility.
     *
     * @param usersAvailable is the server operators available.
     */
    public final void setUsersAvailable(final boolean usersAvailable) {
        this.usersAvailable = usersAvailable;
    }

    /**
     * Updates the identity alerts of the session.
     */
    public final void updateIdentity(boolean identified) {
        // The e-mail alert is updated first because isIdentityMissing reads it through
        // isEmailInvalid. Reversing the order would compute warnReply from the old flag.
        if (identified) {
            updateEmailInvalid(false);
        } else {
            clearEmailInvalid();
        }

        // warnReply ends up true when identity is allowed but no usable e-mail or phone exists. It
        // is false when settings are missing, identity is not allowed, or a usable one exists.
        updateWarnReply(isIdentityMissing());
    }

    /**
     * Gets the active operators of the current session.
     *
     * @return The active operators of the current session.
     */
    public final List<Person> getActiveOperators() {
        return this.activeOperators;
    }

    /**
     * Gets the session cache-buster ID.
     *
     * @return A valid <i>cache-buster</i> ID.
     */
    public final long getBuster() {
        return buster;
    }

    public Date getLastAvailable() {
        return lastAvailable;
    }

    /**
     * Gets the session synced messages.
     *
     * @return A list of synced {@link Message}.
     */
    public final List<Message> getSyncMessages() {
        // sync must be non-null.
        return sync.getMessages();
    }

    /**
     * Gets the session visitor ID.
     *
     * @return The session visitor ID.
     */
    public final String getVisitorId() {
        return visitorId;
    }

    /**
     * Gets the session user nickname.
     *
     * @return The session user nickname (if any).
     */
    public final String getNickname() {
        return nickname;
    }

    /**
     * Checks if an identity is allowed and the session user has not provided a usable one yet.
     */
    public final boolean isIdentityPending() {
        return isIdentityMissing();
    }

    /**
     * Gets the server response metrics.
     *
     * @return Response metrics for the current server (if any).
     */
    public final Metric getResponseMetrics() {
        return responseMetrics;
    }

    /**
     * Gets the session hash.
     *
     * @return The current session hash.
     */
    public final String getSessionHash() {
        return sessionHash;
    }

    /**
     * Gets the current session ID.
     *
     * @return The current session ID.
     */
    public final String getSessionId() {
        return sessionId;
    }

    /**
     * Gets the session health state.
     *
     * @return The session health state (if any).
     */
    public final Health getStatus() {
        return status;
    }

    /**
     * Gets the session storage messages.
     *
     * @return A list of storage {@link Message}.
     */
    public final List<Message> getStorageMessages() {
        // storage must be non-null.
        return storage.getMessages();
    }

    /**
     * Gets the current availability of active operators.
     *
     * @return {@code true} if effective operators are active, {@code false} otherwise.
     */
    public final boolean isUsersAvailable() {
        return (usersAvailable);
    }

    /**
     * Checks if the session user provided an invalid e-mail address.
     *
     * @return {@code true} if session user provided an invalid e-mail address, {@code false} otherwise.
     */
    public final boolean isEmailInvalid() {
        // Missing alerts count as not invalid. storage and its state must be present.
        final WidgetState.Alerts alerts = storage.getState().getAlerts();

        return alerts != null && alerts.isEmailInvalid();
    }

    /**
     * Same null handling as isEmailInvalid: missing alerts give false.
     */
    public final boolean isWarnReply() {
        final WidgetState.Alerts alerts = storage.getState().getAlerts();

        return alerts != null && alerts.isWarnReply();
    }

    /**
     * Checks if the session user needs to provide an identity before chat.
     *
     * @return {@code true} if session user needs to provide an identity before chat, {@code false} otherwise.
     */
    public final boolean isIdentityRequired() {
        // True only when no usable identity exists and the settings require one. By short-circuit,
        // the second getSettings call runs only after isIdentityMissing found settings on its own
        // call.
        return isIdentityMissing() && ChatManager.getInstance().getChatSession().settings.requiresIdentity();
    }

}
