/*
 * Stand-in for the support chat's servers (the chat service's settings host, image host, chat
 * socket and file bucket), which can't be had here. It listens on loopback only and answers from
 * what it receives: the website it was started for, the sessions the clients open, the messages
 * they send and the files they upload. Its operator speaks through sendOperatorMessage.
 *
 * HTTP: GET client/website/{id}/prelude/ (socket endpoint), GET client/website/{id}/ (settings),
 * GET avatar/... (a one-colour PNG), PUT/GET upload/... (the bucket).
 * Socket.IO v5 over Engine.IO v4, WebSocket transport.
 */
package server.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class ChatServer {

    /** The setting SettingsLoader reads for the settings host. */
    public static final String SETTINGS_URL_PROPERTY = "crisp.settings.url";
    /** The setting AvatarLoader reads for the image host. */
    public static final String IMAGE_URL_PROPERTY = "crisp.image.url";

    private static final int PING_INTERVAL_MS = 25000;
    private static final int PING_TIMEOUT_MS = 20000;
    private static final int SIZE_LIMIT = 20 * 1000 * 1000;
    private static ChatServer shared;

    private final MockWebServer server = new MockWebServer();
    private final ScheduledExecutorService pings = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "chat-stand-in-pings");
        t.setDaemon(true);
        return t;
    });
    private final String websiteName;
    private final String operatorId = UUID.randomUUID().toString();
    private final String operatorName;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> fileTypes = new ConcurrentHashMap<>();
    private String base;
    private volatile boolean operatorAvailable = true;

    private ChatServer(String websiteName, String operatorName) {
        this.websiteName = websiteName;
        this.operatorName = operatorName;
    }

    /**
     * The stand-in of this process, started on a free loopback port on first use; the chat's host
     * settings point at it from then on.
     */
    public static synchronized ChatServer shared() {
        if (shared == null) {
            ChatServer s = new ChatServer("Support", "Operator");
            s.start();
            System.setProperty(SETTINGS_URL_PROPERTY, s.base + "client/website/");
            System.setProperty(IMAGE_URL_PROPERTY, s.base);
            shared = s;
        }
        return shared;
    }

    private void start() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return route(request);
            }
        });
        try {
            server.start(InetAddress.getLoopbackAddress(), 0);
        } catch (IOException e) {
            throw new IllegalStateException("chat stand-in could not listen", e);
        }
        base = "http://" + server.getHostName() + ":" + server.getPort() + "/";
    }

    public String getWebsiteName() {
        return websiteName;
    }

    /** The operator writes to every visitor connected now; returns how many got the message. */
    public int sendOperatorMessage(String text) {
        int sent = 0;
        for (Session session : sessions.values()) {
            JsonObject message = new JsonObject();
            long now = System.currentTimeMillis();
            message.addProperty("fingerprint", now * 1000 + session.messages.size());
            message.addProperty("session_id", session.id);
            message.addProperty("from", "operator");
            message.addProperty("is_me", false);
            message.addProperty("origin", "chat");
            message.addProperty("type", "text");
            message.addProperty("content", text);
            message.addProperty("timestamp", now);
            message.addProperty("read", false);
            message.add("user", operator());
            synchronized (session) {
                session.messages.add(message);
                for (WebSocket socket : session.sockets) {
                    emit(socket, "message:received", message);
                    sent++;
                }
            }
        }
        return sent;
    }

    /** The operator comes or goes; every connected visitor is told. */
    public void setOperatorAvailable(boolean available) {
        operatorAvailable = available;
        JsonObject packet = new JsonObject();
        packet.addProperty("available", available);
        for (Session session : sessions.values()) {
            synchronized (session) {
                for (WebSocket socket : session.sockets) {
                    emit(socket, "website:users:available", packet);
                }
            }
        }
    }

    //
    // HTTP
    //

    private MockResponse route(RecordedRequest request) {
        String path = request.getRequestUrl() != null ? request.getRequestUrl().encodedPath() : "/";
        String method = request.getMethod();
        if (path.startsWith("/socket.io/")) {
            return new MockResponse().withWebSocketUpgrade(new EngineSocket());
        }
        if ("GET".equals(method) && path.matches("/client/website/[^/]+/prelude/")) {
            return json(prelude());
        }
        if ("GET".equals(method) && path.matches("/client/website/[^/]+/")) {
            return json(settings(path.split("/")[3]));
        }
        if ("GET".equals(method) && path.startsWith("/avatar/")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(avatarPng()));
        }
        if (path.startsWith("/upload/")) {
            if ("PUT".equals(method)) {
                if (!signature(path).equals(request.getRequestUrl().queryParameter("signature"))) {
                    return new MockResponse().setResponseCode(403);
                }
                files.put(path, request.getBody().readByteArray());
                String type = request.getHeader("Content-Type");
                fileTypes.put(path, type != null ? type : "application/octet-stream");
                return new MockResponse().setResponseCode(200);
            }
            byte[] file = files.get(path);
            return file == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setHeader("Content-Type", fileTypes.get(path)).setBody(new Buffer().write(file));
        }
        return new MockResponse().setResponseCode(404);
    }

    private static MockResponse json(JsonObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private JsonObject prelude() {
        JsonObject urls = new JsonObject();
        urls.addProperty("client", base);
        urls.addProperty("stream", base);
        JsonObject endpoints = new JsonObject();
        endpoints.add("socket", urls);
        JsonObject prelude = new JsonObject();
        prelude.addProperty("buster", System.currentTimeMillis());
        prelude.addProperty("socket", true);
        prelude.add("endpoints", endpoints);
        return prelude;
    }

    private JsonObject settings(String websiteId) {
        JsonObject channels = new JsonObject();
        channels.addProperty("email", "support@" + websiteId + ".localhost");
        JsonArray operators = new JsonArray();
        operators.add(operator());
        JsonObject settings = new JsonObject();
        settings.addProperty("website", websiteName);
        settings.addProperty("domain", websiteId + ".localhost");
        settings.addProperty("mailer", "mailer.localhost");
        settings.addProperty("online", operatorAvailable);
        settings.add("operators", operators);
        settings.add("settings", new JsonObject());
        settings.add("channels", channels);
        settings.addProperty("trial", false);
        return settings;
    }

    private JsonObject operator() {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", operatorId);
        user.addProperty("nickname", operatorName);
        return user;
    }

    private String signature(String path) {
        return Integer.toHexString((path + operatorId).hashCode());
    }

    /** A small PNG of one colour, the avatar of the website and of its operator. */
    private static byte[] avatarPng() {
        int size = 8;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(0xFB);
                raw.write(0x8C);
                raw.write(0x00);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[1024];
        int length = deflater.deflate(buffer);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n' });
        chunk(png, "IHDR", new byte[] { 0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0 });
        byte[] data = new byte[length];
        System.arraycopy(buffer, 0, data, 0, length);
        chunk(png, "IDAT", data);
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.writeBytes(name);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    //
    // Socket.IO
    //

    private static void emit(WebSocket socket, String event, JsonElement data) {
        JsonArray packet = new JsonArray();
        packet.add(event);
        packet.add(data);
        socket.send("42" + packet);
    }

    private final class EngineSocket extends WebSocketListener {

        private final String sid = UUID.randomUUID().toString();
        private Session session;
        private java.util.concurrent.ScheduledFuture<?> pinging;

        @Override
        public void onOpen(WebSocket socket, Response response) {
            JsonObject handshake = new JsonObject();
            handshake.addProperty("sid", sid);
            handshake.add("upgrades", new JsonArray());
            handshake.addProperty("pingInterval", PING_INTERVAL_MS);
            handshake.addProperty("pingTimeout", PING_TIMEOUT_MS);
            handshake.addProperty("maxPayload", 1000000);
            socket.send("0" + handshake);
            // This stub sends a ping every 25 seconds but ignores the client's "3" pong and never
            // closes a silent socket once pingTimeout has passed, unlike an Engine.IO v4 server,
            // which drops the connection when no pong arrives in time.
            pinging = pings.scheduleAtFixedRate(() -> socket.send("2"), PING_INTERVAL_MS, PING_INTERVAL_MS, TimeUnit.MILLISECONDS);
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            if (text.startsWith("40")) {
                JsonObject connected = new JsonObject();
                connected.addProperty("sid", sid);
                socket.send("40" + connected);
            } else if (text.startsWith("42")) {
                JsonArray packet = JsonParser.parseString(text.substring(2)).getAsJsonArray();
                JsonObject data = packet.size() > 1 && packet.get(1).isJsonObject() ? packet.get(1).getAsJsonObject() : new JsonObject();
                onEvent(socket, packet.get(0).getAsString(), data);
            } else if (text.startsWith("41")) {
                socket.close(1000, null);
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
            leave(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            leave(socket);
        }

        private void leave(WebSocket socket) {
            if (pinging != null) pinging.cancel(false);
            Session s = session;
            if (s != null) {
                synchronized (s) {
                    s.sockets.remove(socket);
                }
            }
        }

        private void onEvent(WebSocket socket, String event, JsonObject data) {
            switch (event) {
                case "session:create": {
                    Session created = new Session(UUID.randomUUID().toString());
                    sessions.put(created.id, created);
                    JsonObject answer = new JsonObject();
                    answer.addProperty("session_id", created.id);
                    emit(socket, "session:created", answer);
                    break;
                }
                case "session:join": {
                    String id = data.has("session_id") && !data.get("session_id").isJsonNull() ? data.get("session_id").getAsString() : "";
                    Session joined = sessions.get(id);
                    if (joined == null) {
                        JsonObject error = new JsonObject();
                        error.addProperty("error", "session_not_found");
                        emit(socket, "session:error", error);
                        break;
                    }
                    session = joined;
                    synchronized (joined) {
                        joined.sockets.add(socket);
                        emit(socket, "session:joined", joined.toJoined(operatorAvailable));
                    }
                    break;
                }
                case "message:send":
                    onMessage(socket, data);
                    break;
                case "bucket:url:upload:generate":
                    onUploadRequest(socket, data);
                    break;
                case "storage:sync:update":
                    onStorageUpdate(data);
                    break;
                case "session:set_data":
                    if (session != null && data.has("data")) {
                        synchronized (session) {
                            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("data").entrySet()) {
                                session.data.add(e.getKey(), e.getValue());
                            }
                        }
                    }
                    break;
                case "session:set_email":
                case "session:set_nickname":
                case "session:set_phone":
                case "session:set_avatar":
                case "session:set_company":
                case "session:set_segments":
                    if (session != null) {
                        synchronized (session) {
                            for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                                session.profile.add(e.getKey(), e.getValue());
                            }
                        }
                    }
                    break;
                default:
                    // Heartbeats, composing previews and acknowledgements need no answer.
                    break;
            }
        }

        private void onMessage(WebSocket socket, JsonObject data) {
            if (session == null) {
                JsonObject error = new JsonObject();
                error.addProperty("error", "session_not_joined");
                emit(socket, "session:error", error);
                return;
            }
            JsonObject message = data.deepCopy();
            message.remove("signature");
            message.addProperty("session_id", session.id);
            message.addProperty("from", "user");
            message.addProperty("is_me", true);
            message.addProperty("read", false);
            synchronized (session) {
                session.messages.add(message);
            }
            emit(socket, "message:sent", message);
        }

        private void onUploadRequest(WebSocket socket, JsonObject data) {
            if (session == null) return;
            String id = data.get("id").getAsString();
            JsonObject file = data.getAsJsonObject("file");
            String name = file.get("name").getAsString().replaceAll("[^A-Za-z0-9._-]", "_");
            String path = "/upload/" + session.id + "/" + id + "/" + name;
            JsonObject urls = new JsonObject();
            urls.addProperty("resource", base + path.substring(1));
            urls.addProperty("signed", base + path.substring(1) + "?signature=" + signature(path));
            JsonObject policy = new JsonObject();
            policy.addProperty("size_limit", SIZE_LIMIT);
            JsonObject answer = new JsonObject();
            answer.addProperty("from", data.has("from") ? data.get("from").getAsString() : "visitor");
            answer.addProperty("type", file.get("type").getAsString());
            answer.addProperty("id", id);
            answer.addProperty("identifier", session.id);
            answer.add("policy", policy);
            answer.add("url", urls);
            emit(socket, "bucket:url:upload:generated", answer);
        }

        private void onStorageUpdate(JsonObject data) {
            if (session == null || !data.has("type")) return;
            synchronized (session) {
                if ("state".equals(data.get("type").getAsString()) && data.get("data").isJsonObject()) {
                    session.state = data.getAsJsonObject("data");
                }
            }
        }
    }

    private static final class Session {
        final String id;
        final List<JsonObject> messages = new ArrayList<>();
        final List<WebSocket> sockets = new ArrayList<>();
        final JsonObject data = new JsonObject();
        final JsonObject profile = new JsonObject();
        JsonObject state = initialState();

        Session(String id) {
            this.id = id;
        }

        private static JsonObject initialState() {
            JsonObject alert = new JsonObject();
            alert.addProperty("warn_reply", "hide");
            alert.addProperty("wait_reply", "hide");
            alert.addProperty("new_messages", "hide");
            alert.addProperty("email_invalid", "hide");
            JsonObject intent = new JsonObject();
            intent.addProperty("identity", false);
            intent.addProperty("game", false);
            JsonObject state = new JsonObject();
            state.add("alert", alert);
            state.add("intent", intent);
            return state;
        }

        JsonObject toJoined(boolean usersAvailable) {
            JsonArray stored = new JsonArray();
            for (JsonObject message : messages) stored.add(message);
            JsonObject storage = new JsonObject();
            storage.add("message", stored);
            storage.add("state", state);
            JsonObject sync = new JsonObject();
            sync.add("messages", new JsonArray());
            JsonObject status = new JsonObject();
            status.addProperty("health", "healthy");
            status.addProperty("since", System.currentTimeMillis());
            JsonObject metrics = new JsonObject();
            metrics.addProperty("mean", 0);
            metrics.addProperty("count", 0);
            JsonObject joined = new JsonObject();
            joined.addProperty("session_id", id);
            joined.addProperty("session_hash", Integer.toHexString(id.hashCode()));
            joined.addProperty("buster", System.currentTimeMillis());
            joined.addProperty("initiated", !messages.isEmpty());
            joined.addProperty("socket", true);
            joined.add("data", data);
            joined.addProperty("users_available", usersAvailable);
            joined.addProperty("count_operators", 1);
            joined.add("active_operators", new JsonArray());
            joined.add("status", status);
            joined.add("response_metrics", metrics);
            joined.add("storage", storage);
            joined.add("sync", sync);
            return joined;
        }
    }
}
