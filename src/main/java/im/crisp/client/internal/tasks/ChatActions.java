/*
 * Runs the chat connection as one shared instance. connect opens a Socket.IO WebSocket to the
 * website's endpoint, then creates or rejoins the session, and registers handlers that parse each
 * server event on the socket thread and handle it on the main thread. The handlers store state in
 * ChatManager and then notify every registered ChatEventListener. Outgoing visitor packets go
 * through send(), which holds them in VisitorActions until the session is joined; once joined, a
 * heartbeat repeats every 30 seconds until the connection drops or is closed.
 */
package im.crisp.client.internal.tasks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import im.crisp.client.ChatActivity;
import im.crisp.client.Crisp;
import im.crisp.client.data.Company;
import im.crisp.client.data.SessionEvent;
import im.crisp.client.internal.base.BasePacket;
import im.crisp.client.internal.channel.ChatMessage;
import im.crisp.client.internal.channel.WidgetSettings;
import im.crisp.client.internal.data.Attachment;
import im.crisp.client.internal.data.QuickReply;
import im.crisp.client.internal.data.Resource;
import im.crisp.client.internal.event.ComposeSendRequest;
import im.crisp.client.internal.event.HeartbeatRequest;
import im.crisp.client.internal.event.MessageSend;
import im.crisp.client.internal.event.MessageUpdate;
import im.crisp.client.internal.event.SessionAvatar;
import im.crisp.client.internal.event.SessionCompany;
import im.crisp.client.internal.event.SessionCreate;
import im.crisp.client.internal.event.SessionData;
import im.crisp.client.internal.event.SessionEmail;
import im.crisp.client.internal.event.SessionEvents;
import im.crisp.client.internal.event.SessionJoin;
import im.crisp.client.internal.event.SessionNickname;
import im.crisp.client.internal.event.SessionPhone;
import im.crisp.client.internal.event.SessionSegments;
import im.crisp.client.internal.event.UploadUrlRequest;
import im.crisp.client.internal.exception.ChatProtocolException;
import im.crisp.client.internal.image.ChatManager;
import im.crisp.client.internal.packet.AnimationListPacket;
import im.crisp.client.internal.packet.ArticleSearchPacket;
import im.crisp.client.internal.packet.ArticleSuggestPacket;
import im.crisp.client.internal.packet.MessageReceivedPacket;
import im.crisp.client.internal.packet.MessageSentPacket;
import im.crisp.client.internal.packet.SessionCreatedPacket;
import im.crisp.client.internal.packet.SessionErrorPacket;
import im.crisp.client.internal.packet.SessionJoined;
import im.crisp.client.internal.packet.UploadBucketPacket;
import im.crisp.client.internal.packet.UsersAvailable;
import im.crisp.client.internal.packet.WebsiteSettings;
import im.crisp.client.internal.ui.Smiley;
import im.crisp.client.internal.upload.Connectivity;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.engineio.client.transports.WebSocket;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * The chat's actions and its socket: opens the session on the chat server, sends what the user
 * does, and hands every packet received to the registered listeners.
 */
public final class ChatActions {

    private static final String TAG = "CrispChatActions";
    /**
     * Delay between heartbeats, in milliseconds; the first heartbeat follows the join by the same
     * delay.
     */
    private static final long HEARTBEAT_MS = 30000;
    private static ChatActions instance;

    /**
     * Copy-on-write, so a listener may add or remove listeners while an event is being delivered
     * without breaking the loop; addIfAbsent keeps each listener in the list once.
     */
    private final CopyOnWriteArrayList<ChatEventListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Socket callbacks run off the main thread; this handler posts their work to the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Collects the packets send() defers while not joined; onSessionJoined posts a Task over it.
     */
    private final VisitorActions visitorActions = new VisitorActions();
    private Socket socket;
    private WebsiteHandle handler;
    /**
     * Set when a session:joined packet is handled and cleared on every disconnect; it gates
     * send(), requestUpload and the heartbeat.
     */
    private boolean joined;

    @NonNull
    public static synchronized ChatActions getInstance() {
        if (instance == null) {
            instance = new ChatActions();
        }
        return instance;
    }

