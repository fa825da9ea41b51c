/*
 * Holds mutable activation state: status starts at initialStatus, credentials start empty, and
 * lastUpdated is stamped from timeProvider when the object is built.
 */
package com.syremex.keyboard.sdk.activation

import co.quavinia.syremex.services.activations.models.ActivationCredentials
import co.quavinia.syremex.services.activations.models.ActivationStatus
import co.quavinia.syremex.services.time.DefaultTimeProvider
import com.syremex.keyboard.sdk.activation2.ActivationFileStorage

class ActivationState(
    val initialStatus: ActivationStatus,
    val startTime: Long,
    val activationsStorage: ActivationFileStorage,
    val timeProvider: DefaultTimeProvider,
) {
    var status: ActivationStatus = initialStatus
    var credentials: ActivationCredentials = ActivationCredentials.emptyCredentials()
    /**
     * Set only at construction; nothing here refreshes it when status or credentials change.
     */
    var lastUpdated: Long = timeProvider.getCurrentTime()

}
