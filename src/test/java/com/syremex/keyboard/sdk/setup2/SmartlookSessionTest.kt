/*
 * Checks the start and stop helpers around the recording singleton. The SmartlookStarter block
 * runs to completion under runBlocking, after which Smartlook.instance must be recording. The
 * StopSmartlookAndRun action must then stop recording before it calls its callback. The callback
 * captures the recording flag at the moment it runs, so if it ran before the stop, the captured
 * flag would stay true.
 */
package com.syremex.keyboard.sdk.setup2

import com.cyvazo.android.core.api.Smartlook
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SmartlookSessionTest {

    /** The setup screen's coroutine starts recording; its stop action stops it before the callback runs. */
    @Test
    fun starterStartsRecordingAndStopRunsCallbackAfterStop() {
        val starter = SmartlookStarter(null) as suspend CoroutineScope.() -> Unit
        runBlocking { launch(block = starter).join() }
        assertTrue(Smartlook.instance.isRecording)

        var recordingInCallback = true
        StopSmartlookAndRun { recordingInCallback = Smartlook.instance.isRecording }.invoke()
        assertFalse(recordingInCallback)
        assertFalse(Smartlook.instance.isRecording)
    }
}
