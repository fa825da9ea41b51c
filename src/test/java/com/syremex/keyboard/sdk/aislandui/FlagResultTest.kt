/*
 * Checks that the flag dialog's view model sends a flag through FlagRepository to the AI server.
 * It must end in either a success state carrying the server's message or FlagResultError.
 * SessionStartAction starts the request, and settle advances the main looper until the state
 * leaves its initial and Loading values.
 */
package com.syremex.keyboard.sdk.aislandui

import android.os.Looper
import co.tordara.android.featureValratra.flagResult.FlagResultViewModel
import com.syremex.keyboard.sdk.flags.FlagRepository
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ai.AiServerRule

/** A5: the flag dialog's view model sends the flag and shows the server's answer, or the error. */
@RunWith(RobolectricTestRunner::class)
class FlagResultTest {
    @get:Rule
    val ai = AiServerRule()
    private lateinit var vm: FlagResultViewModel

    @Before
    fun start() {
        // The repository runs its call on the IO dispatcher against the rule's server.
        vm = FlagResultViewModel(FlagRepository(Dispatchers.IO, ai.networkClient()))
    }

    private fun settle() {
        // Advances the main looper in 50 ms steps; the test's 30-second timeout stops the loop if
        // the state never settles.
        while (vm.stateFlow.value == ValratraUiState.initial || vm.stateFlow.value == Loading) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test(timeout = 30_000)
    fun theFlagReachesTheServerAndItsAnswerIsShown() {
        SessionStartAction(vm, "session-42", 0).invoke()
        settle()
        // The server recorded exactly one flag, carrying the given session id.
        assertEquals("session-42", ai.server.flags.single()["session_id"]!!.jsonPrimitive.content)
        assertTrue((vm.stateFlow.value as SuccessResult).message.contains("session-42"))
    }

    @Test(timeout = 30_000)
    fun aFailedFlagShowsTheError() {
        // Stopping the server first makes the request fail.
        ai.server.stop()
        SessionStartAction(vm, "session-43", 0).invoke()
        settle()
        assertEquals(FlagResultError, vm.stateFlow.value)
    }
}
