/*
 * Pairs an ActivationsController with an Android Context in one holder.
 */
package com.syremex.keyboard.sdk.activation4

import android.content.Context

class ActivationContext(
  val activationsController: ActivationsController,
  val context: Context,
)
