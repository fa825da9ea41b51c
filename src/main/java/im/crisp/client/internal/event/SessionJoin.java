package im.crisp.client.internal.event;

import java.util.Collections;
import java.util.List;

/**
 * Represents a {@code session:join} event to send.
 */
public final class SessionJoin extends im.crisp.client.internal.g.c {

    public static final String EVENT = "session:join";

    @com.syremex.keyboard.sdk.ak.b("capabilities")
    private final List<String> capabilities = Collections.<String>emptyList();

    @com.syremex.keyboard.sdk.ak.b("expire")
    private final int expire = 300000;

    @com.syremex.keyboard.sdk.ak.b("locales")
    private final List<String> locales = im.crisp.client.internal.v.f.c();

    @com.syremex.keyboard.sdk.ak.b("storage")
    private final boolean storage = true;

    @com.syremex.keyboard.sdk.ak.b("sync")
    private final boolean sync = true;

    @com.syremex.keyboard.sdk.ak.b("timezone")
    private final int timezone = im.crisp.client.internal.v.f.d();

    @com.syremex.keyboard.sdk.ak.b("useragent")
    private final String useragent = im.crisp.client.internal.v.f.e();

    @com.syremex.keyboard.sdk.ak.b("session_id")
    private final String sessionId;

    /**
     * sessionId is stored as given and is not checked for null or empty.
     */
    public SessionJoin(String sessionId) {
        a_3 = EVENT;
        this.sessionId = sessionId;
    }
}
