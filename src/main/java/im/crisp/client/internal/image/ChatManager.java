/*
 * Holds one shared chat state: the website settings, the session ID, the joined session, its
 * messages and a pending upload request. Each change that calls save() writes the whole object to
 * a file in the app's files directory. getInstance(Context) loads that file, or merges it into a
 * state created earlier without a context; the other getters and setters then read and change that
 * single instance. Messages are kept in arrival order and sorted by time only when read.
 */
package im.crisp.client.internal.image;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.internal.channel.ChatMessage;
import im.crisp.client.internal.event.UploadUrlRequest;
import im.crisp.client.internal.packet.SessionJoined;
import im.crisp.client.internal.packet.WebsiteSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat's state: website settings, the joined session, its messages and the pending upload.
 * It is kept in a file of the app (Java serialization, as the model classes provide) so that the
 * session survives a restart.
 */
public final class ChatManager implements Serializable {

    private static final String TAG = "CrispChatManager";
    private static final String FILE_NAME = "crisp_chat.ser";
    /**
     * The single shared state; both getInstance methods create it lazily under the class lock.
     */
    private static ChatManager instance;

    /**
     * Transient, so it is never written to the file; a state loaded from the file or made by
     * getInstance() has it null, and save() then does nothing until getInstance(Context) sets it.
     */
    private transient File file;
    private WebsiteSettings websiteSettings;
    private String sessionId;
    private SessionJoined session;
    private ArrayList<ChatMessage> messages = new ArrayList<>();
    private UploadUrlRequest uploadRequest;

    @NonNull
    public static synchronized ChatManager getInstance(@NonNull Context context) {
        if (instance == null) {
            File file = new File(context.getFilesDir(), FILE_NAME);
            instance = load(file);
            instance.file = file;
        } else if (instance.file == null) {
            File file = new File(context.getFilesDir(), FILE_NAME);
            ChatManager stored = load(file);
            if (instance.websiteSettings == null) instance.websiteSettings = stored.websiteSettings;
            if (instance.sessionId == null) instance.sessionId = stored.sessionId;
            if (instance.session == null) instance.session = stored.session;
            if (instance.messages.isEmpty() && stored.messages != null) instance.messages = stored.messages;
            instance.file = file;
        }
        return instance;
    }

    /** The state, or an empty one before {@link #getInstance(Context)} has run. */
    @NonNull
    public static synchronized ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    /**
     * A missing file, or one that fails to read or cast, yields an empty state rather than an
     * error, so an unreadable file simply starts the chat anew.
     */
    private static ChatManager load(File file) {
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (ChatManager) in.readObject();
            } catch (IOException | ClassNotFoundException | RuntimeException e) {
                Log.w(TAG, "Stored chat state unreadable, starting anew", e);
            }
        }
        return new ChatManager();
    }

    private synchronized void save() {
        if (file == null) return;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(this);
        } catch (IOException e) {
            Log.w(TAG, "Chat state not stored", e);
        }
    }

    @Nullable
    public WebsiteSettings getWebsiteSettings() {
        return websiteSettings;
    }

    @Nullable
    public WebsiteSettings getWebsite() {
        return websiteSettings;
    }

    public void setWebsiteSettings(@NonNull WebsiteSettings websiteSettings) {
        this.websiteSettings = websiteSettings;
        save();
    }

    @Nullable
    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(@NonNull String sessionId) {
        this.sessionId = sessionId;
        save();
    }

    @Nullable
    public SessionJoined getSession() {
        return session;
    }

    @Nullable
    public SessionJoined getSessionJoined() {
        return session;
    }

    /** The joined session replaces the messages with the ones its storage holds. */
    public synchronized void setSession(@NonNull SessionJoined session) {
        this.session = session;
        this.sessionId = session.getSessionId();
        List<ChatMessage> stored = session.getStorageItems();
        // The messages from the session's storage replace any held before; a null storage list
        // gives an empty one.
        messages = new ArrayList<>(stored != null ? ChatMessage.filterNulls(stored) : new ArrayList<>());
        // They came from the server, so each one is shown as sent, not pending.
        for (ChatMessage message : messages) {
            message.setSent(true);
        }
        save();
    }

    /** The messages in time order. */
    @NonNull
    public synchronized List<ChatMessage> getMessages() {
        // A sorted copy: the stored list keeps its insertion order, and callers may change the
        // copy freely.
        List<ChatMessage> sorted = new ArrayList<>(messages);
        sorted.sort(ChatManager::compareMessages);
        return sorted;
    }

    /** Orders messages by their time, the older first. */
    public static int compareMessages(@NonNull ChatMessage first, @NonNull ChatMessage second) {
        return first.getTimestamp().compareTo(second.getTimestamp());
    }

    /** Adds the message, or replaces the one with the same fingerprint. */
    public synchronized void putMessage(@NonNull ChatMessage message) {
        // indexOf goes through ChatMessage.equals, so whether a message is replaced depends on how
        // that method matches two messages.
        int index = messages.indexOf(message);
        if (index >= 0) {
            messages.set(index, message);
        } else {
            messages.add(message);
        }
        save();
    }

    @Nullable
    public synchronized ChatMessage findMessage(long fingerprint) {
        for (ChatMessage message : messages) {
            if (message.matchesFingerprint(fingerprint)) return message;
        }
        return null;
    }

    @Nullable
    public UploadUrlRequest getUploadRequest() {
        return uploadRequest;
    }

    /**
     * Unlike the other setters this does not save; the request reaches the file only when a later
     * change calls save().
     */
    public void setUploadRequest(@NonNull UploadUrlRequest request) {
        uploadRequest = request;
    }

    public void clearUploadRequest() {
        uploadRequest = null;
    }

    /** Stores where the file will be readable once uploaded; only for the pending request. */
    public boolean setUploadResource(@NonNull UploadUrlRequest request, @Nullable URL resourceUrl) {
        // Compared by identity: a request other than the pending one, even an equal one, is
        // refused, and so is a null URL.
        if (request != uploadRequest || resourceUrl == null) return false;
        request.setUrl(resourceUrl);
        return true;
    }

    /** Forgets the session and its messages; the website settings stay. */
    public synchronized void clearSession() {
        sessionId = null;
        session = null;
        messages = new ArrayList<>();
        uploadRequest = null;
        save();
    }
}
