package im.crisp.client.internal.tasks;

import androidx.annotation.NonNull;

import im.crisp.client.internal.image.ChatManager;
import im.crisp.client.internal.packet.WebsiteSettings;
import im.crisp.client.internal.settings.SettingsLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's connection handle for the configured website: made from the loaded website settings
 * and shared while the website stays the same. The chat is active from the moment its screen
 * opens it until it closes it; while active, configuration calls are deferred.
 */
public final class WebsiteHandle {

    private static WebsiteHandle instance;
    private static boolean active;
    private static boolean websiteChanged;
    private static boolean loading;
    private static final List<Callback> waiting = new ArrayList<>();

    @NonNull
    private final WebsiteSettings settings;
    private String tokenId;

    private WebsiteHandle(@NonNull WebsiteSettings settings) {
        this.settings = settings;
    }

    public static synchronized boolean isActive() {
        return active;
    }

    public static synchronized void setWebsiteChanged(boolean changed) {
        websiteChanged = changed;
    }

    /** Called as the chat screen becomes visible: loads the settings if needed, then connects. */
    public static void open() {
        synchronized (WebsiteHandle.class) {
            active = true;
        }
        requestInstance(new Callback() {
            @Override
            public void onSuccess(@NonNull WebsiteHandle handler) {
                if (isActive()) {
                    ChatActions.getInstance().connect(handler);
                }
            }

            @Override
            public void onError(@NonNull Throwable error) {
                ChatActions.getInstance().dispatchError(error);
            }
        });
    }

    /** Called as the chat screen stops being visible. */
    public static void close() {
        synchronized (WebsiteHandle.class) {
            active = false;
        }
        ChatActions.getInstance().disconnect();
    }

    /**
     * Gives the handle of the configured website, loading its settings first when there is none
     * yet or the website changed.
     */
    public static void requestInstance(@NonNull Callback callback) {
        synchronized (WebsiteHandle.class) {
            if (instance != null && !websiteChanged) {
                callback.onSuccess(instance);
                return;
            }
            waiting.add(callback);
            if (loading) return;
            loading = true;
            websiteChanged = false;
        }
        SettingsLoader.loadSettings(new SettingsLoader.SettingsCallback() {
            @Override
            public void onLoaded(WebsiteSettings settings) {
                ChatManager.getInstance().setWebsiteSettings(settings);
                List<Callback> callbacks;
                WebsiteHandle handler;
                synchronized (WebsiteHandle.class) {
                    handler = new WebsiteHandle(settings);
                    if (instance != null) handler.tokenId = instance.tokenId;
                    instance = handler;
                    loading = false;
                    callbacks = new ArrayList<>(waiting);
                    waiting.clear();
                }
                for (Callback c : callbacks) c.onSuccess(handler);
            }

            @Override
            public void onError(Throwable error) {
                List<Callback> callbacks;
                synchronized (WebsiteHandle.class) {
                    loading = false;
                    websiteChanged = true;
                    callbacks = new ArrayList<>(waiting);
                    waiting.clear();
                }
                for (Callback c : callbacks) c.onError(error);
            }
        });
    }

    @NonNull
    public WebsiteSettings getSettings() {
        return settings;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public interface Callback {

        void onSuccess(@NonNull WebsiteHandle handler);

        void onError(@NonNull Throwable error);
    }
}
