/*
 * Fetches avatar images from the image service, either as a ready-made URL or as a decoded Bitmap
 * delivered through AvatarCallback. Both paths share BASE_URL and AVATAR_SIZE, so the built URLs
 * match the Retrofit requests. Website avatars need a session from ChatManager and use its buster,
 * while operator avatars use the current time. The Retrofit service is created on the first load
 * and cached in a static field for later loads.
 */
package im.crisp.client.internal.avatar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import im.crisp.client.internal.errors.CodedError;
import im.crisp.client.internal.errors.ConfigurationException;
import im.crisp.client.internal.errors.ThrowableError;
import im.crisp.client.internal.image.ChatManager;
import im.crisp.client.internal.upload.Connectivity;
import im.crisp.client.internal.packet.SessionJoined;
import im.crisp.client.internal.ui.DateUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Objects;

public final class AvatarLoader {

    private static final String TAG                 = "CrispImageREST";
    /**
     * Read once at class load: the crisp.image.url system property overrides the default, and the
     * value serves as both the Retrofit base URL and the prefix of the hand-built URLs.
     */
    private static final String BASE_URL            = System.getProperty("crisp.image.url", "https://image.crisp.chat/");
    /**
     * 42 dp converted by DateUtils.dpToPx, then truncated by the int cast, so a result of 110.6
     * becomes 110.
     */
    private static final int    AVATAR_SIZE         = (int) DateUtils.dpToPx(42);
    private static AvatarApi    avatarApi;

    /**
     * Builds the Retrofit service on the first call and reuses it afterwards; no converter factory
     * is added, so responses stay as ResponseBody, which Retrofit supports on its own.
     */
    private static AvatarApi getApi() {
        if (avatarApi != null) {
            return avatarApi;
        }

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(BASE_URL);
        OkHttpClient client = Connectivity.getHttpClient();
        // Without an HTTP client this throws NullPointerException, which the load methods don't
        // catch, so it reaches their caller instead of the callback.
        Objects.requireNonNull(client, "client == null");
        builder.client(client);
        avatarApi = (AvatarApi) builder.build().create(AvatarApi.class);

        return avatarApi;
    }

    /**
     * Builds the URL of the given operator's avatar.
     * @param userID Operator user ID.
     * @return Operator avatar URL with a timestamp query, or {@code null} if the URL is malformed.
     */
    public static URL getOperatorAvatarUrl(String userID) {
        try {
            // The current time in milliseconds goes in as a bare query, so each call gives a
            // different URL; a null userID becomes the text null in the path.
            return new URL(BASE_URL + "avatar/operator/" + userID + "/" + AVATAR_SIZE + "/?" + new Date().getTime());
        } catch (MalformedURLException e) {
            e.printStackTrace();

            return null;
        }
    }

    /**
     * Loads the website avatar for the current session.
     * @param callback Called with the decoded bitmap upon success, or with an error.
     */
    public static void loadWebsiteAvatar(@NonNull final AvatarCallback callback) {
        // Without a session no request is made, and the callback gets a no_session error at once.
        SessionJoined session = ChatManager.getInstance().getSession();

        if (session == null) {
            callback.onError(new CodedError("no_session"));

            return;
        }

        try {
            // getWebsiteId can throw ConfigurationException before anything is enqueued; enqueue
            // returns at once and the response arrives later in the anonymous Callback.
            getApi().getWebsiteAvatar(Connectivity.getWebsiteId(), AVATAR_SIZE, session.getBuster()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (! response.isSuccessful()) {
                        callback.onError(new ThrowableError(response.message()));

                        return;
                    }

                    ResponseBody body = response.body();

                    if (body != null) {
                        // decodeStream returns null for data it can't decode as an image, which is
                        // reported as decoding_image; the body is closed right after decoding to
                        // release the response.
                        Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
                        body.close();

                        if (bitmap != null) {
                            callback.onLoaded(bitmap);
                        } else {
                            callback.onError(new ThrowableError("decoding_image"));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    callback.onError(new ThrowableError(t));
                }
            });
        } catch (ConfigurationException e) {
            callback.onError(e);
        }
    }

    /**
     * Loads the avatar of the given operator.
     * @param callback Called with the decoded bitmap upon success, or with an error.
     * @param userId Operator user ID.
     */
    public static void loadOperatorAvatar(@NonNull final AvatarCallback callback, String userId) {
        // Unlike the website path, this needs no session or website ID, so there is no
        // ConfigurationException to catch, and the buster is the current time.
        getApi().getOperatorAvatar(userId, AVATAR_SIZE, new Date().getTime()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (! response.isSuccessful()) {
                    callback.onError(new ThrowableError(response.message()));

                    return;
                }

                ResponseBody body = response.body();

                if (body != null) {
                    Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
                    body.close();

                    if (bitmap != null) {
                        callback.onLoaded(bitmap);
                    } else {
                        callback.onError(new ThrowableError("decoding_image"));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                callback.onError(new ThrowableError(t));
            }
        });
    }

    /**
     * Builds the URL of the website avatar for the current session.
     * @return Website avatar URL, or {@code null} without a session or on error.
     */
    public static URL getWebsiteAvatarUrl() {
        URL result = null;
        // Same session rule as loadWebsiteAvatar, but failures give null instead of a callback: a
        // missing session returns early, and a malformed URL or ConfigurationException leaves
        // result null.
        SessionJoined session = ChatManager.getInstance().getSession();

        if (session == null) {
            return null;
        }

        try {
            result = new URL(BASE_URL + "avatar/website/" + Connectivity.getWebsiteId() + "/" + AVATAR_SIZE + "/?" + session.getBuster());
        } catch (MalformedURLException | ConfigurationException e) {
            e.printStackTrace();
        }

        return result;
    }

    public interface AvatarCallback {

        void onLoaded(@NonNull Bitmap bitmap);

        void onError(@NonNull Throwable error);
    }
}
