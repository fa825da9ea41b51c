package com.syremex.keyboard.sdk.composables

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

// Forwards every event of the given flow into the store's event stream.
fun <Event : UiAction> StoreCollectJob(
    eventFlow: SharedFlow<*>,
    store: BaseStore<Event>,
): suspend CoroutineScope.() -> Unit = {
    eventFlow.collect { event ->
        store.events.emit(event as Event)
    }
}
