/*
 * Gives the chat a lazily built shared OkHttpClient, the configured website id, and a check for an
 * active network with internet access. register installs at most one default-network callback,
 * which forwards availability changes to the registered listeners, then opens the chat through
 * WebsiteHandle. unregister removes that callback and closes the chat, so the two calls are meant
 * to be paired.
 */
package im.crisp.client.internal.upload;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

import im.crisp.client.Crisp;
import im.crisp.client.internal.errors.ConfigurationException;
import im.crisp.client.internal.tasks.WebsiteHandle;

import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

/**
 * Network state of the chat while its screen is visible, and the shared HTTP client. Registering
 * opens the chat connection, unregistering closes it.
 */
public final class Connectivity {

    /**
     * Copy-on-write, so the system network callback can iterate a snapshot while listeners are
     * added or removed on other threads; addIfAbsent keeps each listener once.
     */
    private static final CopyOnWriteArrayList<ConnectivityListener> listeners = new CopyOnWriteArrayList<>();
    private static OkHttpClient httpClient;
    private static ConnectivityManager.NetworkCallback networkCallback;

    private Connectivity() {
    }

    /**
     * Synchronized so that concurrent first calls still build a single client.
     */
    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }

    @NonNull
    public static String getWebsiteId() throws ConfigurationException {
        String websiteId = Crisp.getWebsiteId();
        if (websiteId == null) {
            throw new ConfigurationException("Crisp.configure was not called");
        }
        return websiteId;
    }

    public static boolean isConnected(@NonNull Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        // No capabilities for the active network, as when offline, counts as not connected.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static void addListener(@NonNull ConnectivityListener listener) {
        listeners.addIfAbsent(listener);
    }

    public static void removeListener(@NonNull ConnectivityListener listener) {
        listeners.remove(listener);
    }

    public static void register(@NonNull Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A second register without unregister keeps the existing callback, but still opens the
        // chat again below.
        if (manager != null && networkCallback == null) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    for (ConnectivityListener listener : listeners) listener.onNetworkAvailable();
                }

                @Override
                public void onLost(@NonNull Network network) {
                    for (ConnectivityListener listener : listeners) listener.onNetworkLost();
                }
            };
            manager.registerDefaultNetworkCallback(networkCallback);
        }
        WebsiteHandle.open();
    }

    public static void unregister(@NonNull Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null && networkCallback != null) {
            manager.unregisterNetworkCallback(networkCallback);
        }
        // Cleared even when no manager was found, so the next register installs a fresh callback.
        networkCallback = null;
        WebsiteHandle.close();
    }

    public interface ConnectivityListener {

        void onNetworkAvailable();

        void onNetworkLost();
    }
}
