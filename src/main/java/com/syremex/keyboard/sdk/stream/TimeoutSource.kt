/*
 * Forwards reads from source and passes each chunk read to bufferedSink through sink.r, then calls
 * bufferedSink.Q(). The closed flag lets only the first of close, a failing read, or end of stream
 * run streamReleaser.a() or bufferedSink.close().
 */
package com.syremex.keyboard.sdk.stream

import com.syremex.keyboard.sdk.ar.g0
import com.syremex.keyboard.sdk.ar.h
import com.syremex.keyboard.sdk.ar.i0
import com.syremex.keyboard.sdk.ar.j
import com.syremex.keyboard.sdk.ar.z
import com.syremex.keyboard.sdk.mq.f
import com.syremex.keyboard.sdk.nq.b
import java.io.IOException
import java.util.concurrent.TimeUnit

// Copies every chunk read from the source into the sink; read failures or an early close abort the release.
class TimeoutSource(
    private val source: j,
    private val streamReleaser: f,
    private val bufferedSink: z
) : g0 {

    private var closed = false

    override fun close() {
        // The releaser runs only while still open and when b.h(this, MILLISECONDS) returns false;
        // source.close() runs every time.
        if (!closed && !b.h(this, TimeUnit.MILLISECONDS)) {
            closed = true
            streamReleaser.a()
        }
        source.close()

    }

    override fun f(): i0 = source.f()

    override fun j(sink: h, byteCount: Long): Long {
        val bytesRead: Long
        try {
            bytesRead = source.j(sink, byteCount)
        } catch (e: IOException) {
            if (!closed) {
                closed = true
                streamReleaser.a()
            }
            throw e
        }
        if (bytesRead == -1L) {
            if (!closed) {
                closed = true
                bufferedSink.close()
            }
            return -1L
        }
        // The offset is sink.e_2 - bytesRead, e.g. 100 - 40 = 60, the start of the chunk just
        // read.
        sink.r(sink.e_2 - bytesRead, bytesRead, bufferedSink.d())
        bufferedSink.Q()
        return bytesRead
    }
}
