/*
 * Packet for session:create that describes the device when a new session is opened. Most fields
 * are fixed when the object is built: a capability list holding only "call", the locales, timezone
 * and user agent read from DateUtils, and the website domain "android". The constructor adds the
 * website id that Crisp holds at that moment and the token id passed by the caller.
 */
package im.crisp.client.internal.event;

import im.crisp.client.internal.ui.DateUtils;

import im.crisp.client.Crisp;

import java.util.Collections;
import java.util.List;

/**
 * Represents a {@code session:create} event to send.
 */
public final class SessionCreate extends im.crisp.client.internal.base.BasePacket {

    public static final String EVENT = "session:create";

    @com.google.gson.annotations.SerializedName("capabilities")
    private final List<String> capabilities = Collections.singletonList("call");

    @com.google.gson.annotations.SerializedName("locales")
    private final List<String> locales = DateUtils.getLocales();

    @com.google.gson.annotations.SerializedName("timezone")
    private final int timezone = DateUtils.getTimezone();

    @com.google.gson.annotations.SerializedName("useragent")
    private final String useragent = DateUtils.getUserAgent();

    @com.google.gson.annotations.SerializedName("website_domain")
    private final String websiteDomain = "android";

    @com.google.gson.annotations.SerializedName("website_id")
    private final String websiteId;

    @com.google.gson.annotations.SerializedName("token_id")
    private final String tokenId;

    public SessionCreate(String tokenId) {
        websiteId = Crisp.getWebsiteId();
        eventName = EVENT;
        this.tokenId = tokenId;
    }
}
