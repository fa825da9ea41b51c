package com.syremex.keyboard.sdk.aislandui

import android.os.Looper
import co.tordara.android.featureValratra.flagResult.FlagResultViewModel
import com.syremex.keyboard.sdk.api.ApiService
import com.syremex.keyboard.sdk.flags.FlagRepository
import com.syremex.keyboard.sdk.net.ServerAddress
import com.syremex.keyboard.sdk.playlists.NetworkClient
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.ai.AiServer

/** A5: the flag dialog's view model sends the flag and shows the server's answer, or the error. */
@RunWith(RobolectricTestRunner::class)
class FlagResultTest {
    private lateinit var server: AiServer
    private lateinit var vm: FlagResultViewModel

    @Before
    fun start() {
        server = AiServer().start()
        System.setProperty(ServerAddress.PROPERTY, server.url)
        val json = Json { ignoreUnknownKeys = true }
        val builder = OkHttpClient.Builder().also(ServerAddress::applyTo)
        val api = Retrofit.Builder().baseUrl("https://keyboard-backend.example/").client(builder.build())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build().create(ApiService::class.java)
        vm = FlagResultViewModel(FlagRepository(Dispatchers.IO, NetworkClient(json, builder, api)))
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ServerAddress.PROPERTY)
    }

    private fun settle() {
        while (vm.stateFlow.value == ValratraUiState.initial || vm.stateFlow.value == Loading) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test(timeout = 30_000)
    fun theFlagReachesTheServerAndItsAnswerIsShown() {
        SessionStartAction(vm, "session-42", 0).invoke()
        settle()
        assertEquals("session-42", server.flags.single()["session_id"]!!.jsonPrimitive.content)
        assertTrue((vm.stateFlow.value as SuccessResult).message.contains("session-42"))
    }

    @Test(timeout = 30_000)
    fun aFailedFlagShowsTheError() {
        server.stop()
        SessionStartAction(vm, "session-43", 0).invoke()
        settle()
        assertEquals(FlagResultError, vm.stateFlow.value)
    }
}
