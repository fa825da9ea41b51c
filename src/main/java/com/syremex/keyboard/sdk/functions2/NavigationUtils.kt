/*
 * Adapts one object to many SDK callback interfaces, mapping each to a platform or library call
 * such as MediaCodecList, MediaMetadataRetriever, file streams or a first-line date parse. The
 * constructor chosen fixes apiLevel, and only createModelLoader reads it afterwards, to pick its
 * loader. Several callbacks have empty bodies, so passing this class where they are expected
 * ignores those events. The companion object holds stateless helpers for navigation URIs,
 * destination sequences, HTTP connections and resource names.
 */
package com.syremex.keyboard.sdk.functions2

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.syremex.keyboard.sdk.bitmap.BitmapStore
import com.syremex.keyboard.sdk.callback.ProgressListener
import com.syremex.keyboard.sdk.codec.CodecListCompat
import com.syremex.keyboard.sdk.decode.DecodeCallbacks
import com.syremex.keyboard.sdk.decode.DecoderHook
import com.syremex.keyboard.sdk.dynamic.VersionSelection
import com.syremex.keyboard.sdk.events.EventListener
import com.syremex.keyboard.sdk.loader.ConverterLoader
import com.syremex.keyboard.sdk.loader.FileOpener
import com.syremex.keyboard.sdk.loader.LoaderFactory
import com.syremex.keyboard.sdk.loader.ModelLoader
import com.syremex.keyboard.sdk.loader.MultiLoaderFactory
import com.syremex.keyboard.sdk.loader.UriLoader
import com.syremex.keyboard.sdk.mediautil.MediaUtil
import com.syremex.keyboard.sdk.mediautil.NetworkTimeClient
import com.syremex.keyboard.sdk.mlkit.MultiAdapter
import com.syremex.keyboard.sdk.modules.ValueProvider
import com.syremex.keyboard.sdk.modules.VersionPolicy
import com.syremex.keyboard.sdk.network.ConnectionResponse
import com.syremex.keyboard.sdk.sequences.SequenceBuilders
import com.syremex.keyboard.sdk.task.Task
import com.syremex.keyboard.sdk.task.TaskRunner
import com.syremex.keyboard.sdk.upstream.DataSourceStream
import com.syremex.keyboard.sdk.upstream.LoadTask
import com.syremex.keyboard.sdk.upstream.ResponseParser
import com.syremex.keyboard.sdk.util.Util
import com.syremex.keyboard.sdk.video.RetrieverInitializer
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

