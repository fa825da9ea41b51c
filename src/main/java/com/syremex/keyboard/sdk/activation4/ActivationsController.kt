/*
 * Each controller builds one ActivationsManager from the context, a Valid status carrying the
 * allFeaturesUnlocked capability, and a validity period in milliseconds.
 */
package com.syremex.keyboard.sdk.activation4

import android.content.Context
import co.quavinia.syremex.services.activations.ActivationsManager
import co.quavinia.syremex.services.activations.models.ActivationResponse
import co.quavinia.syremex.services.activations.models.ActivationStatus
import java.util.concurrent.TimeUnit

class ActivationsController(context: Context) {
  val activationsManager = ActivationsManager(
    context,
    ActivationStatus.Valid(
      ActivationResponse.Capability.allFeaturesUnlocked,
    ),
    ACTIVATION_VALIDITY_MILLIS
  )
  
  companion object {
    // Four hours is 14,400,000 milliseconds.
    val ACTIVATION_VALIDITY_MILLIS = TimeUnit.HOURS.toMillis(4)
  }
}
