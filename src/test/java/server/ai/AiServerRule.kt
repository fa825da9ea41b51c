package server.ai

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.syremex.keyboard.sdk.api.ApiService
import com.syremex.keyboard.sdk.net.ServerAddress
import com.syremex.keyboard.sdk.playlists.NetworkClient
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** Tests' set-up: the AI stand-in on a loopback port for one test, the app pointed at it and allowed the network. */
class AiServerRule : ExternalResource() {
    lateinit var server: AiServer
    val json = Json { ignoreUnknownKeys = true }

    override fun before() {
        server = AiServer().start()
        System.setProperty(ServerAddress.PROPERTY, server.url)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.INTERNET)
    }

    override fun after() {
        server.stop()
        System.clearProperty(ServerAddress.PROPERTY)
    }

    /** The keyboard's network client on the stand-in, as its module builds it. */
    fun networkClient(): NetworkClient {
        val builder = OkHttpClient.Builder().also(ServerAddress::applyTo)
        val api = Retrofit.Builder().baseUrl("https://keyboard-backend.example/").client(builder.build())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build().create(ApiService::class.java)
        return NetworkClient(json, builder, api)
    }
}
