package com.syremex.keyboard.sdk.config

import com.syremex.keyboard.sdk.sync.SyncWorker
import com.syremex.keyboard.sdk.valratra.ConfigResponse
import kotlinx.coroutines.withContext

/** The app's config from the server (links, update notices, AI categories, text preferences). */
class ConfigUseCase(val configRepository: SyncWorker) {

    /** Fetches the config and stores it for the app and the keyboard; returns what was stored. */
    suspend fun set(): ConfigResponse = withContext(configRepository.dispatcher) {
        val config = configRepository.network.apiService.config()
        configRepository.userDataRepository.saveConfig(configRepository.json.encodeToString(config))
        configRepository.userDataRepository.fetchData() as ConfigResponse
    }
}
