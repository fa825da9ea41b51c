package com.syremex.keyboard.sdk.connection

import java.io.IOException

class RouteConnectException(
  firstConnectException: IOException,
) : RuntimeException(firstConnectException) {
  /** The first exception encountered while trying to connect.  */
  val firstConnectException: IOException

  /** The last exception encountered while trying to connect.  */
  var lastConnectException: IOException

  /**
   * Both fields start as the first failure; only lastConnectException can change afterward.
   */
  init {
    this.firstConnectException = firstConnectException
    lastConnectException = firstConnectException
  }
}
