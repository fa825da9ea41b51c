package com.syremex.keyboard.sdk.flow

import com.syremex.keyboard.sdk.settings4.UserPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The stored settings as the flag a splash step reads: [index] 9 whether the tutorials ended once
 * (firstTimeLaunch, set by AcceptTosUseCase), 15 whether this device is registered (a hash id is stored).
 */
class MappedFlow(private val settings: Flow<UserPreferences>, private val index: Int) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        settings.collect {
            collector.emit(if (index == 9) it.firstTimeLaunch else it.login.hashId.isNotEmpty())
        }
    }
}
