package im.crisp.client.model;

import im.crisp.client.Crisp;
import im.crisp.client.R;
import im.crisp.client.internal.util.ThemeUtils;

import java.net.URL;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

/**
 * Fields are public and filled from the keys named in the annotations. createDefault builds a full
 * set without any received data.
 */
public final class ChatSettings {
    /**
     * Marker used by createDefault for textTheme and welcomeMessage.
     */
    public static final String DEFAULT_VALUE = "default";

    @if_.c_2("activity_metrics")
    public boolean activityMetrics;

    @if_.c_2("allowed_pages")
    public List<String> allowedPages;

    @if_.c_2("availability_tooltip")
    public boolean availabilityTooltip;

    @if_.c_2("blocked_countries")
    public List<String> blockedCountries;

    @if_.c_2("blocked_ips")
    public List<String> blockedIps;

    @if_.c_2("blocked_locales")
    public List<String> blockedLocales;

    @if_.c_2("blocked_pages")
    public List<String> blockedPages;

    @if_.c_2("check_domain")
    public boolean checkDomain;

    @if_.c_2("color_theme")
    public ThemeUtils.ThemeColor colorTheme;

    @if_.c_2("email_visitors")
    public boolean emailVisitors;

    @if_.c_2("enrich")
    public boolean enrich;

    @if_.c_2("file_transfer")
    public boolean fileTransfer;

    @if_.c_2("force_identify")
    public boolean forceIdentify;

    @if_.c_2("helpdesk_link")
    public boolean helpdeskLink;

    @if_.c_2("hide_on_away")
    public boolean hideOnAway;

    @if_.c_2("hide_on_mobile")
    public boolean hideOnMobile;

    @if_.c_2("hide_vacation")
    public boolean hideVacation;

    @if_.c_2("ignore_privacy")
    public boolean ignorePrivacy;

    @if_.c_2("junk_filter")
    public boolean junkFilter;

    @if_.c_2("last_operator_face")
    public boolean lastOperatorFace;

    @if_.c_2("locale")
    public String locale;

    @if_.c_2("logo")
    public URL logo;

    @if_.c_2("ongoing_operator_face")
    public boolean ongoingOperatorFace;

    @if_.c_2("operator_privacy")
    public boolean operatorPrivacy;

    @if_.c_2("phone_visitors")
    public boolean phoneVisitors;

    @if_.c_2("position_reverse")
    public boolean positionReverse;

    @if_.c_2("rating")
    public boolean rating;

    @if_.c_2("status_health_dead")
    public boolean statusHealthDead;

    @if_.c_2("text_theme")
    public String textTheme;

    @if_.c_2("tile")
    public String tile;

    @if_.c_2("transcript")
    public boolean transcript;

    @if_.c_2("visitor_compose")
    public boolean visitorCompose;

    @if_.c_2("wait_game")
    public boolean waitGame;

    @if_.c_2("welcome_message")
    public String welcomeMessage;

    public static ChatSettings createDefault() {
        final ChatSettings default_settings = new ChatSettings();

        default_settings.activityMetrics = true;
        // The default lists are empty rather than null, so callers can iterate without a null
        // check. Collections.emptyList is immutable, so adding to it throws
        // UnsupportedOperationException.
        default_settings.allowedPages = Collections.emptyList();
        default_settings.availabilityTooltip = false;
        default_settings.blockedCountries = Collections.emptyList();
        default_settings.blockedIps = Collections.emptyList();
        default_settings.blockedLocales = Collections.emptyList();
        default_settings.blockedPages = Collections.emptyList();
        default_settings.checkDomain = false;
        default_settings.colorTheme = ThemeUtils.ThemeColor.DEFAULT;
        // Email on, phone off and forceIdentify off mean getIdentityTypes yields only EMAIL and
        // requiresIdentity is false.
        default_settings.emailVisitors = true;
        default_settings.enrich = true;
        default_settings.fileTransfer = true;
        default_settings.forceIdentify = false;
        default_settings.helpdeskLink = true;
        default_settings.hideOnAway = false;
        default_settings.hideOnMobile = false;
        default_settings.hideVacation = false;
        default_settings.ignorePrivacy = false;
        default_settings.junkFilter = true;
        default_settings.lastOperatorFace = false;
        // Locale defaults to an empty string, not null.
        default_settings.locale = "";
        // Logo is the only null reference among the defaults.
        default_settings.logo = null;
        default_settings.ongoingOperatorFace = true;
        default_settings.operatorPrivacy = false;
        default_settings.phoneVisitors = false;
        default_settings.positionReverse = false;
        default_settings.rating = true;
        default_settings.statusHealthDead = true;
        default_settings.textTheme = DEFAULT_VALUE;
        default_settings.tile = "volcano-lamp";
        default_settings.transcript = true;
        default_settings.visitorCompose = true;
        default_settings.waitGame = true;
        default_settings.welcomeMessage = DEFAULT_VALUE;

        return default_settings;
    }

    /**
     * Returns a new set on each call. EnumSet iterates in declaration order, EMAIL before PHONE,
     * whatever the order of the checks. The set is empty when both flags are off.
     */
    public final EnumSet<IdentityType> getIdentityTypes() {
        final EnumSet<IdentityType> identityTypes = EnumSet.noneOf(IdentityType.class);

        if (this.emailVisitors) {
            identityTypes.add(IdentityType.EMAIL);
        }

        if (this.phoneVisitors) {
            identityTypes.add(IdentityType.PHONE);
        }

        return identityTypes;
    }

    /**
     * Must agree with getIdentityTypes: true exactly when that set is non-empty.
     */
    public final boolean allowsIdentity() {
        return this.emailVisitors || this.phoneVisitors;
    }

    /**
     * forceIdentify has no effect unless at least one identity type is allowed.
     */
    public final boolean requiresIdentity() {
        return this.allowsIdentity() && this.forceIdentify;
    }

    /**
     * Labels are resolved once, when the enum is first initialized, through Crisp.getContext().
     * That context must exist by then, and a later locale change does not update the labels.
     */
    public enum IdentityType {
        EMAIL(Crisp.getContext().getResources().getString(R.string.crisp_chat_chat_message_text_identity_pick_email)),
        PHONE(Crisp.getContext().getResources().getString(R.string.crisp_chat_chat_message_text_identity_pick_phone));

        private final String label;

        IdentityType(final String label) {
            this.label = label;
        }

        public final String getLabel() {
            return this.label;
        }
    }
}