    public void addListener(@NonNull ChatEventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(@NonNull ChatEventListener listener) {
        listeners.remove(listener);
    }

    //
    // Connection
    //

    synchronized void connect(@NonNull WebsiteHandle handler) {
        // With the same handler and an open socket there is nothing to do; otherwise the old
        // socket is torn down first, which also clears joined.
        if (socket != null && this.handler == handler) return;
        disconnect();
        this.handler = handler;
        WebsiteSettings settings = handler.getSettings();
        // Listeners see the settings before the socket connects.
        for (ChatEventListener l : listeners) l.onWebsiteSettingsUpdated(settings);

        // WebSocket transport only, and forceNew so that this socket gets its own manager instead
        // of one cached for the same address.
        IO.Options options = IO.Options.builder()
                .setTransports(new String[] { WebSocket.NAME })
                .setForceNew(true)
                .build();
        // The same client object from Connectivity serves both as the HTTP call factory and as the
        // WebSocket factory.
        options.callFactory = Connectivity.getHttpClient();
        options.webSocketFactory = Connectivity.getHttpClient();
        final Socket s = IO.socket(java.net.URI.create(settings.getEndpoint().toString()), options);
        s.on(Socket.EVENT_CONNECT, args -> mainHandler.post(this::onConnected));
        s.on(Socket.EVENT_DISCONNECT, args -> mainHandler.post(this::onDisconnected));
        // Packets are parsed on the socket thread; each handler runs later on the main thread and
        // must accept a null packet, since packet() yields null for a missing or non-JSON
        // argument.
        s.on(SessionCreatedPacket.EVENT_NAME, args -> onMain(this::onSessionCreated, packet(args, SessionCreatedPacket.class)));
        s.on(SessionJoined.EVENT, args -> onMain(this::onSessionJoined, packet(args, SessionJoined.class)));
        s.on(SessionErrorPacket.EVENT_NAME, args -> onMain(this::onSessionError, packet(args, SessionErrorPacket.class)));
        s.on(MessageReceivedPacket.EVENT_NAME, args -> onMain(this::onMessageReceived, packet(args, MessageReceivedPacket.class)));
        s.on(MessageSentPacket.EVENT_NAME, args -> onMain(this::onMessageSent, packet(args, MessageSentPacket.class)));
        s.on(UploadBucketPacket.EVENT_NAME, args -> onMain(this::onUploadBucket, packet(args, UploadBucketPacket.class)));
        s.on(UsersAvailable.EVENT, args -> onMain(this::onUsersAvailable, packet(args, UsersAvailable.class)));
        // Set before connect(), so by the time the posted onConnected runs, send() finds the
        // socket.
        socket = s;
        s.connect();
    }

    synchronized void disconnect() {
        joined = false;
        if (socket != null) {
            // off() drops every handler before the disconnect, so a deliberate close never runs
            // onDisconnected, and listeners get no onSocketDisconnected from it.
            socket.off();
            socket.disconnect();
            socket = null;
        }
        ConnectionStatus.setConnected(false);
    }

    /**
     * Runs on the caller's thread; from onSessionError that is the main thread.
     */
    void dispatchError(@NonNull Throwable error) {
        Log.w(TAG, "Chat error", error);
        for (ChatEventListener l : listeners) l.onError(error);
    }

    /** Socket events reach the listeners on the main thread, where the screens take them. */
    private <T> void onMain(java.util.function.Consumer<T> handler, T packet) {
        mainHandler.post(() -> handler.accept(packet));
    }

    private static <T> T packet(Object[] args, Class<T> kind) {
        // BasePacket.fromJson builds the typed packet from the first argument only.
        return args.length > 0 && args[0] instanceof JSONObject ? BasePacket.fromJson((JSONObject) args[0], kind) : null;
    }

    /**
     * Creates a session when none is stored, passing the handler's token ID or null; otherwise it
     * rejoins the stored one. Both packets go out before joined is set, because send() lets
     * opening packets through.
     */
    private void onConnected() {
        ConnectionStatus.setConnected(true);
        for (ChatEventListener l : listeners) l.onSocketConnected();
        String sessionId = ChatManager.getInstance().getSessionId();
        WebsiteHandle h = handler;
        if (sessionId == null) {
            send(new SessionCreate(h != null ? h.getTokenId() : null));
        } else {
            send(new SessionJoin(sessionId));
        }
    }

    private void onDisconnected() {
        // An unplanned drop clears joined, which stops the heartbeat chain and makes send() queue
        // visitor packets again.
        joined = false;
        ConnectionStatus.setConnected(false);
        for (ChatEventListener l : listeners) l.onSocketDisconnected();
    }

    private void onSessionCreated(SessionCreatedPacket packet) {
        // The ID is stored first, so a reconnect before the join finishes rejoins this session
        // instead of creating another.
        if (packet == null || packet.getSessionId() == null) return;
        ChatManager.getInstance().setSessionId(packet.getSessionId());
        send(new SessionJoin(packet.getSessionId()));
    }

    /**
     * joined is set before listeners hear of the join, so anything they send goes straight out.
     * Pending user data, the deferred visitor packets and the first heartbeat are posted
     * afterwards, in that order, and run after these listeners on the main thread.
     */
    private void onSessionJoined(SessionJoined session) {
        if (session == null) return;
        ChatManager.getInstance().setSession(session);
        session.updateAvailability();
        joined = true;
        for (ChatEventListener l : listeners) l.onSessionJoined(session);
        mainHandler.post(Crisp::applyPendingUserData);
        mainHandler.post(new Task(visitorActions, 3));
        mainHandler.postDelayed(new Task(this, 1), HEARTBEAT_MS);
    }

    private void onSessionError(SessionErrorPacket packet) {
        String error = packet != null ? packet.getError() : null;
        // A null packet still reports an error, with a null message. The Task on this instance is
        // the continue action the finish dialog can run.
        dispatchError(new ChatProtocolException(error, new Task(this, 0)));
    }

    private void onMessageReceived(MessageReceivedPacket packet) {
        if (packet == null) return;
        ChatMessage message = packet.toMessage();
        ChatManager.getInstance().putMessage(message);
        for (ChatEventListener l : listeners) l.onMessageReceived(message);
    }

    private void onMessageSent(MessageSentPacket packet) {
        if (packet == null) return;
        ChatMessage message = packet.toMessage();
        // The server's copy is marked sent and, if it equals the pending one that sendMessage
        // stored, replaces it.
        message.setSent(true);
        ChatManager.getInstance().putMessage(message);
        for (ChatEventListener l : listeners) l.onMessageSent(message);
    }

    private void onUploadBucket(UploadBucketPacket packet) {
        if (packet == null) return;
        for (ChatEventListener l : listeners) l.onUploadBucketReceived(packet);
    }

    private void onUsersAvailable(UsersAvailable packet) {
        SessionJoined session = ChatManager.getInstance().getSession();
        // Ignored when no session is joined; otherwise listeners get onSessionJoined again so they
        // can refresh availability.
        if (packet == null || session == null) return;
        session.setUsersAvailable(packet.isAvailable());
        for (ChatEventListener l : listeners) l.onSessionJoined(session);
    }

    /**
     * Sends the packet once the session is joined; before that the visitor's packets wait and go
     * out as it is joined. False when the chat is not open.
     */
    private boolean send(@NonNull BasePacket packet) {
        // False only with no socket; a queued packet also returns true. For example, while the
        // socket is open, a SessionEmail sent before the join goes to visitorActions and returns
        // true, while SessionCreate is emitted even though joined is false.
        Socket s = socket;
        if (s == null) return false;
        boolean opening = packet instanceof SessionCreate || packet instanceof SessionJoin;
        if (!opening && !joined) {
            visitorActions.add(packet);
            return true;
        }
        s.emit(packet.getEventName(), packet.toJson());
        return true;
    }

    /**
     * Follows the same rules as send, including deferral before the join, and drops the result.
     */
    void resend(@NonNull BasePacket packet) {
        send(packet);
    }

    //
    // Visitor actions
    //

    /** Shows the message at once as pending; the server's message:sent marks it sent. */
    public void sendMessage(@NonNull ChatMessage message) {
        // Stored and shown as pending before sending; when no socket is open the message stays
        // stored as pending and the false result is dropped.
        ChatManager.getInstance().putMessage(message);
        for (ChatEventListener l : listeners) l.onMessageUpdated(message);
        send(MessageSend.fromMessage(message, Crisp.getWebsiteId()));
    }

    /**
     * composing true sends START and false sends STOP, with the excerpt either way.
     */
    public void sendComposing(String excerpt, boolean composing) {
        send(new ComposeSendRequest(excerpt, composing ? ComposeSendRequest.ComposeType.START : ComposeSendRequest.ComposeType.STOP));
    }

    /** Asks the server for an upload URL; false when another upload is pending or the chat is closed. */
    public boolean requestUpload(@NonNull UploadUrlRequest request) {
        ChatManager cm = ChatManager.getInstance();
        // Only one upload at a time: a stored request blocks new ones until clearUploadRequest.
        // The request is stored before it is sent.
        if (cm.getUploadRequest() != null || !joined) return false;
        cm.setUploadRequest(request);
        return send(request);
    }

    public void sendFieldMessage(long fingerprint, @NonNull QuickReply field) {
        // Updates the local copy when found and always sends the update.
        updateFieldMessage(fingerprint, field, true);
    }

    public void updateFieldMessage(long fingerprint, @NonNull QuickReply field, boolean send) {
        // The local copy changes only if the fingerprint is found, but with send true the update
        // goes to the server either way.
        ChatMessage message = ChatManager.getInstance().findMessage(fingerprint);
        if (message != null) {
            message.setContent(field);
            ChatManager.getInstance().putMessage(message);
            for (ChatEventListener l : listeners) l.onMessageUpdated(message);
        }
        if (send) {
            send(new MessageUpdate(fingerprint, field));
        }
    }

    public void toggleSmileys(boolean visible) {
        // Interface-only events like this reach the listeners directly and never touch the socket.
        for (ChatEventListener l : listeners) l.onMediaSelectionToggled(visible);
    }

    public void pickSmiley(@NonNull Smiley smiley) {
        for (ChatEventListener l : listeners) l.onSmileyPicked(smiley);
    }

    public void openAttachment(@NonNull Attachment attachment) {
        for (ChatEventListener l : listeners) l.onAttachmentOpened(attachment);
    }

    public void closeGallery() {
        for (ChatEventListener l : listeners) l.onGalleryClosed();
    }

    public void promptContactMethod(@NonNull WidgetSettings.ContactMethod method) {
        // The method is delivered before the prompt request, so a screen knows which contact to
        // ask for when it shows the prompt.
        for (ChatEventListener l : listeners) l.onContactMethodChanged(method);
        for (ChatEventListener l : listeners) l.onContactPromptRequested();
    }

    public void promptEmailUpdate() {
        promptContactMethod(WidgetSettings.ContactMethod.EMAIL);
    }

    public void openChat() {
        Context context = Crisp.getContext();
        if (context == null) return;
        // NEW_TASK lets a context that is not an activity start the activity; SINGLE_TOP reuses
        // the chat screen when it is already on top.
        context.startActivity(new Intent(context, ChatActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    public void openHelpdesk() {
        Context context = Crisp.getContext();
        WebsiteSettings settings = ChatManager.getInstance().getWebsiteSettings();
        // Does nothing without a context, loaded settings, or a helpdesk channel.
        if (context == null || settings == null || !settings.channels.hasHelpdesk()) return;
        Uri uri = settings.channels.getHelpdeskLink().getUri();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    //
    // Session data
    //

    public boolean setSessionBool(@NonNull String key, boolean value) {
        // Each single-value setter wraps its pair in a one-entry map and leaves the other two maps
        // null.
        HashMap<String, Boolean> data = new HashMap<>();
        data.put(key, value);
        return setSessionData(data, null, null);
    }

    public boolean setSessionInt(@NonNull String key, int value) {
        HashMap<String, Integer> data = new HashMap<>();
        data.put(key, value);
        return setSessionData(null, data, null);
    }

    public boolean setSessionString(@NonNull String key, @NonNull String value) {
        HashMap<String, String> data = new HashMap<>();
        data.put(key, value);
        return setSessionData(null, null, data);
    }

    public boolean setSessionData(HashMap<String, Boolean> boolData, HashMap<String, Integer> intData, HashMap<String, String> stringData) {
        SessionJoined session = ChatManager.getInstance().getSession();
        // Needs a session object and a socket; the merged data returned by session.mergeData is
        // what gets sent.
        if (session == null || socket == null) return false;
        JsonObject data = session.mergeData(boolData, intData, stringData);
        return send(new SessionData(data));
    }

    public boolean setSessionSegments(@NonNull List<String> segments) {
        SessionJoined session = ChatManager.getInstance().getSession();
        // The segments are set on the local session before the packet is sent or queued.
        if (session == null || socket == null) return false;
        session.setSegments(segments);
        return send(new SessionSegments(segments));
    }

    public boolean pushSessionEvents(@NonNull List<SessionEvent> events) {
        // The events are copied into a new list before the packet is built.
        return send(new SessionEvents(new ArrayList<>(events)));
    }

    public boolean setUserAvatar(@NonNull URL avatar) {
        return send(new SessionAvatar(avatar));
    }

    public boolean setUserCompany(@NonNull Company company) {
        SessionJoined session = ChatManager.getInstance().getSession();
        // The local session is updated when one exists; the packet is sent or queued regardless.
        if (session != null) session.setCompany(company);
        return send(new SessionCompany(company));
    }

    public boolean setUserEmail(@NonNull String email) {
        SessionJoined session = ChatManager.getInstance().getSession();
        if (session != null) session.setEmail(email);
        return send(new SessionEmail(email));
    }

    public boolean setUserNickname(@NonNull String nickname) {
        SessionJoined session = ChatManager.getInstance().getSession();
        if (session != null) session.setName(nickname);
        return send(new SessionNickname(nickname));
    }

    public boolean setUserPhone(@NonNull String phone) {
        // Unlike the e-mail and the nickname, the phone is not copied into the local session.
        return send(new SessionPhone(phone));
    }

    /** Heartbeat of the joined session, repeated while it stays joined. */
    public static void pollAsyncCommand(@NonNull ChatActions actions) {
        // Once joined turns false, the chain stops rescheduling itself.
        if (!actions.joined) return;
        actions.send(new HeartbeatRequest());
        actions.mainHandler.postDelayed(new Task(actions, 1), HEARTBEAT_MS);
    }

    public static final class Callbacks {

        private Callbacks() {
        }

        /** Continues after a session error with a new session. */
        public static void resetSession(@NonNull ChatActions actions) {
            // Clears the stored session and ID but keeps the website settings. The handler is read
            // before disconnecting. Disconnecting first matters, because connect() returns early
            // while a socket is open with the same handler. The reconnect then finds no session ID
            // and sends SessionCreate.
            ChatManager.getInstance().clearSession();
            WebsiteHandle h = actions.handler;
            actions.disconnect();
            if (h != null && WebsiteHandle.isActive()) {
                actions.connect(h);
            }
        }
    }

    /** What the chat tells its screens: each event defaults to nothing, a screen overrides the ones it shows. */
    public interface ChatEventListener {

        default void onSessionJoined(@NonNull SessionJoined data) {
        }

        default void onWebsiteSettingsUpdated(@NonNull WebsiteSettings data) {
        }

        default void onMessageReceived(@NonNull ChatMessage data) {
        }

        default void onMessageSent(@NonNull ChatMessage data) {
        }

        default void onMediaSelectionToggled(boolean visible) {
        }

        default void onResourcePicked(Resource data) {
        }

        default void onMessageUpdated(@NonNull ChatMessage data) {
        }

        default void onUploadBucketReceived(@NonNull UploadBucketPacket data) {
        }

        default void onSocketConnected() {
        }

        default void onAttachmentOpened(@NonNull Attachment data) {
        }

        default void onMessageIdsReceived(@NonNull List<Long> data) {
        }

        default void onAnimationListReceived(@NonNull AnimationListPacket packet) {
        }

        default void onArticleSearchReceived(@NonNull ArticleSearchPacket data) {
        }

        default void onArticleSuggestReceived(@NonNull ArticleSuggestPacket data) {
        }

        default void onContactPromptRequested() {
        }

        default void onGalleryClosed() {
        }

        default void onContactMethodChanged(WidgetSettings.ContactMethod method) {
        }

        default void onMessageRemoved(@NonNull ChatMessage data) {
        }

        default void onError(@NonNull Throwable data) {
        }

        default void onMessageRead(@NonNull ChatMessage data) {
        }

        default void onSocketDisconnected() {
        }

        default void onSmileyPicked(Smiley smiley) {
        }

        default void onMessageDelivered(@NonNull ChatMessage packet) {
        }
    }
}
