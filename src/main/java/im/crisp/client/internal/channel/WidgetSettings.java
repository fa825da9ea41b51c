package im.crisp.client.internal.channel;

import com.syremex.keyboard.sdk.ak.b;

import im.crisp.client.Crisp;
import im.crisp.client.R;
import im.crisp.client.internal.ui.ThemeResolver;

import java.net.URL;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

/**
 * Widget settings. createDefault gives the values used before any server settings are available.
 */
public final class WidgetSettings {
    /**
     * Placeholder for welcomeMessage and textTheme in the defaults.
     */
    public static final String DEFAULT_VALUE = "default";

    @b("welcome_message")
    public String welcomeMessage;
    @b("transcript")
    public boolean transcript;
    @b("activity_metrics")
    public boolean activityMetrics;
    @b("locale")
    public String locale;
    @b("allowed_pages")
    public List<String> allowedPages;
    @b("blocked_pages")
    public List<String> blockedPages;
    @b("blocked_countries")
    public List<String> blockedCountries;
    @b("blocked_ips")
    public List<String> blockedIps;
    @b("blocked_locales")
    public List<String> blockedLocales;
    @b("email_visitors")
    public boolean emailVisitors;
    @b("phone_visitors")
    public boolean phoneVisitors;
    @b("file_transfer")
    public boolean fileTransfer;
    @b("position_reverse")
    public boolean positionReverse;
    @b("hide_on_mobile")
    public boolean hideOnMobile;
    @b("hide_on_away")
    public boolean hideOnAway;
    @b("enrich")
    public boolean enrich;
    @b("helpdesk_link")
    public boolean helpdeskLink;
    @b("visitor_compose")
    public boolean visitorCompose;
    @b("check_domain")
    public boolean checkDomain;
    @b("force_identify")
    public boolean forceIdentify;
    @b("junk_filter")
    public boolean junkFilter;
    @b("last_operator_face")
    public boolean lastOperatorFace;
    @b("availability_tooltip")
    public boolean availabilityTooltip;
    @b("tile")
    public String tile;
    @b("logo")
    public URL logo;
    @b("color_theme")
    public ThemeResolver.ThemeColor colorTheme;
    @b("text_theme")
    public String textTheme;
    @b("operator_privacy")
    public boolean operatorPrivacy;
    @b("ignore_privacy")
    public boolean ignorePrivacy;
    @b("hide_vacation")
    public boolean hideVacation;
    @b("rating")
    public boolean rating;
    @b("wait_game")
    public boolean waitGame;
    @b("status_health_dead")
    public boolean statusHealthDead;
    @b("ongoing_operator_face")
    public boolean ongoingOperatorFace;

    public enum ContactMethod {
        /**
         * Labels are resolved once, when the enum class is initialised. If no context exists then,
         * the English fallbacks remain for the life of the process, and they never follow later
         * locale changes.
         */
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
     * Every field is set explicitly, so a default instance has no null lists. logo is the only
     * null field.
     */
    public static WidgetSettings createDefault() {
        final WidgetSettings widgetSettings = new WidgetSettings();

        widgetSettings.activityMetrics = true;
        // The default lists are immutable empty lists, so adding to them throws
        // UnsupportedOperationException.
        widgetSettings.allowedPages = Collections.emptyList();
        widgetSettings.availabilityTooltip = false;
        widgetSettings.blockedCountries = Collections.emptyList();
        widgetSettings.blockedIps = Collections.emptyList();
        widgetSettings.blockedLocales = Collections.emptyList();
        widgetSettings.blockedPages = Collections.emptyList();
        widgetSettings.checkDomain = false;
        widgetSettings.colorTheme = ThemeResolver.ThemeColor.DEFAULT;
        // With email on and phone off, getContactMethods returns just EMAIL.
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

    public EnumSet<ContactMethod> getContactMethods() {
        // The set iterates in declaration order, EMAIL before PHONE. It is empty when both
        // channels are off.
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
        // forceIdentify has no effect unless at least one contact channel is enabled.
        return hasContactChannel() && forceIdentify;
    }

    /**
     * Whether Email or Phone is enabled as a contact channel
     *
     * @return {@code true} if Email or Phone is enabled as a contact channel
     */
    public boolean hasContactChannel() {
        // Same as emailVisitors || phoneVisitors.
        return !(!emailVisitors && !phoneVisitors);
    }
}
