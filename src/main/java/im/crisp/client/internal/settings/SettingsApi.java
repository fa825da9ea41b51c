/*
 * Retrofit interface for two GET requests keyed by website ID: the prelude with a String buster
 * and the settings with a long one, parsed into SocketConfig and WebsiteSettings.
 */
package im.crisp.client.internal.settings;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import im.crisp.client.internal.channel.SocketConfig;
import im.crisp.client.internal.packet.WebsiteSettings;

public interface SettingsApi {

    @GET("{WEBSITE_ID}/")
    Call<WebsiteSettings> getSettings(@Path("WEBSITE_ID") String token, @Query("") long buster);

    @GET("{WEBSITE_ID}/prelude/")
    Call<SocketConfig> getPrelude(@Path("WEBSITE_ID") String token, @Query("") String buster);
}
