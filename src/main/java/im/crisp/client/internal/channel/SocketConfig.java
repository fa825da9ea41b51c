/*
 * Holds the socket settings read from JSON: a buster number, an enabled flag and nested endpoint
 * URLs. getUrl walks from endpoints to the socket entry to the client string, swaps a leading ws
 * or wss scheme for https, and parses the result.
 */
package im.crisp.client.internal.channel;

import com.google.gson.annotations.SerializedName;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SocketConfig {
    @SerializedName("buster")
    private long buster;
    @SerializedName("socket")
    private boolean socketEnabled;

    @SerializedName("endpoints")
    private Endpoints endpoints;

    private static final Pattern WS_PATTERN = Pattern.compile("(^ws{1,2})://");

    private static final String SECURE_SCHEME = "https";

    public static final class Endpoints {
        public static final class SocketUrls {
            @SerializedName("client")
            private String client;

            @SerializedName("stream")
            private String stream;

            private SocketUrls() {}

            public static String getClient(final SocketUrls socket) {
                return socket.client;
            }
        }

        @SerializedName("socket")
        private SocketUrls socket;

        private Endpoints() {}

        public static SocketUrls getSocket(final Endpoints endpoints) {
            return endpoints.socket;
        }
    }

    /**
     * Returns the socket client URL with its ws or wss scheme replaced by https
     *
     * @return The socket client URL, or {@code null} if it is malformed
     */
    public final URL getUrl() {
        String uri = Endpoints.SocketUrls.getClient(Endpoints.getSocket(endpoints));

        Matcher matcher = WS_PATTERN.matcher(uri);

        if (matcher.find()) {
            final int start = matcher.start(1);
            final int end = matcher.end(1);

            if (start > -1 && end > -1 && uri.length() > end) {
                uri = SECURE_SCHEME + uri.substring(end);
            }
        }
        try {
            return new URL(uri);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public final long getBuster() {
        return this.buster;
    }

    public final boolean isSocketEnabled() {
        return this.socketEnabled;
    }
}
