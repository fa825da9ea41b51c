/*
 * Maps an integer mode onto one of several unrelated behaviours: a scale for fitting a source size
 * into a destination, a choice between asynchronous and synchronous codec adapters, a buffer size
 * and a platform support check. Every instance method branches on the public `mode` field at call
 * time, so changing `mode` later changes all of them. The companion object holds stateless helpers
 * for building typefaces from a family name, a weight or style and an italic flag, and for parsing
 * HTTP or ICY status lines.
 */
package com.syremex.keyboard.sdk.connection

import android.graphics.Typeface
import com.syremex.keyboard.sdk.codec.AsyncCodecAdapterFactory
import com.syremex.keyboard.sdk.dispatch2.Dispatchable
import com.syremex.keyboard.sdk.font.TextColors
import com.syremex.keyboard.sdk.functions2.CodecOption
import com.syremex.keyboard.sdk.functions2.SyncCodecAdapterFactory
import com.syremex.keyboard.sdk.geometry.SizeUtils
import com.syremex.keyboard.sdk.graphics.Variant
import com.syremex.keyboard.sdk.http.ResponseStatus
import com.syremex.keyboard.sdk.layout.ScaleStrategy
import com.syremex.keyboard.sdk.media.CodecAdapter
import com.syremex.keyboard.sdk.media.CodecAdapterFactory
import com.syremex.keyboard.sdk.media.CodecConfiguration
import com.syremex.keyboard.sdk.mediautil.Logs
import com.syremex.keyboard.sdk.mediautil.MimeTypeUtils
import com.syremex.keyboard.sdk.mediautil.SystemInfo
import com.syremex.keyboard.sdk.net.HttpProtocol
import com.syremex.keyboard.sdk.platform.AlternatePlatform
import com.syremex.keyboard.sdk.platform.DefaultPlatform
import com.syremex.keyboard.sdk.text.StringsKt
import com.syremex.keyboard.sdk.typeface.ColorUtils
import java.io.IOException
import java.net.ProtocolException

class ProtocolHelper : CodecAdapterFactory, ScaleStrategy, Variant, Dispatchable {
    /** Selects which of the shared behaviours this instance provides. */
    @JvmField
    var mode: Int = 0

    constructor()

    constructor(mode: Int) {
        this.mode = mode
    }

    constructor(mode: Int, extra: Int) {
        this.mode = mode
        // Values 1 to 10 are kept and any other value, negative included, falls back to 0.
        when (mode) {
            1 -> this.mode = 1
            2 -> this.mode = 2
            3 -> this.mode = 3
            4 -> this.mode = 4
            5 -> this.mode = 5
            6 -> this.mode = 6
            7 -> this.mode = 7
            8 -> this.mode = 8
            9 -> this.mode = 9
            10 -> this.mode = 10
            else -> this.mode = 0
        }
    }

    /**
     * For a 200x100 source and a 100x100 destination the width and height ratios are 0.5 and 1.0:
     * mode 0 uses 1.0, mode 1 keeps both, mode 4 and the default branch use 0.5.
     */
    override fun computeScale(srcSize: Long, dstSize: Long): Long {
        when (mode) {
            // Takes the larger ratio for both axes, so the source covers the destination and one
            // axis may overflow.
            0 -> {
                val max = Math.max(
                    SizeUtils.width(dstSize) / SizeUtils.width(srcSize),
                    SizeUtils.height(dstSize) / SizeUtils.height(srcSize)
                )
                return androidx.compose.ui.layout.a.b(max, max)
            }
            1 -> return androidx.compose.ui.layout.a.b(
                SizeUtils.width(dstSize) / SizeUtils.width(srcSize),
                SizeUtils.height(dstSize) / SizeUtils.height(srcSize)
            )
            // Takes the smaller ratio for both axes, so the whole source fits inside the
            // destination.
            4 -> {
                val min = Math.min(
                    SizeUtils.width(dstSize) / SizeUtils.width(srcSize),
                    SizeUtils.height(dstSize) / SizeUtils.height(srcSize)
                )
                return androidx.compose.ui.layout.a.b(min, min)
            }
            else -> {
                // Only shrinks: keeps scale 1 when the source already fits.
                val scaleFactor = if (SizeUtils.width(srcSize) > SizeUtils.width(dstSize) || SizeUtils.height(srcSize) > SizeUtils.height(dstSize)) {
                    Math.min(
                        SizeUtils.width(dstSize) / SizeUtils.width(srcSize),
                        SizeUtils.height(dstSize) / SizeUtils.height(srcSize)
                    )
                } else {
                    1.0f
                }
                return androidx.compose.ui.layout.a.b(scaleFactor, scaleFactor)
            }
        }
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecConfiguration): CodecAdapter {
        val sdkInt = SystemInfo.sdkInt
        if (sdkInt >= 23) {
            val mode = this.mode
            // `&&` binds tighter than `||`, so mode 1 goes async from API 23 while mode 0 needs
            // API 31; any other mode always gets the synchronous adapter.
            if (mode == 1 || mode == 0 && sdkInt >= 31) {
                val trackType = MimeTypeUtils.trackType(configuration.format.mimeType)
                Logs.log(
                    "DMCodecAdapterFactory",
                    "Creating an asynchronous MediaCodec adapter for track type " + SystemInfo.trackTypeName(trackType)
                )
                return AsyncCodecAdapterFactory(trackType, false).createAdapter(configuration)
            }
        }
        return SyncCodecAdapterFactory(null as CodecOption?).createAdapter(configuration)
    }

