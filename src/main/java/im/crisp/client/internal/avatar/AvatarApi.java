/*
 * Retrofit interface with two GET requests returning an avatar image as a raw body, for a website
 * or an operator, with the identifier and pixel size in the path.
 */
package im.crisp.client.internal.avatar;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AvatarApi {

    @GET("avatar/website/{WEBSITE_ID}/{AVATAR_SIZE}/")
    Call<ResponseBody> getWebsiteAvatar(@Path("WEBSITE_ID") String token, @Path("AVATAR_SIZE") int size, @Query("") long buster);

    @GET("avatar/operator/{USER_ID}/{AVATAR_SIZE}/")
    Call<ResponseBody> getOperatorAvatar(@Path("USER_ID") String userId, @Path("AVATAR_SIZE") int size, @Query("") long buster);
}
