/*
 * Serialises and parses ART baseline profile data held in x5.c records, and also gathers unrelated
 * static helpers: argument and thread checks, SQLite table setup, XML parser tests, motion-easing
 * resolution, Base64 encoding, notification analytics and a few Compose wrappers. writeProfile
 * picks a layout by comparing the version bytes with the en.g constants, and builds it from
 * buildProfileBytes and the writeDexMetadata, writeHotMethodDeltas, writeDeltaClassIndices and
 * writeMethodBitmap pieces. readProfileMeta with readProfileLines, and parseBaselineMetadata with
 * readProfileV1 or readProfileV2, read the same fields back. Both directions share getProfileKey,
 * readDeltaInts and bitmapIndex, so a change to the order or width of any field has to be made on
 * both sides. The companion has no var fields, and the class itself declares only two abstract
 * font setters.
 */
package com.syremex.keyboard.sdk.di

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Typeface
import android.media.MediaFormat
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import com.syremex.keyboard.sdk.a1.k2
import com.syremex.keyboard.sdk.a1.m3
import com.syremex.keyboard.sdk.proto.o4
import com.syremex.keyboard.sdk.analytics2.s3
import com.syremex.keyboard.sdk.analytics2.u3
import com.syremex.keyboard.sdk.ui.b3
import com.syremex.keyboard.sdk.ui.g3
import com.syremex.keyboard.sdk.ui.q4
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.Arrays
import java.util.BitSet
import java.util.Collections
import java.util.HashSet
import java.util.Locale
import java.util.NoSuchElementException
import java.util.TreeMap
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

abstract class SdkHelpers {

