package com.syremex.keyboard.sdk.datastore2

import com.syremex.keyboard.sdk.settings4.Settings2
import java.io.FileInputStream
import java.io.IOException
import java.util.logging.Logger

class ProtoSerializer : com.syremex.keyboard.sdk.t4.k<Settings2> {
    @JvmField
    val defaultValue: Settings2 = Settings2.getDefaultInstance()

    /**
     * This always returns the same instance, created once when the serializer is built.
     */
    override fun a(): Settings2 = defaultValue

    @Throws(IOException::class)
    override fun e(value: Settings2, output: com.syremex.keyboard.sdk.t4.p): Unit {
        (value as com.syremex.keyboard.sdk.sk.j0).run {
            val length = a(null)
            val logger: Logger = com.syremex.keyboard.sdk.sk.t.q
            // Buffer size is capped at 4096 bytes
            val sourceSize = if (length > 4096) 4096 else length
            val buffer = com.syremex.keyboard.sdk.sk.s(output, sourceSize).apply {
                this@run.c(this)
                if (u > 0) G0()
            }
        }
    }

    @Throws(com.syremex.keyboard.sdk.t4.a::class)
    override fun f(stream: FileInputStream): Settings2 = try {
        // Only this exception type is wrapped with the message. Any other exception passes through
        // unchanged.
        Settings2.parseFrom(stream)
    } catch (e: com.syremex.keyboard.sdk.sk.r0) {
        throw com.syremex.keyboard.sdk.t4.a("Cannot read proto.", e)
    }
}
