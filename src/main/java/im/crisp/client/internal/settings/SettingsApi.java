package im.crisp.client.internal.settings;

import com.syremex.keyboard.sdk.pr.c;
import com.syremex.keyboard.sdk.rr.f;
import com.syremex.keyboard.sdk.rr.s;
import com.syremex.keyboard.sdk.rr.t;

import im.crisp.client.internal.channel.SocketConfig;
import im.crisp.client.internal.packet.WebsiteSettings;

/**
 * Paths resolve against the settings base URL, so the prelude request sits under the website ID.
 */
public interface SettingsApi {

    @f("{WEBSITE_ID}/")
    c<WebsiteSettings> getSettings(@s("WEBSITE_ID") String token, @t("") long buster);

    /**
     * The buster is a String here but a long in getSettings; the callers pass a timestamp and the
     * socket buster.
     */
    @f("{WEBSITE_ID}/prelude/")
    c<SocketConfig> getPrelude(@s("WEBSITE_ID") String token, @t("") String buster);
}
