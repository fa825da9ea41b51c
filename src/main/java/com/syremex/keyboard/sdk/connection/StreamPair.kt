package com.syremex.keyboard.sdk.connection

import com.syremex.keyboard.sdk.buffer.BufferedInput
import com.syremex.keyboard.sdk.buffer.BufferedOutput
import java.io.Closeable

/**
 * A source and sink whose closing completes the exchange.
 */
class StreamPair(
  val source: BufferedInput,
  val sink: BufferedOutput,
  val exchange: ConnectionExchange,
) : Closeable {
  val open = true

  /**
   * Closing finishes the exchange, passing true for both flags and no error.
   */
  override fun close() {
    exchange.complete(true, true, null)
  }
}
