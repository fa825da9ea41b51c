package com.syremex.keyboard.sdk.config

import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences
import com.syremex.keyboard.sdk.datastore2.DataStoreConfig
import com.syremex.keyboard.sdk.mapper.toConfigResponse
import com.syremex.keyboard.sdk.settings4.copy
import com.syremex.keyboard.sdk.sync.SyncWorker
import com.syremex.keyboard.sdk.network.NetworkConfig
import com.syremex.keyboard.sdk.valratra.ConfigResponse
import kotlinx.coroutines.withContext

/** The app's config from the server (links, update notices, AI categories, text preferences). */
class ConfigUseCase(val configRepository: SyncWorker) {

    /** Fetches the config and stores it for the app and the keyboard; returns what was stored. */
    suspend fun set(): ConfigResponse = withContext(configRepository.dispatcher) {
        val config = configRepository.network.apiService.config()
        val preferences = configRepository.userDataRepository.holder as AnyWritePreferences
        preferences.userPreferences.updateData {
            // stored in the domain form that fetchRemoteConfig reads (the network form has the bundled DataStoreConfig's keys)
            val json = configRepository.json
            val stored = json.decodeFromString(DataStoreConfig.serializer(), json.encodeToString(NetworkConfig.serializer(), config)).toConfigResponse()
            it.copy { this.config = json.encodeToString(ConfigResponse.serializer(), stored) }
        }
        preferences.fetchRemoteConfig()
    }
}