    /**
     * Mode 0 gets 16 and every other mode gets 8.
     */
    fun getBufferSize(): Int {
        when (mode) {
            0 -> return 16
            else -> return 8
        }
    }

    fun isSupported(): Boolean {
        when (mode) {
            // Only mode 4 consults the alternate platform.
            4 -> return AlternatePlatform.isSupported
            else -> return DefaultPlatform.isSupported
        }
    }

    companion object {
        @JvmStatic
        fun createTypefaceWithWeight(str: String?, type: TextColors, i: Int): Typeface {
            // A regular, non-italic request with no family name short-circuits to the shared
            // default typeface.
            if (i == 0 && type == TextColors.NORMAL && (str == null || str.length == 0)) {
                return Typeface.DEFAULT
            }
            // Italic is set only when `i` is 1, and a null family starts from the default typeface
            // before the weight is applied.
            return Typeface.create(if (str == null) Typeface.DEFAULT else Typeface.create(str, 0), type.weight, i == 1)
        }

        @JvmStatic
        fun createTypefaceWithStyle(str: String?, type: TextColors, i: Int): Typeface {
            if (i == 0 && type == TextColors.NORMAL && (str == null || str.length == 0)) {
                return Typeface.DEFAULT
            }
            // Unlike the weight variant, an empty but non-null family also falls back to the
            // default typeface, here in the computed style.
            val style = ColorUtils.typefaceStyle(type, i)
            return if (str == null || str.length == 0) {
                Typeface.defaultFromStyle(style)
            } else {
                Typeface.create(str, style)
            }
        }

        @JvmStatic
        fun parseStatusLine(statusLine: String): ResponseStatus {
            val i: Int
            val protocol: HttpProtocol
            // For "HTTP/1.1 200 OK", index 8 must be a space and index 7 picks the minor version,
            // so the code starts at index 9.
            if (StringsKt.startsWith(statusLine, "HTTP/1.", false)) {
                i = 9
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                val charAt = statusLine[7] - '0'
                if (charAt == 0) {
                    protocol = HttpProtocol.HTTP_1_0
                } else if (charAt == 1) {
                    protocol = HttpProtocol.HTTP_1_1
                } else {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
            } else if (StringsKt.startsWith(statusLine, "ICY ", false)) {
                protocol = HttpProtocol.HTTP_1_0
                i = 4
            } else {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // The three-digit code must fit, so "HTTP/1.1 20" is rejected here.
            if (statusLine.length < i + 3) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            val parseInt = try {
                // A non-numeric code such as "abc" is rethrown as a ProtocolException, so callers
                // see one exception type for every malformed line.
                Integer.parseInt(statusLine.substring(i, i + 3))
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // Any text after the code must be separated by a space, so "HTTP/1.1 200 OK" yields
            // "OK", "HTTP/1.1 200" yields an empty message, and "HTTP/1.1 2000" is rejected.
            val substring = if (statusLine.length > i + 3) {
                if (statusLine[i + 3] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                statusLine.substring(i + 4)
            } else {
                ""
            }
            return ResponseStatus(protocol, parseInt, substring)
        }
    }
}
