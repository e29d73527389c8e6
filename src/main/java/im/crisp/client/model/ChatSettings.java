/*
 * Holds the widget settings that Gson decodes from the JSON keys named in each SerializedName. It
 * also offers a factory for a fallback set, and helpers that turn the email and phone flags into
 * identity choices. createDefault assigns a fixed value to every field, while getIdentityTypes,
 * allowsIdentity and requiresIdentity read only emailVisitors, phoneVisitors and forceIdentify.
 * The nested IdentityType enum reads its labels from Android string resources through
 * Crisp.getContext() when the enum class is first initialised, so the context must be available
 * before any IdentityType constant is touched.
 */
package im.crisp.client.model;

import im.crisp.client.Crisp;
import com.cyvatro.rabex.R;
import im.crisp.client.internal.util.ThemeUtils;

import java.net.URL;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public final class ChatSettings {
    /**
     * Marker string that createDefault puts into textTheme and welcomeMessage in place of concrete
     * text.
     */
    public static final String DEFAULT_VALUE = "default";

    @com.google.gson.annotations.SerializedName("activity_metrics")
    public boolean activityMetrics;

    @com.google.gson.annotations.SerializedName("allowed_pages")
    public List<String> allowedPages;

    @com.google.gson.annotations.SerializedName("availability_tooltip")
    public boolean availabilityTooltip;

    @com.google.gson.annotations.SerializedName("blocked_countries")
    public List<String> blockedCountries;

    @com.google.gson.annotations.SerializedName("blocked_ips")
    public List<String> blockedIps;

    @com.google.gson.annotations.SerializedName("blocked_locales")
    public List<String> blockedLocales;

    @com.google.gson.annotations.SerializedName("blocked_pages")
    public List<String> blockedPages;

    @com.google.gson.annotations.SerializedName("check_domain")
    public boolean checkDomain;

    @com.google.gson.annotations.SerializedName("color_theme")
    public ThemeUtils.ThemeColor colorTheme;

    @com.google.gson.annotations.SerializedName("email_visitors")
    public boolean emailVisitors;

    @com.google.gson.annotations.SerializedName("enrich")
    public boolean enrich;

    @com.google.gson.annotations.SerializedName("file_transfer")
    public boolean fileTransfer;

    @com.google.gson.annotations.SerializedName("force_identify")
    public boolean forceIdentify;

    @com.google.gson.annotations.SerializedName("helpdesk_link")
    public boolean helpdeskLink;

    @com.google.gson.annotations.SerializedName("hide_on_away")
    public boolean hideOnAway;

    @com.google.gson.annotations.SerializedName("hide_on_mobile")
    public boolean hideOnMobile;

    @com.google.gson.annotations.SerializedName("hide_vacation")
    public boolean hideVacation;

    @com.google.gson.annotations.SerializedName("ignore_privacy")
    public boolean ignorePrivacy;

    @com.google.gson.annotations.SerializedName("junk_filter")
    public boolean junkFilter;

    @com.google.gson.annotations.SerializedName("last_operator_face")
    public boolean lastOperatorFace;

    @com.google.gson.annotations.SerializedName("locale")
    public String locale;

    @com.google.gson.annotations.SerializedName("logo")
    public URL logo;

    @com.google.gson.annotations.SerializedName("ongoing_operator_face")
    public boolean ongoingOperatorFace;

    @com.google.gson.annotations.SerializedName("operator_privacy")
    public boolean operatorPrivacy;

    @com.google.gson.annotations.SerializedName("phone_visitors")
    public boolean phoneVisitors;

    @com.google.gson.annotations.SerializedName("position_reverse")
    public boolean positionReverse;

    @com.google.gson.annotations.SerializedName("rating")
    public boolean rating;

    @com.google.gson.annotations.SerializedName("status_health_dead")
    public boolean statusHealthDead;

    @com.google.gson.annotations.SerializedName("text_theme")
    public String textTheme;

    @com.google.gson.annotations.SerializedName("tile")
    public String tile;

    @com.google.gson.annotations.SerializedName("transcript")
    public boolean transcript;

    @com.google.gson.annotations.SerializedName("visitor_compose")
    public boolean visitorCompose;

    @com.google.gson.annotations.SerializedName("wait_game")
    public boolean waitGame;

    @com.google.gson.annotations.SerializedName("welcome_message")
    public String welcomeMessage;

    /**
     * Builds settings without any server data. Every list is an immutable empty list from
     * Collections.emptyList, so adding to one throws UnsupportedOperationException, and logo stays
     * null. With emailVisitors true, phoneVisitors false and forceIdentify false, these defaults
     * allow identity through email only and do not require it.
     */
    public static ChatSettings createDefault() {
        final ChatSettings default_settings = new ChatSettings();

        default_settings.activityMetrics = true;
        default_settings.allowedPages = Collections.emptyList();
        default_settings.availabilityTooltip = false;
        default_settings.blockedCountries = Collections.emptyList();
        default_settings.blockedIps = Collections.emptyList();
        default_settings.blockedLocales = Collections.emptyList();
        default_settings.blockedPages = Collections.emptyList();
        default_settings.checkDomain = false;
        default_settings.colorTheme = ThemeUtils.ThemeColor.DEFAULT;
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
        default_settings.locale = "";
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
     * Fills the set in EnumSet's declaration order, so EMAIL comes before PHONE whenever both
     * flags are set, and the set is empty when neither is set. For example, emailVisitors true and
     * phoneVisitors true give {EMAIL, PHONE}.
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
     * True exactly when at least one identity channel is enabled, which is the same case in which
     * getIdentityTypes returns a non-empty set.
     */
    public final boolean allowsIdentity() {
        return this.emailVisitors || this.phoneVisitors;
    }

    /**
     * forceIdentify alone is not enough: with emailVisitors and phoneVisitors both false this
     * returns false even if forceIdentify is true, since there is no channel to ask through.
     */
    public final boolean requiresIdentity() {
        return this.allowsIdentity() && this.forceIdentify;
    }

    /**
     * Each label is resolved once, during class initialisation, from the resources of the context
     * current at that time. Because the field is final, the label does not change afterwards.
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
