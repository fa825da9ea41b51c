/*
 * Checks the session handling of the HTTP client. AuthInterceptor adds the session's headers from
 * the stored preferences, and TokenAuthenticator answers a 401 by refreshing tokens. Each test
 * gets a fresh proto DataStore file in a temporary folder, wrapped by AnyWritePreferences, and a
 * Retrofit ApiService whose client carries both pieces. register must run first: it stores a
 * client key, calls fastRegister and saves the returned session. The AI server rule provides
 * switches that expire access tokens or end sessions.
 */
package com.syremex.keyboard.sdk.auth

import android.app.Application
import androidx.datastore.core.DataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.syderix.valratra.core.network.DeviceConfig
import com.syremex.keyboard.sdk.api.ApiService
import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences
import com.syremex.keyboard.sdk.datastore2.ProtoSerializer
import com.syremex.keyboard.sdk.net.ServerAddress
import com.syremex.keyboard.sdk.network.NetworkFastRegisterRequest
import com.syremex.keyboard.sdk.valratra.FastRegisterResponse
import java.io.File
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.ai.AiServerRule

/** C13: the session's headers, the token refresh on a 401 and the reset on a 403, on the stored preferences. */
@RunWith(RobolectricTestRunner::class)
class SessionTokensTest {
    @get:Rule
    val folder = TemporaryFolder()

    @get:Rule
    val ai = AiServerRule()
    private lateinit var prefs: AnyWritePreferences
    private lateinit var api: ApiService

    @Before
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // FirebaseApp can be initialised only once per process, so it is set up only when no app
        // exists yet.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setApiKey("test-key").setProjectId("test").build())
        }
        val json = Json { ignoreUnknownKeys = true }
        // The file sits in the temporary folder, so no preferences carry over between tests.
        // SupervisorJob keeps one failed child from cancelling the store's scope.
        val store = DataStoreFactory.create(ProtoSerializer(), scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
            File(folder.root, "settings.pb")
        }
        prefs = AnyWritePreferences(store, json)
        // The header interceptor and the authenticator each get their own lock (the app graph's two
        // mutex providers): the refresh call itself goes through the header interceptor.
        val headers = AuthInterceptor(prefs, DeviceConfig(app, "test.app", "1.0", 1), Mutex())
        val converter = json.asConverterFactory("application/json".toMediaType())
        fun retrofit(client: OkHttpClient.Builder) = Retrofit.Builder().baseUrl("https://keyboard-backend.example/")
            .client(client.also(ServerAddress::applyTo).build()).addConverterFactory(converter).build()
        // The refresh client has the header interceptor but no authenticator, so a 401 on the
        // refresh call is returned as is rather than handled again.
        val refresh = retrofit(OkHttpClient.Builder().addInterceptor(headers))
        api = retrofit(OkHttpClient.Builder().addInterceptor(headers).authenticator(TokenAuthenticator(prefs, refresh, Mutex(), Dispatchers.IO)))
            .create(ApiService::class.java)
    }

    /** A client key the stand-in accepts: RSA-encrypted with the app's public key when the app ships one. */
    private fun clientKey(): String {
        // When the assets hold no public key file, a plain key is used instead.
        val publicKey = File("src/main/assets/public_key.der").takeIf { it.exists() } ?: return "client-key"
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(publicKey.readBytes()))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, key) }
        // The encrypted bytes are Base64-encoded so the key can travel as a string.
        return Base64.getEncoder().encodeToString(cipher.doFinal("hash-1".toByteArray()))
    }

    private suspend fun register() {
        val key = clientKey()
        prefs.saveStringPreferenceValue(key)
        val session = api.fastRegister(NetworkFastRegisterRequest(key))
        // The session's hash id, tokens and expiry are copied into the stored preferences that the
        // test reads back later.
        prefs.saveUserSettings(FastRegisterResponse(session.hashId, session.refreshToken, session.accessToken, session.expireTime))
    }

    @Test(timeout = 60_000)
    fun aStaleTokenIsRefreshedAndThePushTokenTravelsInTheHeaders() = runBlocking {
        register()
        // The current access token is kept to compare with the one stored after the refresh.
        val first = prefs.fetchRemoteConfigJson().accessToken
        api.load()
        // After the tokens expire, the next load gets a 401, the authenticator refreshes, and the
        // call is retried and must succeed.
        ai.server.expireAccessTokens()
        api.load()
        assertNotEquals(first, prefs.fetchRemoteConfigJson().accessToken)
        // The push token saved here is expected in the headers of the next request.
        prefs.saveTextPreference("fcm-token-1")
        api.refreshSession()
        assertTrue(ai.server.pushTokens.containsValue("fcm-token-1"))
    }

    @Test(timeout = 60_000)
    fun aRefusedRefreshResetsTheSession() = runBlocking {
        register()
        // Ending the sessions makes the refresh itself fail, so the original 401 reaches the
        // caller.
        ai.server.endSessions()
        val failure = runCatching { api.load() }.exceptionOrNull() as HttpException
        assertEquals(401, failure.code())
        val stored = prefs.userPreferences.data.first()
        // The refused refresh clears the stored login and sets the logout flag.
        assertFalse(stored.hasLogin())
        assertTrue(stored.logout)
    }
}