class NavigationUtils : CodecListCompat, RetrieverInitializer, LoaderFactory, FileOpener,
        DecodeCallbacks, DecoderHook, TaskRunner, ProgressListener, EventListener,
        ResponseParser, LoadTask, VersionPolicy {

    // Selects the variant of this class, e.g. which loader createModelLoader builds
    var apiLevel = 0

    constructor() {
        apiLevel = 25
    }

    constructor(timeMs: Int) {
        apiLevel = timeMs
    }

    constructor(util: Util?) {
        apiLevel = 28
    }

    constructor(obj: Any?) {
        apiLevel = 26
    }

    /**
     * For value 14 only the two time fields are read; for any other value the payment counts are
     * read instead. getLong and getInt throw JSONException when the key is missing, so the
     * constructor fails then, while optInt falls back to a default. The values read are not
     * stored.
     */
    constructor(json: JSONObject, value: Int) {
        val bool: Boolean
        this.apiLevel = value
        if (value != 14) {
            bool = true
        } else {
            json.getLong("startTimeMillis")
            json.getLong("endTimeMillis")
            bool = false
        }
        if (bool) {
            json.getInt("commitmentPaymentsCount")
            json.optInt("subsequentCommitmentPaymentsCount")
        }
    }

    override fun getCodecInfo(i: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(i)
    }

    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun supportsFormat(s: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return false
    }

    override fun isSoftwareOnly(): Boolean {
        return false
    }

    override fun isSecureAvcCodec(s: String, s1: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        // True only for the pair ("secure-playback", "video/avc"); swapping the arguments gives
        // false.
        return "secure-playback" == s && "video/avc" == s1
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any) {
        // The source must be a ParcelFileDescriptor, or the cast throws ClassCastException.
        retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    // Loads the network time offset once; later calls return early
    override fun ensureInitialized() {
        // The outer lock makes concurrent callers wait, so only one runs queryTimeOffset.
        // valueLock guards just the flag and offset, so a fast check never waits on the query. A
        // return inside synchronized still releases both locks.
        synchronized(NetworkTimeClient.loaderLock) {
            val obj = NetworkTimeClient.valueLock
            synchronized(obj) {
                if (NetworkTimeClient.isInitialized) {
                    return
                }
            }
            val calculator = NetworkTimeClient.queryTimeOffset()
            // The offset is written before the flag, under the same lock, so a reader that sees
            // isInitialized also sees the offset.
            synchronized(obj) {
                NetworkTimeClient.elapsedRealtimeOffsetMs = calculator
                NetworkTimeClient.isInitialized = true
            }
            return
        }
    }

    /**
     * The local version is asked for only when the remote one is 0. Example: remote 0, local 3
     * gives selection -1 with localVersion 3. If both are 0, selection keeps whatever
     * VersionSelection(2) set.
     */
    override fun resolveResource(context: Context, resId: String, value: ValueProvider): VersionSelection {
        val ret = VersionSelection(2)
        ret.remoteVersion = value.getRemoteVersion(context, resId, true)
        if (ret.remoteVersion != 0) {
            ret.selection = 1
        } else {
            ret.localVersion = value.getLocalVersion(context, resId)
            if (ret.localVersion != 0) {
                ret.selection = -1
            }
        }
        return ret
    }

    override fun createModelLoader(factory: MultiLoaderFactory): ModelLoader {
        return when (apiLevel) {
            17 -> {
                val adapter = MultiAdapter(this, 12)
                ConverterLoader(adapter, 0)
            }
            else -> {
                // This local factory shadows the parameter and is the Uri-to-InputStream loader
                // built from it.
                val factory = factory.build(Uri::class.java, InputStream::class.java)
                UriLoader(factory, 0)
            }
        }
    }

    override fun runTask(a: Task) {
        a.execute()
    }

    override fun onReset() {
    }

    override fun onStart() {
    }

    override fun onError(throwable: Throwable) {
    }

    override fun onCancelled(a: Task) {
    }

    override fun onClose() {
    }

    override fun onBitmapReady(bitmap: Bitmap?, type: BitmapStore) {
    }

    override fun openFileStream(source: File): Any {
        return FileInputStream(source)
    }

    /**
     * Pairs with openFileStream, which returns the FileInputStream that this cast expects.
     */
    override fun closeStream(source: Any) {
        (source as InputStream).close()
    }

    override fun getStreamType(): java.lang.Class<*> {
        return InputStream::class.java
    }

    override fun readFirstLine(uri: Uri, source: DataSourceStream): Any {
        // Only the first line is read and parsed as an xs:dateTime value. The reader is not closed
        // here, so the caller still owns the stream.
        val text = BufferedReader(InputStreamReader(source)).readLine()
        return MediaUtil.parseXsDateTime(text)
    }

    override fun onProgress(value: Int, x: Any) {
    }

    override fun clearList(y: Any) {
        (y as MutableList<*>).clear()
    }

    companion object {
        fun navigationUri(app: String?): String {
            if (app != null) {
                return "android-app://androidx.navigation/$app"
            } else {
                return ""
            }
        }

        fun destinationHierarchy(destination: NavDestination): Sequence<NavDestination> {
            // The sequence starts at the given destination, and each next element comes from
            // applying IndexedLambda.getParentDestination to the previous one.
            return SequenceBuilders.generate(destination, IndexedLambda.getParentDestination)
        }

        fun openHttpConnection(url: String): ConnectionResponse {
            val urlCon = URL(url).openConnection() as HttpURLConnection
            urlCon.requestMethod = "GET"
            // connect() does blocking network I/O; on Android's main thread this throws
            // NetworkOnMainThreadException. The returned wrapper holds the open connection.
            urlCon.connect()
            return ConnectionResponse(urlCon)
        }

        fun getResourceNameOrId(context: Context, resId: Int): String {
            // Ids at or below 16777215 are returned as plain numbers without a lookup, e.g. 42
            // gives "42". Larger ids are looked up by name, and an unknown id falls back to its
            // decimal text.
            return if (resId <= 16777215) {
                resId.toString()
            } else {
                try {
                    context.resources.getResourceName(resId)
                } catch (e: Resources.NotFoundException) {
                    resId.toString()
                }
            }
        }
    }


}