    companion object {

        @JvmField
        val xyzToLmsMatrix: Array<FloatArray> = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        @JvmField
        val lmsToXyzMatrix: Array<FloatArray> = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        /**
         * Y is exactly 100, the top of the 0–100 scale that toLinearLuminance returns, and X and Z
         * equal the srgbToXyzMatrix row sums times 100.
         */
        @JvmField
        val whitePointD65: FloatArray = floatArrayOf(95.047f, 100.0f, 108.883f)

        /**
         * The middle row sums to exactly 1.0, and the first and third rows sum to 0.95047 and
         * 1.08883, which are whitePointD65 divided by 100. A linear input of 100 in all three
         * channels therefore lands exactly on the white point.
         */
        @JvmField
        val srgbToXyzMatrix: Array<FloatArray> = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        @JvmField
        val noOwner: com.syremex.keyboard.sdk.ah.f = com.syremex.keyboard.sdk.ah.f("NO_OWNER", 4)

        @JvmField
        val sharedDefault: com.syremex.keyboard.sdk.ac.m = com.syremex.keyboard.sdk.ac.m(5)

        /**
         * Holds 33 names that line up position by position with reservedEventShortNames. For
         * example app_store_refund is the tenth entry of both, and notification_receive and
         * notification_foreground sit opposite "_nr" and "_nf", the two event codes
         * logNotificationToAnalytics tests. Inserting or removing an entry in only one array
         * shifts every later pair.
         */
        @JvmField
        val reservedEventNames: Array<String> = arrayOf(
            "ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward",
            "adunit_exposure", "app_clear_data", "app_exception", "app_remove", "app_store_refund",
            "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew",
            "app_upgrade", "app_update", "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase",
            "notification_dismiss", "notification_foreground", "notification_open", "notification_receive", "os_update",
            "session_start", "session_start_with_rollout", "user_engagement", "ad_impression", "screen_view",
            "ga_extra_parameter", "app_background", "firebase_campaign"
        )

        @JvmField
        val adImpressionEventNames: Array<String> = arrayOf("ad_impression")

        /**
         * The app_store_* names recur here unchanged, and "_cmp" appears twice, opposite
         * ga_campaign and firebase_campaign, so mapping a short name back to a full name is not
         * one-to-one.
         */
        @JvmField
        val reservedEventShortNames: Array<String> = arrayOf(
            "_aa", "_ac", "_xa", "_aq", "_ar", "_xu", "_cd", "_ae", "_ui", "app_store_refund",
            "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew", "_ug",
            "_au", "_cmp", "_err", "_f", "_v", "_iap", "_nd", "_nf", "_no", "_nr", "_ou", "_s", "_ssr", "_e", "_ai",
            "_vs", "_ep", "_ab", "_cmp"
        )

        @JvmField
        val ecommerceEventNames: Array<String> = arrayOf(
            "purchase", "refund", "add_payment_info", "add_shipping_info", "add_to_cart",
            "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item", "select_promotion", "view_cart",
            "view_item", "view_item_list", "view_promotion", "ecommerce_purchase", "purchase_refund",
            "set_checkout_option", "checkout_progress", "select_content", "view_search_results"
        )

        @JvmField
        val emptyHolder: com.syremex.keyboard.sdk.ta.b = com.syremex.keyboard.sdk.ta.b()

        @JvmField
        val removedTask: com.syremex.keyboard.sdk.ah.f = com.syremex.keyboard.sdk.ah.f("REMOVED_TASK", 4)

        @JvmField
        val closedEmpty: com.syremex.keyboard.sdk.ah.f = com.syremex.keyboard.sdk.ah.f("CLOSED_EMPTY", 4)

        // "pro\0"
        @JvmField
        val profileMagic: ByteArray = byteArrayOf(112, 114, 111, 0)

        // "prm\0"
        @JvmField
        val profileMetadataMagic: ByteArray = byteArrayOf(112, 114, 109, 0)

        /**
         * Converts an 8-bit sRGB channel to linear light on a 0–100 scale. Values at or below
         * 0.04045 after dividing by 255 use the linear segment, and the rest use the 2.4 power
         * curve. For example 10 gives 10/255 = 0.0392, divided by 12.92 is 0.0030, times 100 is
         * 0.30; 128 gives ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.2159, about 21.59; 255 gives 100.
         * Inputs outside 0–255 are not clamped.
         */
        @JvmStatic
        fun toLinearLuminance(component: Int): Float {
            var f = component / 255.0f
            return ((if (f <= 0.04045f) f / 12.92f else Math.pow(((f + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()) * 100.0f)
        }

        /**
         * Writes each class index as its difference from the previous one, starting from 0, so h =
         * [3, 5, 10] is emitted as 3, 2, 5; readDeltaInts rebuilds the absolute values by summing.
         * The deltas stay non-negative only while h is sorted ascending. One value is written per
         * entry of h, which buildProfileBytes and the CLASSES section both budget as e entries.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeDeltaClassIndices(byteArrayOutputStream: ByteArrayOutputStream, methodSpec: com.syremex.keyboard.sdk.x5.c) {
            var previous = 0
            for (num in methodSpec.h) {
                com.syremex.keyboard.sdk.nh.b.I(byteArrayOutputStream, num - previous)
                previous = num
            }
        }

        /**
         * Emits the per-dex header in a fixed order: key length, e, f, c, g, then the UTF-8 key.
         * buildProfileBytes budgets these as 16 bytes plus the key. readProfileLines reads them in
         * the same order, taking every header with its key before any body, which matches the
         * non-q_2 layout of buildProfileBytes.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeDexMetadata(outputStream: ByteArrayOutputStream, methodSpec: com.syremex.keyboard.sdk.x5.c, profileKey: String) {
            com.syremex.keyboard.sdk.nh.b.I(outputStream, profileKey.toByteArray(StandardCharsets.UTF_8).size)
            com.syremex.keyboard.sdk.nh.b.I(outputStream, methodSpec.e)
            com.syremex.keyboard.sdk.nh.b.H(outputStream, methodSpec.f.toLong(), 4)
            com.syremex.keyboard.sdk.nh.b.H(outputStream, methodSpec.c, 4)
            com.syremex.keyboard.sdk.nh.b.H(outputStream, methodSpec.g.toLong(), 4)
            outputStream.write(profileKey.toByteArray(StandardCharsets.UTF_8))
        }

        /**
         * Writes only methods whose flag value has bit 1 set, each as its distance from the
         * previously written index followed by a 0. For flags {2:1, 5:4, 9:3} it emits 2, 0 then
         * 7, 0: index 5 is skipped, so the second delta is 9 − 2. readProfileLines reads the
         * trailing value as an inline-cache count, so 0 means none follow. Non-negative deltas
         * need ascending keys; readProfileLines fills i as a TreeMap.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeHotMethodDeltas(outputStream: ByteArrayOutputStream, profileDex: com.syremex.keyboard.sdk.x5.c) {
            var previous = 0
            for (entry in profileDex.i.entries) {
                val methodIndex = entry.key as Int
                if (((entry.value as Int) and 1) == 0) {
                    continue
                }
                com.syremex.keyboard.sdk.nh.b.I(outputStream, methodIndex - previous)
                com.syremex.keyboard.sdk.nh.b.I(outputStream, 0)
                previous = methodIndex
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeMethodBitmap(outputStream: ByteArrayOutputStream, profileDex: com.syremex.keyboard.sdk.x5.c) {
            // Allocates two bits per method id, rounded up to whole bytes. With g = 10 there are
            // 20 bits; 20 + 7 with the low three bits cleared is 24, so 3 bytes. Bits 0..g−1 hold
            // flag 2 and bits g..2g−1 hold flag 4, as placed by bitmapIndex; flag 1 has no bit
            // here.
            val bitmap = ByteArray(((profileDex.g * 2 + 8 - 1) and 7.inv()) / 8)
            for (entry in profileDex.i.entries) {
                val methodIndex = entry.key as Int
                val flags = entry.value as Int
                val numMethodIds = profileDex.g
                if ((flags and 2) != 0) {
                    // Bits fill each byte from its least significant end, the order BitSet.valueOf
                    // uses when readProfileLines decodes the bitmap. With g = 10, method 3 sets
                    // bit 3 (byte 0) for flag 2 and bit 13 (byte 1, bit 5) for flag 4.
                    val bitIndex = bitmapIndex(2, methodIndex, numMethodIds)
                    val byteIndex = bitIndex / 8
                    bitmap[byteIndex] = ((1 shl (bitIndex % 8)) or bitmap[byteIndex].toInt()).toByte()
                }
                if ((flags and 4) != 0) {
                    val bitIndex = bitmapIndex(4, methodIndex, numMethodIds)
                    val byteIndex = bitIndex / 8
                    bitmap[byteIndex] = ((1 shl (bitIndex % 8)) or bitmap[byteIndex].toInt()).toByte()
                }
            }
            outputStream.write(bitmap)
        }

        /**
         * Builds the body for the p_2 and q_2 layouts and compares it with a size computed up
         * front. Per dex the expected size is 16 header bytes plus the UTF-8 key, e * 2 for the
         * class deltas, f for the hot-method region and the bitmap bytes. An IllegalStateException
         * follows whenever e or f disagree with what h and i actually produce, so these fields
         * must change together with the collections.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun buildProfileBytes(dexProfileDataArray: Array<com.syremex.keyboard.sdk.x5.c>, version: ByteArray): ByteArray {
            var expectedSize = 0
            for (dexProfileData in dexProfileDataArray) {
                val keySize = getProfileKey(dexProfileData.a, dexProfileData.b, version).toByteArray(StandardCharsets.UTF_8).size + 16
                val sectionSize = dexProfileData.e * 2 + keySize + dexProfileData.f
                expectedSize += ((dexProfileData.g * 2 + 8 - 1) and 7.inv()) / 8 + sectionSize
            }
            val byteArrayOutputStream = ByteArrayOutputStream(expectedSize)
            // The q_2 layout interleaves each dex header with its own body. The else branch, used
            // for p_2, writes every header first and then every body, which is the order
            // readProfileLines expects.
            if (Arrays.equals(version, com.syremex.keyboard.sdk.en.g.q_2)) {
                for (dexProfileData2 in dexProfileDataArray) {
                    writeDexMetadata(byteArrayOutputStream, dexProfileData2, getProfileKey(dexProfileData2.a, dexProfileData2.b, version))
                    writeHotMethodDeltas(byteArrayOutputStream, dexProfileData2)
                    writeDeltaClassIndices(byteArrayOutputStream, dexProfileData2)
                    writeMethodBitmap(byteArrayOutputStream, dexProfileData2)
                }
            } else {
                for (dexProfileData3 in dexProfileDataArray) {
                    writeDexMetadata(byteArrayOutputStream, dexProfileData3, getProfileKey(dexProfileData3.a, dexProfileData3.b, version))
                }
                for (dexProfileData4 in dexProfileDataArray) {
                    writeHotMethodDeltas(byteArrayOutputStream, dexProfileData4)
                    writeDeltaClassIndices(byteArrayOutputStream, dexProfileData4)
                    writeMethodBitmap(byteArrayOutputStream, dexProfileData4)
                }
            }
            if (byteArrayOutputStream.size() == expectedSize) {
                return byteArrayOutputStream.toByteArray()
            }
            throw IllegalStateException("The bytes saved do not match expectation. actual=${byteArrayOutputStream.size()} expected=$expectedSize")
        }

        /**
         * Writes the profile body for whichever of the five en.g version constants equals version,
         * and returns true. Any other version writes nothing and returns false. No magic or
         * version bytes are written here. Each branch has its own layout, so a reader must use the
         * same version.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeProfile(outputStream: ByteArrayOutputStream, version: ByteArray, dexProfileDataArray: Array<com.syremex.keyboard.sdk.x5.c>): Boolean {
            val sectionedVersion = com.syremex.keyboard.sdk.en.g.o_2
            // The o_2 layout is sectioned. Three sections (dex files, classes, methods) are built
            // in memory and each is checked against its expected size. A section table then
            // follows, and after it the payloads; classes and methods pass through nh.b.e, while
            // dex files are stored as is.
            if (Arrays.equals(version, sectionedVersion)) {
                val sections = ArrayList<com.syremex.keyboard.sdk.x5.l>(3)
                val sectionContents = ArrayList<ByteArray>(3)
                val dexFilesSection = ByteArrayOutputStream().use { dataStream ->
                    com.syremex.keyboard.sdk.nh.b.I(dataStream, dexProfileDataArray.size)
                    // Starts at 2 for the dex-count field written just above; each entry then adds
                    // 4 + 4 + 4 + 2 + key length for c, d, g, the key-length field and the key.
                    // One dex with a 12-byte key makes the section 2 + 26 = 28 bytes.
                    var expectedSize = 2
                    for (dexProfileData in dexProfileDataArray) {
                        expectedSize += 4
                        com.syremex.keyboard.sdk.nh.b.H(dataStream, dexProfileData.c, 4)
                        com.syremex.keyboard.sdk.nh.b.H(dataStream, dexProfileData.d, 4)
                        com.syremex.keyboard.sdk.nh.b.H(dataStream, dexProfileData.g.toLong(), 4)
                        val profileKey = getProfileKey(dexProfileData.a, dexProfileData.b, sectionedVersion)
                        val length = profileKey.toByteArray(StandardCharsets.UTF_8).size
                        com.syremex.keyboard.sdk.nh.b.I(dataStream, length)
                        expectedSize = expectedSize + 4 + 4 + 2 + length * 1
                        dataStream.write(profileKey.toByteArray(StandardCharsets.UTF_8))
                    }
                    val bytes = dataStream.toByteArray()
                    if (expectedSize != bytes.size) {
                        throw IllegalStateException("Expected size $expectedSize, does not match actual size ${bytes.size}")
                    }
                    // The false flag keeps this section out of the nh.b.e step when the table is
                    // written.
                    com.syremex.keyboard.sdk.x5.l(com.syremex.keyboard.sdk.x5.d.DEX_FILES, bytes, false)
                }
                sections.add(dexFilesSection)
                val classesSection = ByteArrayOutputStream().use { dataStream ->
                    var expectedSize = 0
                    // Each entry is the dex's position in the array, the class count e and then e
                    // class deltas, budgeted as 2 + 2 + 2e. The deltas come from h, so h must hold
                    // exactly e entries or the size check throws.
                    for (index in dexProfileDataArray.indices) {
                        val dexProfileData = dexProfileDataArray[index]
                        expectedSize += 2
                        com.syremex.keyboard.sdk.nh.b.I(dataStream, index)
                        com.syremex.keyboard.sdk.nh.b.I(dataStream, dexProfileData.e)
                        expectedSize = expectedSize + 2 + dexProfileData.e * 2
                        writeDeltaClassIndices(dataStream, dexProfileData)
                    }
                    val bytes = dataStream.toByteArray()
                    if (expectedSize != bytes.size) {
                        throw IllegalStateException("Expected size $expectedSize, does not match actual size ${bytes.size}")
                    }
                    com.syremex.keyboard.sdk.x5.l(com.syremex.keyboard.sdk.x5.d.CLASSES, bytes, true)
                }
                sections.add(classesSection)
                val methodsSection = ByteArrayOutputStream().use { dataStream ->
                    var expectedSize = 0
                    for (index in dexProfileDataArray.indices) {
                        val dexProfileData = dexProfileDataArray[index]
                        // ORs the flag values of every method so the entry records which flag
                        // kinds occur at all; values 1, 3 and 4 give 7.
                        var allFlags = 0
                        for (entry in dexProfileData.i.entries) {
                            allFlags = allFlags or (entry.value as Int)
                        }
                        val bitmapBytes = ByteArrayOutputStream().use { bo ->
                            writeMethodBitmap(bo, dexProfileData)
                            bo.toByteArray()
                        }
                        val hotMethodBytes = ByteArrayOutputStream().use { bo ->
                            writeHotMethodDeltas(bo, dexProfileData)
                            bo.toByteArray()
                        }
                        expectedSize += 2
                        com.syremex.keyboard.sdk.nh.b.I(dataStream, index)
                        // The length field covers the flags field (budgeted as 2), the bitmap and
                        // the hot-method deltas, so the whole entry can be skipped using it. The
                        // entry's own index and length fields add the further 2 + 4 counted in
                        // expectedSize.
                        val payloadLength = bitmapBytes.size + 2 + hotMethodBytes.size
                        com.syremex.keyboard.sdk.nh.b.H(dataStream, payloadLength.toLong(), 4)
                        com.syremex.keyboard.sdk.nh.b.I(dataStream, allFlags)
                        dataStream.write(bitmapBytes)
                        dataStream.write(hotMethodBytes)
                        expectedSize = expectedSize + 4 + payloadLength
                    }
                    val bytes = dataStream.toByteArray()
                    if (expectedSize != bytes.size) {
                        throw IllegalStateException("Expected size $expectedSize, does not match actual size ${bytes.size}")
                    }
                    com.syremex.keyboard.sdk.x5.l(com.syremex.keyboard.sdk.x5.d.METHODS, bytes, true)
                }
                sections.add(methodsSection)
                val headerWordSize = 4L
                // Payload offsets begin after 12 bytes plus 16 per table entry: type, offset,
                // stored length and original length. The 4-byte section count written next is part
                // of those 12. With three sections the first payload starts at 60, and each later
                // one starts where the previous stored length ends.
                var offset = headerWordSize + headerWordSize + 4L + sections.size * 16
                com.syremex.keyboard.sdk.nh.b.H(outputStream, sections.size.toLong(), 4)
                // Section table first; the section payloads follow in the same order.
                for (section in sections) {
                    // Each table entry repeats the section's type value and the running offset
                    // before its two length fields.
                    com.syremex.keyboard.sdk.nh.b.H(outputStream, section.a.value.toLong(), 4)
                    com.syremex.keyboard.sdk.nh.b.H(outputStream, offset, 4)
                    val compressed = section.c
                    val contents = section.b
                    val length: Int
                    // For sections passed through nh.b.e the table stores the processed length,
                    // then the original length. Sections stored as is record their own length,
                    // then 0.
                    if (compressed) {
                        val uncompressedLength = contents.size.toLong()
                        val compressedBytes = com.syremex.keyboard.sdk.nh.b.e(contents)
                        sectionContents.add(compressedBytes)
                        com.syremex.keyboard.sdk.nh.b.H(outputStream, compressedBytes.size.toLong(), 4)
                        com.syremex.keyboard.sdk.nh.b.H(outputStream, uncompressedLength, 4)
                        length = compressedBytes.size
                    } else {
                        sectionContents.add(contents)
                        com.syremex.keyboard.sdk.nh.b.H(outputStream, contents.size.toLong(), 4)
                        com.syremex.keyboard.sdk.nh.b.H(outputStream, 0L, 4)
                        length = contents.size
                    }
                    offset += length.toLong()
                }
                // Payloads go out only after the whole table, in the order their offsets were
                // assigned. sectionContents holds the bytes actually stored, so each offset points
                // at its payload.
                for (contents in sectionContents) {
                    outputStream.write(contents)
                }
                return true
            }
            // p_2 and q_2 share one header: the dex count written with width 1, the body length
            // before nh.b.e, the length after it, then the processed body. readProfileMeta reads
            // these three fields back in this order, but accepts only p_2.
            val metadataVersion = com.syremex.keyboard.sdk.en.g.p_2
            if (Arrays.equals(version, metadataVersion)) {
                val profileBytes = buildProfileBytes(dexProfileDataArray, metadataVersion)
                com.syremex.keyboard.sdk.nh.b.H(outputStream, dexProfileDataArray.size.toLong(), 1)
                com.syremex.keyboard.sdk.nh.b.H(outputStream, profileBytes.size.toLong(), 4)
                val compressed = com.syremex.keyboard.sdk.nh.b.e(profileBytes)
                com.syremex.keyboard.sdk.nh.b.H(outputStream, compressed.size.toLong(), 4)
                outputStream.write(compressed)
                return true
            }
            // The r layout stores the body as is and has no bitmap. Per dex come the key length,
            // class count, hot-region size, c and the key, then every method index of i written
            // raw rather than delta-coded, each followed by 0, and finally the raw class indices.
            val uncompressedVersion = com.syremex.keyboard.sdk.en.g.r
            if (Arrays.equals(version, uncompressedVersion)) {
                com.syremex.keyboard.sdk.nh.b.H(outputStream, dexProfileDataArray.size.toLong(), 1)
                for (dexProfileData in dexProfileDataArray) {
                    // The region size is four times the method count, matching the two fields
                    // written per method below; 5 methods give 20.
                    val numberOfMethodIds = dexProfileData.i.size * 4
                    val profileKey = getProfileKey(dexProfileData.a, dexProfileData.b, uncompressedVersion)
                    com.syremex.keyboard.sdk.nh.b.I(outputStream, profileKey.toByteArray(StandardCharsets.UTF_8).size)
                    com.syremex.keyboard.sdk.nh.b.I(outputStream, dexProfileData.h.size)
                    com.syremex.keyboard.sdk.nh.b.H(outputStream, numberOfMethodIds.toLong(), 4)
                    com.syremex.keyboard.sdk.nh.b.H(outputStream, dexProfileData.c, 4)
                    outputStream.write(profileKey.toByteArray(StandardCharsets.UTF_8))
                    // Every key of i is written whatever its flag value, unlike
                    // writeHotMethodDeltas, which keeps only entries with bit 1 set.
                    for (methodIndex in dexProfileData.i.keys) {
                        com.syremex.keyboard.sdk.nh.b.I(outputStream, methodIndex as Int)
                        com.syremex.keyboard.sdk.nh.b.I(outputStream, 0)
                    }
                    for (classIndex in dexProfileData.h) {
                        com.syremex.keyboard.sdk.nh.b.I(outputStream, classIndex)
                    }
                }
                return true
            }
            // Same header as p_2; the body from buildProfileBytes differs only in placing each dex
            // header directly before its own body.
            val compressedVersion = com.syremex.keyboard.sdk.en.g.q_2
            if (Arrays.equals(version, compressedVersion)) {
                val profileBytes = buildProfileBytes(dexProfileDataArray, compressedVersion)
                com.syremex.keyboard.sdk.nh.b.H(outputStream, dexProfileDataArray.size.toLong(), 1)
                com.syremex.keyboard.sdk.nh.b.H(outputStream, profileBytes.size.toLong(), 4)
                val compressed = com.syremex.keyboard.sdk.nh.b.e(profileBytes)
                com.syremex.keyboard.sdk.nh.b.H(outputStream, compressed.size.toLong(), 4)
                outputStream.write(compressed)
                return true
            }
            // The s layout writes the dex count with the same call as the per-dex fields. Per dex
            // it writes the key length, method count, class count, c and the key, then raw method
            // indices and raw class indices, with no trailing 0 per method and no bitmap.
            val keyedVersion = com.syremex.keyboard.sdk.en.g.s
            if (Arrays.equals(version, keyedVersion)) {
                com.syremex.keyboard.sdk.nh.b.I(outputStream, dexProfileDataArray.size)
                for (dexProfileData in dexProfileDataArray) {
                    val profileKey = getProfileKey(dexProfileData.a, dexProfileData.b, keyedVersion)
                    com.syremex.keyboard.sdk.nh.b.I(outputStream, profileKey.toByteArray(StandardCharsets.UTF_8).size)
                    val methods = dexProfileData.i
                    com.syremex.keyboard.sdk.nh.b.I(outputStream, methods.size)
                    com.syremex.keyboard.sdk.nh.b.I(outputStream, dexProfileData.h.size)
                    com.syremex.keyboard.sdk.nh.b.H(outputStream, dexProfileData.c, 4)
                    outputStream.write(profileKey.toByteArray(StandardCharsets.UTF_8))
                    for (methodIndex in methods.keys) {
                        com.syremex.keyboard.sdk.nh.b.I(outputStream, methodIndex as Int)
                    }
                    for (classIndex in dexProfileData.h) {
                        com.syremex.keyboard.sdk.nh.b.I(outputStream, classIndex)
                    }
                }
                return true
            }
            // Nothing has been written to outputStream on this path, so callers must check the
            // result.
            return false
        }

        /**
         * Returns the final element. Lists are indexed directly and throw NoSuchElementException
         * when empty; other iterables are walked to the end. An empty non-list iterable fails on
         * the first iterator.next(), which under the Iterator contract also throws
         * NoSuchElementException.
         */
        @JvmStatic
        fun <T> Iterable<T>.last(): T {
            if (this is List<T>) {
                if (isEmpty()) throw NoSuchElementException()
                return this[size - 1]
            }
            val iterator = this.iterator()
            var last: T
            do {
                last = iterator.next()
            } while (iterator.hasNext())
            return last
        }

        /**
         * Reads a p_2 body written by writeProfile: the 1-byte dex count, the expanded length and
         * the stored length, then the stored bytes through nh.b.z. Any other version throws before
         * anything is read. apkName is copied into every parsed record.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readProfileMeta(inputStream: FileInputStream, version: ByteArray, apkName: String): Array<com.syremex.keyboard.sdk.x5.c> {
            if (!Arrays.equals(version, com.syremex.keyboard.sdk.en.g.p_2)) {
                throw IllegalStateException("Unsupported version")
            }
            val lineCount: Int = com.syremex.keyboard.sdk.nh.b.A(inputStream, 1).toInt()
            val uncompressedLength = com.syremex.keyboard.sdk.nh.b.A(inputStream, 4)
            val compressedLength = com.syremex.keyboard.sdk.nh.b.A(inputStream, 4)
            val byteArr = com.syremex.keyboard.sdk.nh.b.z(inputStream, compressedLength.toInt(), uncompressedLength.toInt())
            // A positive byte after the stored data counts as trailing content and is rejected; at
            // end of stream read() returns −1 and the check passes.
            if (inputStream.read() > 0) {
                throw IllegalStateException("Content found after the end of file")
            }
            val dataBlockRaw = ByteArrayInputStream(byteArr)
            val readProfileLines: Array<com.syremex.keyboard.sdk.x5.c> = dataBlockRaw.use { bo ->
                readProfileLines(bo, apkName, lineCount)
            }
            return readProfileLines
        }

        /**
         * Parses the expanded body in two passes. The first reads lineCount headers, each followed
         * by its key, and creates records with an empty class array and a TreeMap for methods. The
         * second takes each record in the same order and reads its hot-method region, class deltas
         * and flag bitmap. An empty stream returns an empty array even when lineCount is positive.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readProfileLines(inputStream: ByteArrayInputStream, apkName: String, lineCount: Int): Array<com.syremex.keyboard.sdk.x5.c> {
            if (inputStream.available() == 0) {
                return arrayOf()
            }
            val profileData = Array(lineCount) {
                val keyLength: Int = com.syremex.keyboard.sdk.nh.b.B(inputStream)
                val classSetSize: Int = com.syremex.keyboard.sdk.nh.b.B(inputStream)
                val hotMethodRegionSize = com.syremex.keyboard.sdk.nh.b.A(inputStream, 4)
                val checksum = com.syremex.keyboard.sdk.nh.b.A(inputStream, 4)
                val numMethodIds = com.syremex.keyboard.sdk.nh.b.A(inputStream, 4)
                com.syremex.keyboard.sdk.x5.c(
                    apkName,
                    String(com.syremex.keyboard.sdk.nh.b.y(inputStream, keyLength), StandardCharsets.UTF_8),
                    checksum,
                    classSetSize,
                    hotMethodRegionSize.toInt(),
                    numMethodIds.toInt(),
                    IntArray(classSetSize),
                    TreeMap<Int, Int>()
                )
            }
            for (dexProfileData in profileData) {
                // available() counts the bytes left in the in-memory stream, so the hot region
                // ends once f more bytes are consumed. With 100 bytes left and f = 12, the loop
                // stops at 88.
                val dataSectionStart = inputStream.available() - dexProfileData.f
                var id = 0
                val methods = dexProfileData.i
                while (inputStream.available() > dataSectionStart) {
                    // Method ids are delta-coded as writeHotMethodDeltas writes them, and each id
                    // read here gets flag 1.
                    id += com.syremex.keyboard.sdk.nh.b.B(inputStream)
                    methods.put(id, 1)
                    // Inline cache entries are skipped; only the method index is kept.
                    for (cacheIndex in 0 until com.syremex.keyboard.sdk.nh.b.B(inputStream)) {
                        com.syremex.keyboard.sdk.nh.b.B(inputStream)
                        // Each inline-cache entry is one value followed by a 1-byte type count.
                        // The counts 6 and 7 carry no list. Any other count is followed by that
                        // many groups, each a 1-byte value, a 1-byte class count and that many
                        // class values.
                        val typeCount = com.syremex.keyboard.sdk.nh.b.A(inputStream, 1).toInt()
                        if (typeCount != 6 && typeCount != 7) {
                            for (typeIndex in 0 until typeCount) {
                                com.syremex.keyboard.sdk.nh.b.A(inputStream, 1)
                                for (classIndex in 0 until com.syremex.keyboard.sdk.nh.b.A(inputStream, 1).toInt()) {
                                    com.syremex.keyboard.sdk.nh.b.B(inputStream)
                                }
                            }
                        }
                    }
                }
                // Reading past the declared region throws, so an f smaller than the bytes its
                // entries need is caught here.
                if (inputStream.available() != dataSectionStart) {
                    throw IllegalStateException("Read too much data during profile line parse")
                }
                dexProfileData.h = readDeltaInts(inputStream, dexProfileData.e)
                val numMethodIds = dexProfileData.g
                // The bitmap uses the same size rule as writeMethodBitmap. BitSet.valueOf takes
                // bit 0 from the low bit of byte 0, matching where the writer puts it.
                val bits = BitSet.valueOf(com.syremex.keyboard.sdk.nh.b.y(inputStream, ((numMethodIds * 2 + 8 - 1) and 7.inv()) / 8))
                for (index in 0 until numMethodIds) {
                    // Flag 2 and flag 4 bits are ORed into any flag the hot region already gave
                    // the method. With g = 10, bits 3 and 13 set and method 3 also hot, its value
                    // becomes 1 | 2 | 4 = 7. Methods with neither bit set keep their entry
                    // unchanged or stay absent.
                    var flagsMethod = 2
                    if (!bits.get(bitmapIndex(2, index, numMethodIds))) {
                        flagsMethod = 0
                    }
                    if (bits.get(bitmapIndex(4, index, numMethodIds))) {
                        flagsMethod = flagsMethod or 4
                    }
                    if (flagsMethod != 0) {
                        var existing = methods.get(index) as Int?
                        if (existing == null) {
                            existing = 0
                        }
                        methods.put(index, flagsMethod or existing)
                    }
                }
            }
            return profileData
        }

        /**
         * Maps a flag to its bit position in the method bitmap: flag 2 uses the method index n,
         * and flag 4 uses n + u, after all u method ids. Flag 1 and any other value throw
         * IllegalStateException, so callers must test each flag bit on its own rather than pass a
         * combined value such as 6.
         */
        @JvmStatic
        fun bitmapIndex(c: Int, n: Int, u: Int): Int {
            return when (c) {
                1 -> throw IllegalStateException("HOT methods are not stored in the bitmap")
                2 -> n
                4 -> n + u
                else -> throw IllegalStateException(com.syremex.keyboard.sdk.l6.b.d("Unexpected flag: ", c))
            }
        }

        /**
         * Reads metadata whose version equals t_2 or u_2 and merges it into records already parsed
         * from the profile; any other version throws. t_2 is refused when the profile itself uses
         * o_2. Both branches read a count, the expanded length, the stored length and the stored
         * bytes, reject trailing content, then hand the bytes to readProfileV1 or readProfileV2.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseBaselineMetadata(inputStream: FileInputStream, metadataVersion: ByteArray, profileVersion: ByteArray, dexProfileDataArray: Array<com.syremex.keyboard.sdk.x5.c>): Array<com.syremex.keyboard.sdk.x5.c> {
            val firstMetadataVersion = com.syremex.keyboard.sdk.en.g.t_2
            if (Arrays.equals(metadataVersion, firstMetadataVersion)) {
                if (Arrays.equals(com.syremex.keyboard.sdk.en.g.o_2, profileVersion)) {
                    throw IllegalStateException("Requires new Baseline Profile Metadata. Please rebuild the APK with Android Gradle Plugin 7.2 Canary 7 or higher")
                }
                if (!Arrays.equals(metadataVersion, firstMetadataVersion)) {
                    throw IllegalStateException("Unsupported meta version")
                }
                // This branch reads the count with width 1; the u_2 branch reads it with nh.b.B.
                val dexFileCount = com.syremex.keyboard.sdk.nh.b.A(inputStream, 1).toInt()
                val uncompressedLength = com.syremex.keyboard.sdk.nh.b.A(inputStream, 4)
                val data = com.syremex.keyboard.sdk.nh.b.z(inputStream, com.syremex.keyboard.sdk.nh.b.A(inputStream, 4).toInt(), uncompressedLength.toInt())
                if (inputStream.read() > 0) {
                    throw IllegalStateException("Content found after the end of file")
                }
                return ByteArrayInputStream(data).use { bo -> readProfileV1(bo, dexFileCount, dexProfileDataArray) }
            }
            if (!Arrays.equals(metadataVersion, com.syremex.keyboard.sdk.en.g.u_2)) {
                throw IllegalStateException("Unsupported meta version")
            }
            val dexFileCount = com.syremex.keyboard.sdk.nh.b.B(inputStream)
            val uncompressedLength = com.syremex.keyboard.sdk.nh.b.A(inputStream, 4)
            val data = com.syremex.keyboard.sdk.nh.b.z(inputStream, com.syremex.keyboard.sdk.nh.b.A(inputStream, 4).toInt(), uncompressedLength.toInt())
            if (inputStream.read() > 0) {
                throw IllegalStateException("Content found after the end of file")
            }
            return ByteArrayInputStream(data).use { bo -> readProfileV2(bo, profileVersion, dexFileCount, dexProfileDataArray) }
        }

        /**
         * Fills the class sets of the given records from t_2 metadata. All names and class counts
         * come first, then the class deltas for each dex in the same order. Records are matched by
         * position, and a name that differs from b at that position throws, so the baseline and
         * the metadata must list dex files in the same order.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readProfileV1(inputStream: ByteArrayInputStream, dexFileCount: Int, dexProfileDataArray: Array<com.syremex.keyboard.sdk.x5.c>): Array<com.syremex.keyboard.sdk.x5.c> {
            if (inputStream.available() == 0) {
                return arrayOf()
            }
            if (dexFileCount != dexProfileDataArray.size) {
                throw IllegalStateException("Mismatched number of dex files found in metadata")
            }
            val dexNames = Array(dexFileCount) { "" }
            val classSetSizes = IntArray(dexFileCount)
            for (index in 0 until dexFileCount) {
                val nameLength: Int = com.syremex.keyboard.sdk.nh.b.B(inputStream)
                classSetSizes[index] = com.syremex.keyboard.sdk.nh.b.B(inputStream)
                dexNames[index] = String(com.syremex.keyboard.sdk.nh.b.y(inputStream, nameLength), StandardCharsets.UTF_8)
            }
            for (index in 0 until dexFileCount) {
                val dexProfileData = dexProfileDataArray[index]
                if (dexProfileData.b != dexNames[index]) {
                    throw IllegalStateException("Order of dexfiles in metadata did not match baseline")
                }
                dexProfileData.e = classSetSizes[index]
                dexProfileData.h = readDeltaInts(inputStream, dexProfileData.e)
            }
            return dexProfileDataArray
        }

        /**
         * Fills records from u_2 metadata, matching each entry by name rather than position. The
         * part of the key after the first '!', or after the first ':' when there is no '!', is
         * compared with b. "base.apk!classes2.dex" matches a record whose b is "classes2.dex", and
         * a key whose separator sits at index 0 is compared whole. d always gets the type-id
         * count, but e and h are replaced only when profileVersion equals s.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readProfileV2(inputStream: ByteArrayInputStream, profileVersion: ByteArray, dexFileCount: Int, dexProfileDataArray: Array<com.syremex.keyboard.sdk.x5.c>): Array<com.syremex.keyboard.sdk.x5.c> {
            if (inputStream.available() == 0) {
                return arrayOf()
            }
            if (dexFileCount != dexProfileDataArray.size) {
                throw IllegalStateException("Mismatched number of dex files found in metadata")
            }
            for (index in 0 until dexFileCount) {
                // The first value of each entry is read and not used.
                com.syremex.keyboard.sdk.nh.b.B(inputStream)
                val keyLength: Int = com.syremex.keyboard.sdk.nh.b.B(inputStream)
                val profileKey = String(com.syremex.keyboard.sdk.nh.b.y(inputStream, keyLength), StandardCharsets.UTF_8)
                val typeIdCount = com.syremex.keyboard.sdk.nh.b.A(inputStream, 4)
                val classSetSize: Int = com.syremex.keyboard.sdk.nh.b.B(inputStream)
                var currentField: com.syremex.keyboard.sdk.x5.c? = null
                if (dexProfileDataArray.size > 0) {
                    // The dex name follows the first '!' (or ':') of the profile key.
                    var separatorIndex = profileKey.indexOf("!")
                    if (separatorIndex < 0) {
                        separatorIndex = profileKey.indexOf(":")
                    }
                    val dexName: String = if (separatorIndex > 0) {
                        profileKey.substring(separatorIndex + 1)
                    } else {
                        profileKey
                    }
                    for (candidate in dexProfileDataArray) {
                        if (candidate.b == dexName) {
                            currentField = candidate
                            break
                        }
                    }
                }
                if (currentField == null) {
                    throw IllegalStateException("Missing profile key: $profileKey")
                }
                currentField.d = typeIdCount
                // The class deltas are read in every case, even when they are not stored, so the
                // stream stays aligned for the next entry.
                val deltaInts = readDeltaInts(inputStream, classSetSize)
                if (Arrays.equals(profileVersion, com.syremex.keyboard.sdk.en.g.s)) {
                    currentField.e = classSetSize
                    currentField.h = deltaInts
                }
            }
            return dexProfileDataArray
        }

        /**
         * Rebuilds count absolute values from delta-coded input with a running sum: deltas 3, 2, 5
         * give 3, 5, 10. count = 0 returns an empty array without reading.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readDeltaInts(inputStream: ByteArrayInputStream, count: Int): IntArray {
            val result = IntArray(count)
            var num = 0
            for (k in 0 until count) {
                num += com.syremex.keyboard.sdk.nh.b.B(inputStream)
                result[k] = num
            }
            return result
        }

        /**
         * Resolves the attribute through ik.q.F0 and uses its data only for a decimal integer. A
         * null result or any other type, such as a hex integer or a reference, falls back to
         * defaultValue.
         */
        @JvmStatic
        fun getThemeIntOrDefault(context: Context, attribute: Int, defaultValue: Int): Int {
            val resolvedValue = com.syremex.keyboard.sdk.ik.q.F0(context, attribute)
            return if (resolvedValue != null && resolvedValue.type == TypedValue.TYPE_INT_DEC) {
                resolvedValue.data
            } else defaultValue
        }

        /**
         * True only for a non-null intent whose action is not the direct-boot receive action and
         * whose extras hold the string "1" under google.c.a.e. Null extras make the comparison
         * false.
         */
        @JvmStatic
        fun isEnhancedMessage(intent: Intent?): Boolean {
            return intent != null && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action && "1" == intent.extras?.getString("google.c.a.e")
        }

        /**
         * Turns a motion-easing theme attribute into an interpolator. An unresolved attribute
         * returns the given fallback, and a non-string value throws. A string is read as a
         * cubic-bezier(...) or path(...) function; if it is neither, it is loaded as an
         * interpolator resource through resourceId.
         */
        @JvmStatic
        fun resolveMotionEasing(context: Context, attribute: Int, interpolator: Interpolator): TimeInterpolator {
            val value = TypedValue()
            if (!context.theme.resolveAttribute(attribute, value, true)) {
                return interpolator
            }
            if (value.type != TypedValue.TYPE_STRING) {
                throw IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
            }
            val stringValue = (value.string as CharSequence?).toString()
            if (!isFunctionWithName(stringValue, "cubic-bezier") && !isFunctionWithName(stringValue, "path")) {
                return AnimationUtils.loadInterpolator(context, value.resourceId)
            }
            return if (isFunctionWithName(stringValue, "cubic-bezier")) {
                // 13 is the length of "cubic-bezier(", so the slice is the text between the
                // parentheses. "cubic-bezier(0.4,0,0.2,1)" splits into four parts, and
                // parseControlPoint checks that each lies in 0..1. Any other part count throws.
                val parts = ",".toPattern().split(stringValue.substring(13, stringValue.length - 1))
                if (parts.size != 4) {
                    throw IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ${parts.size}")
                }
                com.syremex.keyboard.sdk.l4.a.b(parseControlPoint(parts, 0), parseControlPoint(parts, 1), parseControlPoint(parts, 2), parseControlPoint(parts, 3))
            } else if (isFunctionWithName(stringValue, "path")) {
                // 5 skips "path(", and the closing parenthesis is dropped before the text goes to
                // gf.n0.Y.
                com.syremex.keyboard.sdk.l4.a.c(com.syremex.keyboard.sdk.gf.n0.Y(stringValue.substring(5, stringValue.length - 1)))
            } else {
                throw IllegalArgumentException("Invalid motion easing type: $stringValue")
            }
        }

        /**
         * Requires the "name(" prefix and a closing ")" at the end: "path(M0,0" is rejected, and
         * "path()" passes with empty contents.
         */
        @JvmStatic
        fun isFunctionWithName(value: String, function: String): Boolean {
            return value.startsWith("$function(") && value.endsWith(")")
        }

        /**
         * Values outside 0..1 inclusive throw IllegalArgumentException; text that is not a number
         * throws NumberFormatException from toFloat.
         */
        @JvmStatic
        fun parseControlPoint(strArr: Array<String>, index: Int): Float {
            val parseFloat = strArr[index].toFloat()
            if (parseFloat < 0.0f || parseFloat > 1.0f) {
                throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: $parseFloat")
            }
            return parseFloat
        }

        /**
         * LIMIT 0 returns no rows, but the cursor still reports the table's columns, so the schema
         * is read without scanning any data. The cursor is closed even if copying the names fails.
         */
        @JvmStatic
        fun getColumnNames(database: SQLiteDatabase, table: String): HashSet<String> {
            val hashSet = HashSet<String>()
            val rawQuery = database.rawQuery("SELECT * FROM $table LIMIT 0", null)
            try {
                Collections.addAll(hashSet, *rawQuery.columnNames)
            } finally {
                rawQuery.close()
            }
            return hashSet
        }

        /**
         * Returns the first element in iteration order, or defaultValue when the collection is
         * empty. For unordered collections this is whichever element the iterator yields first.
         */
        @JvmStatic
        fun firstOrDefault(collection: AbstractCollection<*>, defaultValue: String?): Any? {
            val it = collection.iterator()
            return if (it.hasNext()) it.next() else defaultValue
        }

        /**
         * Scans the current tag's attributes and returns the value of the first whose name matches
         * exactly, case included, or null when none matches.
         */
        @JvmStatic
        fun getAttributeValue(xmlPullParser: XmlPullParser, name: String): String? {
            val attributeCount = xmlPullParser.attributeCount
            for (index in 0 until attributeCount) {
                if (xmlPullParser.getAttributeName(index) == name) {
                    return xmlPullParser.getAttributeValue(index)
                }
            }
            return null
        }

        /**
         * Returns the SHA-1 digest of the package's signature only when exactly one signature is
         * reported. No signatures, several signatures, or failing to get a SHA1 MessageDigest on
         * both attempts all return null.
         */
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getSignatureSha1(context: Context, packageName: String?): ByteArray? {
            val packageInfo: PackageInfo = com.syremex.keyboard.sdk.ze.b.a(context).f(64, packageName)
            val signatures: Array<Signature>? = packageInfo.signatures
            if (signatures != null && signatures.size == 1) {
                var messageDigest: MessageDigest? = null
                // Up to two attempts are made; a NoSuchAlgorithmException is swallowed and the
                // loop tries again.
                for (attempt in 0 until 2) {
                    try {
                        val messageDigestInstance = MessageDigest.getInstance("SHA1")
                        if (messageDigestInstance != null) {
                            messageDigest = messageDigestInstance
                            break
                        }
                    } catch (unused: NoSuchAlgorithmException) {
                    }
                }
                if (messageDigest == null) {
                    return null
                }
                return messageDigest.digest(signatures[0].toByteArray())
            }
            return null
        }

        /**
         * Event type 3 is XmlPullParser.END_TAG; the tag name must also match exactly.
         */
        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isEndTagNamed(xmlPullParser: XmlPullParser, name: String): Boolean {
            return xmlPullParser.eventType == 3 && xmlPullParser.name == name
        }

        /**
         * Accepts a uid only if it owns the Google Play services package and that package passes
         * the re.k checks. The re.k.f call with false accepts on its own. Otherwise the call with
         * true must pass and re.j.a must accept the verifier's context; if not, the test-keys
         * warning is logged and false returned. A failed package lookup returns false.
         */
        @JvmStatic
        fun isGooglePlayServicesVerified(context: Context, uid: Int): Boolean {
            if (!isPackageOpAllowed(uid, context, "com.google.android.gms")) {
                return false
            }
            val packageManager = context.packageManager
            val packageInfo: PackageInfo? = try {
                // Flag 64 is the platform's GET_SIGNATURES, so the checks below have signatures to
                // inspect.
                packageManager.getPackageInfo("com.google.android.gms", 64)
            } catch (e: PackageManager.NameNotFoundException) {
                if (Log.isLoggable("UidVerifier", 3)) {
                    Log.d("UidVerifier", "Package manager can't find google play services package, defaulting to false")
                }
                return false
            }
            val verifier = com.syremex.keyboard.sdk.re.k.b(context)
            if (packageInfo == null) {
                return false
            }
            if (!com.syremex.keyboard.sdk.re.k.f(packageInfo, false)) {
                if (!com.syremex.keyboard.sdk.re.k.f(packageInfo, true)) {
                    return false
                }
                if (!com.syremex.keyboard.sdk.re.j.a(verifier.a_3 as Context)) {
                    Log.w("GoogleSignatureVerifier", "Test-keys aren't accepted on this build.")
                    return false
                }
            }
            return true
        }

        /**
         * Asks AppOpsManager.checkPackage whether uid owns packageName. The platform throws
         * SecurityException when it does not, and that becomes false here. A null app-ops service
         * throws NullPointerException instead, since that exception is not caught.
         */
        @JvmStatic
        fun isPackageOpAllowed(uid: Int, context: Context, packageName: String): Boolean {
            val wrapper = com.syremex.keyboard.sdk.ze.b.a(context)
            return try {
                val systemService = (wrapper.d as Context).getSystemService("appops") as AppOpsManager?
                    ?: throw NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null")
                systemService.checkPackage(uid, packageName)
                true
            } catch (unused: SecurityException) {
                false
            }
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isStartTag(xmlPullParser: XmlPullParser): Boolean {
            // Event type 2 is XmlPullParser.START_TAG.
            return xmlPullParser.eventType == 2
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isStartTagNamed(xmlPullParser: XmlPullParser, name: String): Boolean {
            return isStartTag(xmlPullParser) && xmlPullParser.name == name
        }

        /**
         * Builds an analytics bundle from a messaging payload and logs it with origin "fcm" under
         * the given event name. Nothing is logged when nh.g.c() throws IllegalStateException or
         * when the rh.d lookup returns null. A null bundle is treated as empty. Every copied key
         * is optional, and numeric fields that fail to parse are logged and left out rather than
         * stopping the call.
         */
        @JvmStatic
        fun logNotificationToAnalytics(bundle: Bundle?, event: String?) {
            try {
                com.syremex.keyboard.sdk.nh.g.c()
            } catch (e: IllegalStateException) {
                Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.")
                return
            }
            val bundle2 = bundle ?: Bundle()
            val bundle3 = Bundle()
            val string = bundle2.getString("google.c.a.c_id")
            if (string != null) {
                bundle3.putString("_nmid", string)
            }
            val string2 = bundle2.getString("google.c.a.c_l")
            if (string2 != null) {
                bundle3.putString("_nmn", string2)
            }
            val string3 = bundle2.getString("google.c.a.m_l")
            if (!TextUtils.isEmpty(string3)) {
                bundle3.putString("label", string3)
            }
            val string4 = bundle2.getString("google.c.a.m_c")
            if (!TextUtils.isEmpty(string4)) {
                bundle3.putString("message_channel", string4)
            }
            var string5 = bundle2.getString("from")
            // The sender is kept only when it starts with "/topics/"; any other value is dropped.
            if (string5 == null || !string5.startsWith("/topics/")) {
                string5 = null
            }
            if (string5 != null) {
                bundle3.putString("_nt", string5)
            }
            // The timestamp must parse as an Int: "123" is stored as 123, while non-digits or a
            // value above Int.MAX_VALUE throw NumberFormatException, and only this field is
            // skipped.
            val string6 = bundle2.getString("google.c.a.ts")
            if (string6 != null) {
                try {
                    bundle3.putInt("_nmt", string6.toInt())
                } catch (e2: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e2)
                }
            }
            val string7 = if (bundle2.containsKey("google.c.a.udt")) bundle2.getString("google.c.a.udt") else null
            if (string7 != null) {
                try {
                    bundle3.putInt("_ndt", string7.toInt())
                } catch (e3: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e3)
                }
            }
            // The payload is labelled "display" when f9.c.z accepts the bundle and "data"
            // otherwise, and the label is attached only for the _nr and _nf events.
            val messageType = if (com.syremex.keyboard.sdk.f9.c.z(bundle2)) "display" else "data"
            if ("_nr" == event || "_nf" == event) {
                bundle3.putString("_nmc", messageType)
            }
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Logging to scion event=$event scionPayload=$bundle3")
            }
            val analytics = com.syremex.keyboard.sdk.nh.g.c().b(com.syremex.keyboard.sdk.rh.d::class.java) as com.syremex.keyboard.sdk.rh.d?
            if (analytics != null) {
                analytics.g("fcm", event, bundle3)
            } else {
                Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing")
            }
        }

        /**
         * Stores each array under a key derived from "csd-" and its position in the list.
         * ByteBuffer.wrap shares the array rather than copying it, so later changes to an array
         * show through its buffer.
         */
        @JvmStatic
        fun setCodecSpecificData(mediaFormat: MediaFormat, list: List<ByteArray>) {
            for (index in list.indices) {
                mediaFormat.setByteBuffer(com.syremex.keyboard.sdk.l6.b.d("csd-", index), ByteBuffer.wrap(list[index]))
            }
        }

        /**
         * Animates the view's height from its current value to height over 200 ms on an
         * accelerate-decelerate curve. The update listener is h.a(view, 0), and function is handed
         * to the h.c listener, which is added after start().
         */
        @JvmStatic
        fun animateHeightTo(view: View, height: Int, function: () -> Unit) {
            val ofInt = ValueAnimator.ofInt(view.height, height)
            ofInt.duration = 200L
            ofInt.addUpdateListener(com.syremex.keyboard.sdk.h.a(view, 0))
            val builder = AnimatorSet()
            builder.interpolator = AccelerateDecelerateInterpolator()
            builder.play(ofInt)
            builder.start()
            builder.addListener(com.syremex.keyboard.sdk.h.c(function, 0))
        }

        @JvmStatic
        fun createDefaultAccumulator(): com.syremex.keyboard.sdk.cq.d {
            return com.syremex.keyboard.sdk.cq.d(false)
        }

        /**
         * Treats −1 as the not-set marker: a value of −1 leaves the format untouched, while 0 or
         * any other value is stored.
         */
        @JvmStatic
        fun setIntegerIfSet(format: MediaFormat, key: String, value: Int) {
            if (value != -1) {
                format.setInteger(key, value)
            }
        }

        /**
         * Returns the boxed class for each of the eight primitive types and Void for void, so int
         * maps to java.lang.Integer. Any other class, including already boxed ones, comes back
         * unchanged.
         */
        @JvmStatic
        fun wrapPrimitive(type: Class<*>): Class<*> {
            if (type == Int::class.javaPrimitiveType) {
                return Int::class.javaObjectType
            }
            if (type == Float::class.javaPrimitiveType) {
                return Float::class.javaObjectType
            }
            if (type == Byte::class.javaPrimitiveType) {
                return Byte::class.javaObjectType
            }
            if (type == Double::class.javaPrimitiveType) {
                return Double::class.javaObjectType
            }
            if (type == Long::class.javaPrimitiveType) {
                return Long::class.javaObjectType
            }
            if (type == Char::class.javaPrimitiveType) {
                return Char::class.javaObjectType
            }
            if (type == Boolean::class.javaPrimitiveType) {
                return Boolean::class.javaObjectType
            }
            if (type == Short::class.javaPrimitiveType) {
                return Short::class.javaObjectType
            }
            return if (type == Void.TYPE) Void::class.java else type
        }

        /**
         * Applies the CIELAB lightness-to-Y relation to lightness 50: (66 / 116)^3 ≈ 0.18419, and
         * times 100 that gives about 18.42, on the same 0–100 scale as toLinearLuminance.
         */
        @JvmStatic
        fun midGrayY(): Float {
            return Math.pow((50.0f + 16.0) / 116.0, 3.0).toFloat() * 100.0f
        }

        @JvmStatic
        fun checkArgument(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Returns the stored value, or defaultValue when the key is absent or maps to null. A
         * value whose class is not assignable to type throws IllegalStateException naming the key
         * and both types, so a Long stored where Integer is expected throws rather than
         * converting.
         */
        @JvmStatic
        fun getBundleValue(bundle: Bundle, key: String, type: Class<*>, defaultValue: Any?): Any? {
            val value = bundle.get(key) ?: return defaultValue
            if (!type.isAssignableFrom(value.javaClass)) {
                throw IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    key, type.canonicalName, value.javaClass.canonicalName))
            }
            return value
        }

        @JvmStatic
        fun checkRequirementSet(type: Class<*>, value: Any?) {
            if (value == null) {
                throw IllegalStateException(type.canonicalName + " must be set")
            }
        }

        /**
         * Keeps Double and Long values typed and stores everything else as its toString(), so an
         * Int 5 or a Float 1.5 ends up under "value" as the strings "5" and "1.5".
         */
        @JvmStatic
        fun putValue(bundle: Bundle, value: Any) {
            if (value is Double) {
                bundle.putDouble("value", value)
                return
            }
            if (value is Long) {
                bundle.putLong("value", value)
                return
            }
            bundle.putString("value", value.toString())
        }

        /**
         * Compares loopers by identity, so the call passes only on the thread that owns handler's
         * looper. A thread without a looper is reported as "null current looper" in the message.
         */
        @JvmStatic
        fun checkOnHandlerThread(handler: com.syremex.keyboard.sdk.df.e) {
            val looper = Looper.myLooper()
            if (looper !== handler.looper) {
                val current = if (looper != null) looper.thread.name else "null current looper"
                throw IllegalStateException(com.syremex.keyboard.sdk.a.e.j("Must be called on ",
                    handler.looper.thread.name, " thread, but got ", current, "."))
            }
        }

        /**
         * Narrows the database file to owner-only access. The first two calls clear read and write
         * for everyone, the owner included, and the last two grant them back to the owner alone.
         * The order matters: granting first would be undone by the clearing calls. Each failure is
         * logged through service.m and the sequence continues.
         */
        @JvmStatic
        fun restrictDatabasePermissions(service: s3, database: SQLiteDatabase) {
            val file = File(database.path)
            val setReadable = file.setReadable(false, false)
            val logger: u3 = service.m
            if (!setReadable) {
                logger.d("Failed to turn off database read permission")
            }
            if (!file.setWritable(false, false)) {
                logger.d("Failed to turn off database write permission")
            }
            if (!file.setReadable(true, true)) {
                logger.d("Failed to turn on database read permission for owner")
            }
            if (!file.setWritable(true, true)) {
                logger.d("Failed to turn on database write permission for owner")
            }
        }

        /**
         * A thread without a looper also throws, because myLooper() returns null there.
         */
        @JvmStatic
        fun checkMainThread(message: String?) {
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw IllegalStateException(message)
            }
        }

        /**
         * Creates table with createSql when SQLITE_MASTER has no row for it, then checks the
         * columns. Every name in the comma-separated requiredColumns must exist, each missing
         * column of an additionalColumns pair is added by running its statement, and leftover
         * columns are only logged. A missing required column or any SQLiteException during the
         * checks is reported through service.j and rethrown.
         */
        @JvmStatic
        fun ensureTable(service: s3, database: SQLiteDatabase, table: String, createSql: String, requiredColumns: String, additionalColumns: Array<String>?) {
            val logger: u3 = service.m
            var cursor: Cursor? = null
            // moveToFirst() is true only when a row named table exists. A query error is logged
            // and treated as absent, so createSql runs next.
            val tableExists: Boolean = try {
                cursor = database.query("SQLITE_MASTER", arrayOf("name"), "name=?", arrayOf(table), null,
                    null, null)
                cursor.moveToFirst()
            } catch (e: SQLiteException) {
                logger.c(table, "Error querying for table", e)
                false
            } finally {
                cursor?.close()
            }
            if (!tableExists) {
                database.execSQL(createSql)
            }
            try {
                val columns = getColumnNames(database, table)
                // split does not trim, so "id,name" works while "id, name" looks for " name" and
                // throws. Each match is removed from the set, so a name listed twice fails on its
                // second occurrence.
                for (column in ",".toPattern().split(requiredColumns)) {
                    if (!columns.remove(column)) {
                        throw SQLiteException("Table $table is missing required column: $column")
                    }
                }
                if (additionalColumns != null) {
                    // Pairs of column name and the statement that adds it.
                    var index = 0
                    // The array is read two entries at a time, a column name and then its
                    // statement. With ["flag", "ALTER TABLE t ADD COLUMN flag INTEGER"], a table
                    // lacking flag gets the statement run, and one that has it just drops flag
                    // from the leftover set.
                    while (index < additionalColumns.size) {
                        if (!columns.remove(additionalColumns[index])) {
                            database.execSQL(additionalColumns[index + 1])
                        }
                        index += 2
                    }
                }
                // Anything still in the set is a column that neither list names.
                if (!columns.isEmpty()) {
                    logger.c(table, "Table has extra columns. table, columns", TextUtils.join(", ", columns))
                }
            } catch (e: SQLiteException) {
                // The exception is reported on service.j first and then rethrown unchanged to the
                // caller.
                service.j.b(table, "Failed to verify columns on table that was just created")
                throw e
            }
        }

        @JvmStatic
        fun checkNotEmpty(value: String?) {
            if (TextUtils.isEmpty(value)) {
                throw IllegalArgumentException("Given String is empty or null")
            }
        }

        @JvmStatic
        fun checkNotEmptyWithMessage(message: String?, value: String?) {
            if (TextUtils.isEmpty(value)) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkNotMainThread(message: String?) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw IllegalStateException(message)
            }
        }

