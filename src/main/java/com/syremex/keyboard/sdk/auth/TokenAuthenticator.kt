package com.syremex.keyboard.sdk.auth

import com.syremex.keyboard.sdk.api.RefreshTokenApi
import com.syremex.keyboard.sdk.valratra.FastRegisterResponse
import com.syremex.keyboard.sdk.network.NetworkRefreshTokenRequest
import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * Authenticator to handle 401 responses by refreshing the access token.
 * Uses a [Mutex] to ensure that only one token refresh is attempted at a time.
 * Uses [runBlocking] here in order to use the suspending refresh method.
 */
internal class TokenAuthenticator(
    private val valratraPreferencesDataSource: AnyWritePreferences,
    private val retrofit: Retrofit,
    private val mutex: Mutex,
    ioDispatcher: kotlinx.coroutines.CoroutineDispatcher,
) : Authenticator {
    /**
     * OkHttp calls this on a 401. A returned request is retried; null gives up and passes the 401
     * to the caller.
     */
    override fun authenticate(route: Route?, response: Response): Request? =
        runBlocking {
            val currentRefreshToken =
                valratraPreferencesDataSource.fetchRemoteConfigJson().refreshToken
            // Without a stored refresh token there is nothing to refresh, so the 401 stands.
            if (currentRefreshToken.isBlank()) return@runBlocking null
            try {
                // The interceptors lock their own mutex, so the refresh call made under this one
                // does not wait on it.
                mutex.lock() // Ensure only one refresh occurs at a time.
                try {
                    // Read again under the lock: an earlier refresh may have rotated the token.
                    val latestRefreshToken =
                        valratraPreferencesDataSource.fetchRemoteConfigJson().refreshToken
                    if (latestRefreshToken.isBlank()) return@runBlocking null
                    val newAccessToken = refreshSession(latestRefreshToken)
                    if (newAccessToken != null) {
                        // header() replaces the stale Authorization value instead of adding a
                        // second one.
                        return@runBlocking response.request.newBuilder().header(
                            "Authorization",
                            "Bearer $newAccessToken",
                        ).build()
                    }
                } finally {
                    // Released in finally, so the lock is freed before the catch handles an
                    // HttpException.
                    mutex.unlock()
                }
            } catch (e: Exception) {
                // A 403 on refresh means the session is gone: drop the FCM token and the stored user data.
                if (e is HttpException && e.code() == 403) {
                    runBlocking {
                        FirebaseMessaging.getInstance().deleteToken()
                        valratraPreferencesDataSource.resetUserPreferences()
                    }
                    // Null stops OkHttp retrying.
                    return@runBlocking null
                }
                throw e
            }
            null
        }

    /**
     * Method to refresh the session tokens.
     */
    private suspend fun refreshSession(refreshToken: String): String? {
        val refreshTokenApi = retrofit.create(RefreshTokenApi::class.java)
        val response = refreshTokenApi.refresh(NetworkRefreshTokenRequest(refreshToken)).execute()

        // Non-2xx becomes HttpException so authenticate can single out 403.
        if (!response.isSuccessful) {
            throw HttpException(response)
        }

        val refreshTokenResponse = response.body() ?: return null
        // The refresh response has no hashId, so the stored one is kept. If none is stored, !!
        // throws and authenticate rethrows it.
        val existingHashId = valratraPreferencesDataSource.userPreferences.data.map { it.login.hashId.ifEmpty { null } }.first()

        // Saved before returning so later requests pick up the new access token.
        valratraPreferencesDataSource.saveUserSettings(
            FastRegisterResponse(
                hashId = existingHashId!!,
                refreshToken = refreshTokenResponse.refreshToken,
                accessToken = refreshTokenResponse.accessToken,
                expireTime = refreshTokenResponse.expireTime,
            ),
        )
        return refreshTokenResponse.accessToken
    }
}
