package com.syremex.keyboard.sdk.usecase

import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences
import com.syremex.keyboard.sdk.settings4.copy
import com.syremex.keyboard.sdk.sync.SyncWorker
import kotlinx.coroutines.withContext

/**
 * The tutorials' terms of service: accepted on [transport]'s server (ProgressObserver), or skipped
 * (left unaccepted there), which ends the tutorials, so the splash goes on to the paywall or home next time.
 */
class AcceptTosUseCase(val transport: SyncWorker) {

    suspend fun skip() = withContext(transport.dispatcher) {
        tutorialsDone()
    }

    private suspend fun tutorialsDone() {
        (transport.userDataRepository.holder as AnyWritePreferences).userPreferences.updateData {
            it.copy { firstTimeLaunch = true }
        }
    }
}