        @JvmStatic
        fun checkNotNull(reference: Any?) {
            if (reference == null) {
                throw NullPointerException("null reference")
            }
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, message: String?) {
            if (reference == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun checkNotNullFromComponent(reference: Any?) {
            if (reference == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable component method")
            }
        }

        @JvmStatic
        fun checkNotNullFromProvides(reference: Any?) {
            if (reference == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        /**
         * A null message yields an exception whose message is the text "null", since toString() is
         * called on it.
         */
        @JvmStatic
        fun checkState(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalStateException(message.toString())
            }
        }

        @JvmStatic
        fun checkState(condition: Boolean) {
            if (!condition) {
                throw IllegalStateException()
            }
        }

        /**
         * Encodes input as Base64 in lines of 76 characters. Each 3-byte group becomes four bytes
         * taken from qo.b.d by 6-bit value, and the last line always ends with a newline (10). A
         * 1-byte tail gives two characters and two '=' padding bytes (61); a 2-byte tail gives
         * three characters and one. Empty input returns an empty array.
         */
        @JvmStatic
        fun encodeBase64(input: ByteArray): ByteArray {
            val length = input.size
            val alphabet = com.syremex.keyboard.sdk.qo.b.d
            // Output is 4 bytes per started 3-byte group plus the line breaks. For 4 input bytes
            // that is 4 + 4 = 8 characters and one break, 9 in all; for 57 bytes it is 76 + 1 =
            // 77.
            var outputLength = length / 3 * 4
            if (length % 3 > 0) {
                outputLength += 4
            }
            // One line break after every 57 input bytes (19 groups).
            val output = ByteArray(if (length > 0) outputLength + ((length - 1) / 57 + 1) * 1 else outputLength)
            var inputPos = 0
            var end = length + 0
            var outputPos = 0
            var groupsLeft = 19
            while (true) {
                // Runs only while a full 3-byte group remains. inputPos moves by 2 inside the
                // group to reach the third byte, then jumps to nextPos.
                val nextPos = inputPos + 3
                if (nextPos > end) {
                    break
                }
                val high = ((input[inputPos].toInt() and 0xff) shl 16) or ((input[inputPos + 1].toInt() and 0xff) shl 8)
                inputPos += 2
                val group = (input[inputPos].toInt() and 0xff) or high
                output[outputPos] = alphabet[(group shr 18) and 0x3f]
                output[outputPos + 1] = alphabet[(group shr 12) and 0x3f]
                output[outputPos + 2] = alphabet[(group shr 6) and 0x3f]
                output[outputPos + 3] = alphabet[group and 0x3f]
                outputPos += 4
                // groupsLeft counts down from 19; at zero a break is written and the counter
                // resets, which lets the final check tell whether the current line is still open.
                if (--groupsLeft == 0) {
                    output[outputPos] = 10
                    outputPos++
                    groupsLeft = 19
                }
                inputPos = nextPos
            }
            val tailPos = inputPos + 0
            // One byte left: its 8 bits shifted left by 4 give 12 bits for two characters, then
            // two padding bytes and a newline. For a 4-byte input the tail fills positions 4 to 8
            // of the 9-byte array.
            if (tailPos == end - 1) {
                val bits = (input[inputPos].toInt() and 0xff) shl 4
                val pos1 = outputPos + 1
                output[outputPos] = alphabet[(bits shr 6) and 0x3f]
                val pos2 = pos1 + 1
                output[pos1] = alphabet[bits and 0x3f]
                val pos3 = pos2 + 1
                output[pos2] = 61
                output[pos3] = 61
                output[pos3 + 1] = 10
            } else {
                // end moves back by 2 so the next test checks for exactly two remaining bytes:
                // their 16 bits shifted left by 2 give 18 bits, three characters, one padding byte
                // and a newline.
                end -= 2
                if (tailPos == end) {
                    val high = (input[inputPos].toInt() and 0xff) shl 10
                    val bits = ((input[inputPos + 1].toInt() and 0xff) shl 2) or high
                    val pos1 = outputPos + 1
                    output[outputPos] = alphabet[(bits shr 12) and 0x3f]
                    val pos2 = pos1 + 1
                    output[pos1] = alphabet[(bits shr 6) and 0x3f]
                    val pos3 = pos2 + 1
                    output[pos2] = alphabet[bits and 0x3f]
                    output[pos3] = 61
                    output[pos3 + 1] = 10
                } else if (outputPos > 0 && groupsLeft != 19) {
                    output[outputPos] = 10
                }
            }
            return output
        }

        /**
         * Builds the key naming a dex file inside a profile. Versions s and r use ':' as the
         * separator and the others '!'. With an empty apkName, dexName is returned with the other
         * separator swapped in. "classes.dex" maps to apkName alone, and a name ending in ".apk"
         * is returned as is. Other names without a separator are combined with apkName via a.e.n
         * and a.e.p, and names already holding '!' or ':' get their separators normalised.
         */
        @JvmStatic
        fun getProfileKey(apkName: String, dexName: String, version: ByteArray): String {
            val firstColonVersion = com.syremex.keyboard.sdk.en.g.s
            val isFirstColonVersion = Arrays.equals(version, firstColonVersion)
            val secondColonVersion = com.syremex.keyboard.sdk.en.g.r
            val bang = "!"
            val separator: String = if (isFirstColonVersion || Arrays.equals(version, secondColonVersion)) {
                ":"
            } else {
                "!"
            }
            // For version s, "base.apk!classes2.dex" with an empty apkName becomes
            // "base.apk:classes2.dex"; for versions that use '!', any ':' becomes '!' instead.
            if (apkName.length <= 0) {
                return if ("!" == separator) dexName.replace(":", "!") else if (":" == separator) dexName.replace("!", ":") else dexName
            }
            // The primary dex is keyed by the APK name alone, whatever the version.
            if (dexName == "classes.dex") {
                return apkName
            }
            if (!dexName.contains("!") && !dexName.contains(":")) {
                if (dexName.endsWith(".apk")) {
                    return dexName
                }
                return com.syremex.keyboard.sdk.a.e.n(com.syremex.keyboard.sdk.a.e.p(apkName),
                    if (Arrays.equals(version, firstColonVersion) || Arrays.equals(version, secondColonVersion)) ":" else bang, dexName)
            }
            return if ("!" == separator) dexName.replace(":", "!") else if (":" == separator) dexName.replace("!", ":") else dexName
        }

        /**
         * Draws a background surface around content, using the color and elevation read from the
         * xl.c.a composition local. dirty gathers change state per parameter: bits under 0xe for
         * modifier and under 0x70 for content, forced to 6 and 0x30 when that parameter is
         * defaulted. When dirty masked by 0x5b equals 18 (modifier slot 2 and content slot 16, the
         * values set when g and i return false) and B() holds, only P() runs.
         */
        @JvmStatic
        fun themedBackground(modifier: com.syremex.keyboard.sdk.n1.n?, content: Function2<*, *, *>, composer: com.syremex.keyboard.sdk.a1.k,
            changed: Int, defaults: Int) {
            val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
            composerImpl.V(-686718475)
            val modifierDefault = defaults and 1
            var dirty: Int
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = changed or (if (composerImpl.g(modifier)) 4 else 2)
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.i(content)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && composerImpl.B()) {
                composerImpl.P()
            } else {
                // A defaulted modifier is replaced by n1.k.a, and this replacement is what the
                // restart lambda below captures.
                if (modifierDefault != 0) {
                    currentModifier = com.syremex.keyboard.sdk.n1.k.a
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.designsystem.valratra.AnyWriteBackground (ValratraBackground.kt:34)")
                }
                val themeLocal: m3 = com.syremex.keyboard.sdk.xl.c.a
                val color = (composerImpl.l(themeLocal) as com.syremex.keyboard.sdk.xl.d).a
                val elevation = (composerImpl.l(themeLocal) as com.syremex.keyboard.sdk.xl.d).b
                // A theme color equal to t1.t.l is swapped for t1.t.k, and an elevation that
                // d3.e.a matches against NaN becomes 0.
                val surfaceColor = if (com.syremex.keyboard.sdk.t1.t.c(color, com.syremex.keyboard.sdk.t1.t.l))
                    com.syremex.keyboard.sdk.t1.t.k else color
                val surfaceElevation = if (com.syremex.keyboard.sdk.d3.e.a(elevation, Float.NaN)) 0f else elevation
                b3.a(androidx.compose.foundation.layout.d.e(currentModifier), null, surfaceColor, 0L, surfaceElevation, 0.0f, null,
                    com.syremex.keyboard.sdk.hf.u.G(composerImpl, -1202236038, com.syremex.keyboard.sdk.x0.i1(content, 5)), composerImpl,
                    12582912, 106)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
            }
            // When a scope is open, it receives u0.o0 built from changed, defaults, the current
            // modifier and content.
            val scope = composerImpl.v()
            if (scope != null) {
                scope.d = com.syremex.keyboard.sdk.u0.o0(changed, defaults, 3, currentModifier, content)
            }
        }

        @JvmStatic
        fun themedSwitch(checked: Boolean, onCheckedChange: Function1<*, *>, composer: com.syremex.keyboard.sdk.a1.k, changed: Int) =
            com.syderix.valratra.core.designsystem.component.AnyWriteSwitch(checked, onCheckedChange, composer, changed)

        /**
         * Shows a dialog whose title and cancel label come from string resources and whose body is
         * built from data through n0.f. Its action is remembered: a new em.e(onClick,
         * currentSelected, 3) is stored only when onClick or currentSelected changed or nothing is
         * remembered yet, so other recompositions reuse the same instance.
         */
        @JvmStatic
        fun changeLanguageLayout(data: List<*>, currentSelected: String, onClick: Function1<*, *>, composer: com.syremex.keyboard.sdk.a1.k,
            changed: Int) {
            val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
            composerImpl.V(-124742076)
            if (com.syremex.keyboard.sdk.bf.g.M()) {
                com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.ui.dialog.ChangeLanguageLayout (ChangeLanguageLayout.kt:29)")
            }
            val title = com.syremex.keyboard.sdk.kp.o.f1(R.string.choose_layout, composerImpl)
            val cancelText = com.syremex.keyboard.sdk.kp.o.f1(R.string.cancel, composerImpl)
            val body = com.syremex.keyboard.sdk.hf.u.G(composerImpl, -929349040,
                com.syremex.keyboard.sdk.n0.f(data, currentSelected, onClick, 7))
            val properties = com.syremex.keyboard.sdk.y6.v.p0
            composerImpl.U(1765684239)
            // Slot bits for onClick sit under 0x380 and those for currentSelected under 0x70. With
            // a slot value of 0 the composer is queried through i(onClick) or g(currentSelected);
            // with 0x100 or 0x20 the argument counts as changed without a query.
            val onClickChanged = ((changed and 0x380) xor 0x180) > 256 && composerImpl.i(onClick) || (changed and 0x180) == 256
            val selectedChanged = ((changed and 0x70) xor 0x30) > 32 && composerImpl.g(currentSelected) || (changed and 0x30) == 32
            var rememberedAction = composerImpl.K()
            if ((onClickChanged or selectedChanged) || rememberedAction === com.syremex.keyboard.sdk.hf.w.e) {
                rememberedAction = com.syremex.keyboard.sdk.em.e(onClick, currentSelected, 3)
                composerImpl.h0(rememberedAction)
            }
            val action = rememberedAction as Function0<*>
            composerImpl.t(false)
            n0.b(null, title, null, true, body, properties, cancelText, action, null, null, composerImpl, 224256, 773)
            if (com.syremex.keyboard.sdk.bf.g.M()) {
                com.syremex.keyboard.sdk.bf.g.Y()
            }
            val scope = composerImpl.v()
            if (scope != null) {
                scope.d = com.syremex.keyboard.sdk.o0.k0(data, currentSelected, onClick, changed, 13)
            }
        }

        @JvmStatic
        fun downloadedLanguage(modifier: com.syremex.keyboard.sdk.n1.n?, item: com.syremex.keyboard.sdk.ql.v,
            onEventSent: Function1<*, *>, composer: com.syremex.keyboard.sdk.a1.k, changed: Int, defaults: Int) =
            com.syderix.valratra.feature.keyboardLanguage.DownloadedLanguage(modifier, item, onEventSent, composer, changed, defaults)

        @JvmStatic
        fun keyboardSettingItem(item: com.syremex.keyboard.sdk.wl.a, checked: Boolean, onCheckedChange: Function1<*, *>,
            composer: com.syremex.keyboard.sdk.a1.k, changed: Int) =
            com.syderix.valratra.feature.keyboardSetting.KeyboardSettingItem(item, checked, onCheckedChange, composer, changed)

        /**
         * Remembers a metrics holder made by jf.r.A for the current View, recreating it only when
         * the view changes. It then registers a disposable effect keyed on that holder plus every
         * entry of keys. g3.d(reportMetric, 12, holder) is wrapped by a1.j0 and stored again
         * whenever any key compares as changed or nothing is cached.
         */
        @JvmStatic
        fun trackDisposableJank(keys: Array<Any?>, reportMetric: Function2<*, *, *>, composer: com.syremex.keyboard.sdk.a1.k, changed: Int) {
            val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
            composerImpl.V(-2093583963)
            if (com.syremex.keyboard.sdk.bf.g.M()) {
                com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.ui.TrackDisposableJank (JankStatsExtensions.kt:53)")
            }
            composerImpl.U(-659761590)
            if (com.syremex.keyboard.sdk.bf.g.M()) {
                com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.ui.rememberMetricsStateHolder (JankStatsExtensions.kt:21)")
            }
            val view = composerImpl.l(com.syremex.keyboard.sdk.j2.x0.f) as View
            composerImpl.U(1994769101)
            val viewChanged = composerImpl.g(view)
            var rememberedHolder = composerImpl.K()
            val empty = com.syremex.keyboard.sdk.hf.w.e
            if (viewChanged || rememberedHolder === empty) {
                rememberedHolder = com.syremex.keyboard.sdk.jf.r.A(view)
                composerImpl.h0(rememberedHolder)
            }
            val metricsHolder = rememberedHolder as com.syremex.keyboard.sdk.p5.m
            composerImpl.t(false)
            if (com.syremex.keyboard.sdk.bf.g.M()) {
                com.syremex.keyboard.sdk.bf.g.Y()
            }
            composerImpl.t(false)
            val spread = com.syremex.keyboard.sdk.e1.e(2)
            @Suppress("UNCHECKED_CAST")
            val elements = spread.d as ArrayList<Any?>
            // The holder goes first and the caller's keys follow, so the effect restarts both when
            // the holder is replaced and when any caller key changes.
            elements.add(metricsHolder)
            spread.e(keys)
            val sized = arrayOfNulls<Any>(elements.size)
            val effectKeys = elements.toArray(sized)
            val effect = com.syremex.keyboard.sdk.g3.d(reportMetric, 12, metricsHolder)
            composerImpl.U(-1307627122)
            if (com.syremex.keyboard.sdk.bf.g.M()) {
                com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.runtime.DisposableEffect (Effects.kt:276)")
            }
            val keysCopy = Arrays.copyOf(effectKeys, effectKeys.size)
            composerImpl.U(-568225417)
            var invalid = false
            // invalid is combined with the non-short-circuit or, so g is called for every key even
            // after one has changed.
            for (key in keysCopy) {
                invalid = invalid or composerImpl.g(key)
            }
            val cached = composerImpl.K()
            if (invalid || cached === empty) {
                composerImpl.h0(com.syremex.keyboard.sdk.a1.j0(effect))
            }
            composerImpl.t(false)
            if (com.syremex.keyboard.sdk.bf.g.M()) {
                com.syremex.keyboard.sdk.bf.g.Y()
            }
            composerImpl.t(false)
            if (com.syremex.keyboard.sdk.bf.g.M()) {
                com.syremex.keyboard.sdk.bf.g.Y()
            }
            // When a scope is open, it receives g.j built from the same keys, reportMetric and
            // changed.
            val scope = composerImpl.v()
            if (scope != null) {
                scope.d = com.syremex.keyboard.sdk.g.j(keys, reportMetric, changed, 16)
            }
        }
    }

    /**
     * Subclasses decide how the typeface and the numeric weight are applied; nothing in this class
     * calls either method.
     */
    abstract fun setTypeface(typeface: Typeface)

    abstract fun setFontWeight(weight: Int)
}
