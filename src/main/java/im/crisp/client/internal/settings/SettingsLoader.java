/*
 * Loads website settings through two chained asynchronous requests. The prelude must report the
 * socket as enabled and give a URL; only then are the settings fetched with the prelude's buster.
 * The website ID and that URL are stored into the WebsiteSettings before SettingsCallback receives
 * it, and HTTP, network, configuration and empty-body failures go to onError. The Retrofit service
 * uses a Gson converter and is cached in a static field after first use.
 */
package im.crisp.client.internal.settings;

import android.util.Log;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.google.gson.Gson;

import im.crisp.client.internal.channel.SocketConfig;
import im.crisp.client.internal.errors.CodedError;
import im.crisp.client.internal.errors.ConfigurationException;
import im.crisp.client.internal.errors.MessageError;
import im.crisp.client.internal.errors.ThrowableError;
import im.crisp.client.internal.json.GsonProvider;
import im.crisp.client.internal.upload.Connectivity;
import im.crisp.client.internal.packet.WebsiteSettings;
import im.crisp.client.internal.ui.DateUtils;

import java.net.URL;
import java.util.List;
import java.util.Objects;

public final class SettingsLoader {

    private static final String TAG                 = "CrispSettingsREST";
    /**
     * The crisp.settings.url system property, read once at class load, overrides the default base
     * URL.
     */
    private static final String BASE_URL            = System.getProperty("crisp.settings.url", "https://settings.crisp.chat/client/website/");
    private static SettingsApi  settingsApi;

    private static SettingsApi getApi() {
        if (settingsApi != null) {
            return settingsApi;
        }

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(BASE_URL);
        OkHttpClient client = Connectivity.getHttpClient();
        // A missing HTTP client throws NullPointerException out of getApi, and from there out of
        // the load methods, since they don't catch it.
        Objects.requireNonNull(client, "client == null");
        builder.client(client);
        Gson gson = GsonProvider.getGson();
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        // The converter uses the shared Gson from GsonProvider, so its custom adapters, such as
        // DateAdapter, apply when bodies are parsed into SocketConfig and WebsiteSettings.
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(converterFactory);
        settingsApi = (SettingsApi) builder.build().create(SettingsApi.class);

        return settingsApi;
    }

    /**
     * Load your website settings, starting with the prelude request.
     * @param callback Settings callback to call success callback upon success, or error callback upon an error.
     */
    public static void loadSettings(@NonNull final SettingsCallback callback) {
        try {
            // getWebsiteId can throw ConfigurationException, which is reported before any request
            // is sent.
            loadPrelude(Connectivity.getWebsiteId(), callback);
        } catch (ConfigurationException e) {
            callback.onError(e);
        }
    }

    /**
     * @param token Website ID.
     * @param socketTime Settings buster value.
     * @param websiteEndpoint Endpoint URL stored into the loaded settings.
     * @param callback Settings callback to be called (success or error).
     */
    public static void loadSettingsFromUrl(final String token, final long socketTime, final URL websiteEndpoint, final SettingsCallback callback) {
        // Skips the prelude, so the caller must supply the buster and endpoint that the prelude
        // would give.
        fetchSettings(token, socketTime, websiteEndpoint, callback);
    }

    private static void loadPrelude(final String token, final SettingsCallback callback) {
        Log.d(TAG, "Loading prelude.");

        // The prelude's buster is the String from DateUtils.getTimestamp(); the request runs
        // asynchronously and the method returns at once.
        getApi().getPrelude(token, DateUtils.getTimestamp()).enqueue(new Callback<SocketConfig>() {
            @Override
            public void onResponse(@NonNull Call<SocketConfig> call, @NonNull Response<SocketConfig> response) {
                URL websiteEndpoint;
                SocketConfig socketConfig;

                if (! response.isSuccessful()) {
                    callback.onError(new CodedError("Socket disabled"));
                } else if ((socketConfig = response.body()) != null && socketConfig.isSocketEnabled() && (websiteEndpoint = socketConfig.getUrl()) != null) {
                    // Started from inside the prelude callback, so on this path the settings
                    // request begins only after the prelude succeeds; the prelude's buster becomes
                    // the settings buster.
                    loadSettingsFromUrl(token, socketConfig.getBuster(), websiteEndpoint, callback);
                } else {
                    callback.onError(new CodedError("Socket disabled"));
                }
            }

            @Override
            public void onFailure(@NonNull Call<SocketConfig> call, @NonNull Throwable t) {
                callback.onError(new ThrowableError(t));
            }
        });
    }

    private static void fetchSettings(final String token, final long socketTime, @NonNull final URL websiteEndpoint, final SettingsCallback callback) {
        Log.d(TAG, "Loading settings.");

        getApi().getSettings(token, socketTime).enqueue(new Callback<WebsiteSettings>() {
            @Override
            public void onResponse(@NonNull Call<WebsiteSettings> call, @NonNull Response<WebsiteSettings> response) {
                WebsiteSettings settings;

                // A non-2xx status and an empty body both give the same Empty response error.
                if (! response.isSuccessful()) {
                    callback.onError(new MessageError("Empty response"));
                } else if ((settings = response.body()) != null) {
                    // The token and endpoint don't come from the response body, so they are set
                    // here before onLoaded hands the settings on.
                    settings.setToken(token);
                    settings.setEndpoint(websiteEndpoint);
                    callback.onLoaded(settings);
                } else {
                    callback.onError(new MessageError("Empty response"));
                }
            }

            @Override
            public void onFailure(@NonNull Call<WebsiteSettings> call, @NonNull Throwable t) {
                callback.onError(new ThrowableError(t));
            }
        });
    }

    public interface SettingsCallback {

        void onLoaded(WebsiteSettings settings);

        void onError(Throwable error);
    }
}
