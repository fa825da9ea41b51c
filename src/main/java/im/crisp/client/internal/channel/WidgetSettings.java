/*
 * Holds the chat widget configuration read from JSON, with createDefault supplying a complete
 * fallback when none is loaded. The contact-method helpers derive the identity options from the
 * email and phone flags: getContactMethods lists the enabled ones, hasContactChannel says whether
 * any is enabled, and isIdentifyRequired adds the force-identify flag on top. ContactMethod turns
 * each option into a display label.
 */
package im.crisp.client.internal.channel;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.Crisp;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.ui.ThemeResolver;

import java.net.URL;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public final class WidgetSettings {
    /**
     * Stored as the text theme and the welcome message in createDefault.
     */
    public static final String DEFAULT_VALUE = "default";

    @SerializedName("welcome_message")
    public String welcomeMessage;
    @SerializedName("transcript")
    public boolean transcript;
    @SerializedName("activity_metrics")
    public boolean activityMetrics;
    @SerializedName("locale")
    public String locale;
    @SerializedName("allowed_pages")
    public List<String> allowedPages;
    @SerializedName("blocked_pages")
    public List<String> blockedPages;
    @SerializedName("blocked_countries")
    public List<String> blockedCountries;
    @SerializedName("blocked_ips")
    public List<String> blockedIps;
    @SerializedName("blocked_locales")
    public List<String> blockedLocales;
    @SerializedName("email_visitors")
    public boolean emailVisitors;
    @SerializedName("phone_visitors")
    public boolean phoneVisitors;
    @SerializedName("file_transfer")
    public boolean fileTransfer;
    @SerializedName("position_reverse")
    public boolean positionReverse;
    @SerializedName("hide_on_mobile")
    public boolean hideOnMobile;
    @SerializedName("hide_on_away")
    public boolean hideOnAway;
    @SerializedName("enrich")
    public boolean enrich;
    @SerializedName("helpdesk_link")
    public boolean helpdeskLink;
    @SerializedName("visitor_compose")
    public boolean visitorCompose;
    @SerializedName("check_domain")
    public boolean checkDomain;
    @SerializedName("force_identify")
    public boolean forceIdentify;
    @SerializedName("junk_filter")
    public boolean junkFilter;
    @SerializedName("last_operator_face")
    public boolean lastOperatorFace;
    @SerializedName("availability_tooltip")
    public boolean availabilityTooltip;
    @SerializedName("tile")
    public String tile;
    @SerializedName("logo")
    public URL logo;
    @SerializedName("color_theme")
    public ThemeResolver.ThemeColor colorTheme;
    @SerializedName("text_theme")
    public String textTheme;
    @SerializedName("operator_privacy")
    public boolean operatorPrivacy;
    @SerializedName("ignore_privacy")
    public boolean ignorePrivacy;
    @SerializedName("hide_vacation")
    public boolean hideVacation;
    @SerializedName("rating")
    public boolean rating;
    @SerializedName("wait_game")
    public boolean waitGame;
    @SerializedName("status_health_dead")
    public boolean statusHealthDead;
    @SerializedName("ongoing_operator_face")
    public boolean ongoingOperatorFace;

    /**
     * Enum constants are created once, when the enum is first used, so each label is fixed then:
     * from app resources when Crisp.getContext() is set at that moment, otherwise the English
     * fallback. Later context or locale changes do not update it.
     */
    public enum ContactMethod {
        EMAIL(Crisp.getContext() != null
                ? Crisp.getContext().getResources().getString(
                R.string.crisp_chat_chat_message_text_identity_pick_email): "Email"),
        PHONE(Crisp.getContext() != null
                ? Crisp.getContext().getResources().getString(
                R.string.crisp_chat_chat_message_text_identity_pick_phone): "Phone");

        private final String label;

        ContactMethod(final String label) {
            this.label = label;
        }

        public final String getLabel() {
            return this.label;
        }
    }

    /**
     * Sets every field explicitly, so a default instance never carries a null list; the lists are
     * immutable empty lists, and adding to them throws UnsupportedOperationException.
     */
    public static WidgetSettings createDefault() {
        final WidgetSettings widgetSettings = new WidgetSettings();

        widgetSettings.activityMetrics = true;
        widgetSettings.allowedPages = Collections.emptyList();
        widgetSettings.availabilityTooltip = false;
        widgetSettings.blockedCountries = Collections.emptyList();
        widgetSettings.blockedIps = Collections.emptyList();
        widgetSettings.blockedLocales = Collections.emptyList();
        widgetSettings.blockedPages = Collections.emptyList();
        widgetSettings.checkDomain = false;
        widgetSettings.colorTheme = ThemeResolver.ThemeColor.DEFAULT;
        // With email on and phone off, getContactMethods returns only EMAIL and hasContactChannel
        // is true, but forceIdentify is false, so isIdentifyRequired is false.
        widgetSettings.emailVisitors = true;
        widgetSettings.enrich = true;
        widgetSettings.fileTransfer = true;
        widgetSettings.forceIdentify = false;
        widgetSettings.helpdeskLink = true;
        widgetSettings.hideOnAway = false;
        widgetSettings.hideOnMobile = false;
        widgetSettings.hideVacation = false;
        widgetSettings.ignorePrivacy = false;
        widgetSettings.junkFilter = true;
        widgetSettings.lastOperatorFace = false;
        widgetSettings.locale = "";
        widgetSettings.logo = null;
        widgetSettings.ongoingOperatorFace = true;
        widgetSettings.operatorPrivacy = false;
        widgetSettings.phoneVisitors = false;
        widgetSettings.positionReverse = false;
        widgetSettings.rating = true;
        widgetSettings.statusHealthDead = true;
        widgetSettings.textTheme = DEFAULT_VALUE;
        widgetSettings.tile = "volcano-lamp";
        widgetSettings.transcript = true;
        widgetSettings.visitorCompose = true;
        widgetSettings.waitGame = true;
        widgetSettings.welcomeMessage = DEFAULT_VALUE;

        return widgetSettings;
    }

    /**
     * Builds a new set each call, and EnumSet iterates in declaration order, so EMAIL comes before
     * PHONE. With both flags off the set is empty.
     */
    public EnumSet<ContactMethod> getContactMethods() {
        final EnumSet<ContactMethod> methods = EnumSet.noneOf(ContactMethod.class);
        if (emailVisitors) {
            methods.add(ContactMethod.EMAIL);
        }
        if (phoneVisitors) {
            methods.add(ContactMethod.PHONE);
        }
        return methods;
    }

    /**
     * Whether the user should fill out the identity form before starting a conversation
     *
     * @return {@code true} if a contact channel is enabled and identification is forced
     */
    public boolean isIdentifyRequired() {
        // Both conditions are needed: forceIdentify true with email and phone both off still gives
        // false.
        return hasContactChannel() && forceIdentify;
    }

    /**
     * Whether Email or Phone is enabled as a contact channel
     *
     * @return {@code true} if Email or Phone is enabled as a contact channel
     */
    public boolean hasContactChannel() {
        // Equivalent to emailVisitors || phoneVisitors: false only when both are off.
        return !(!emailVisitors && !phoneVisitors);
    }
}
