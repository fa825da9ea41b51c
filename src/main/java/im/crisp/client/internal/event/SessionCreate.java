package im.crisp.client.internal.event;

import im.crisp.client.Crisp;

import java.util.Collections;
import java.util.List;

/**
 * Represents a {@code session:create} event to send.
 */
public final class SessionCreate extends im.crisp.client.internal.g.c {

    public static final String EVENT = "session:create";

    @com.syremex.keyboard.sdk.ak.b("capabilities")
    private final List<String> capabilities = Collections.singletonList("call");

    @com.syremex.keyboard.sdk.ak.b("locales")
    private final List<String> locales = im.crisp.client.internal.v.f.c();

    @com.syremex.keyboard.sdk.ak.b("timezone")
    private final int timezone = im.crisp.client.internal.v.f.d();

    @com.syremex.keyboard.sdk.ak.b("useragent")
    private final String useragent = im.crisp.client.internal.v.f.e();

    @com.syremex.keyboard.sdk.ak.b("website_domain")
    private final String websiteDomain = "android";

    @com.syremex.keyboard.sdk.ak.b("website_id")
    private final String websiteId;

    @com.syremex.keyboard.sdk.ak.b("token_id")
    private final String tokenId;

    public SessionCreate(String tokenId) {
        // websiteId is captured at construction; a later change does not affect this event.
        websiteId = Crisp.b();
        a_3 = EVENT;
        this.tokenId = tokenId;
    }
}
