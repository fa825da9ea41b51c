/*
 * Holds two untyped slots, targetA and extraA, whose meaning depends on which constructor filled
 * them. Each method casts the slots to the types it expects, so a method works only on an instance
 * built by the matching constructor; otherwise it fails at the cast. One group of constructors
 * pairs a java.util.logging Logger with a Level for the frame-logging methods. Another holds an
 * AppInstance, used to read and write an installation record as JSON in the app's files directory.
 * Others hold atomic counters, a Polling transport, or two event subscribers for analytics
 * routing.
 */
package com.syremex.keyboard.sdk.runtime

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.syremex.keyboard.sdk.analytics.AnalyticsListener
import com.syremex.keyboard.sdk.app.AppInstance
import com.syremex.keyboard.sdk.appsettings.AppSettings
import com.syremex.keyboard.sdk.bytes.ByteData
import com.syremex.keyboard.sdk.bytes.ByteString
import com.syremex.keyboard.sdk.channels.OverflowPolicy
import com.syremex.keyboard.sdk.checks.Checks
import com.syremex.keyboard.sdk.components.EntryDetails
import com.syremex.keyboard.sdk.components.InstallationEntry
import com.syremex.keyboard.sdk.net.ConnectivityObserver
import com.syremex.keyboard.sdk.controller.CrashController
import com.syremex.keyboard.sdk.coroutines.IoDispatcher
import com.syremex.keyboard.sdk.crash.TaskHolder
import com.syremex.keyboard.sdk.defaults.DefaultValues
import com.syremex.keyboard.sdk.di.Logger2
import com.syremex.keyboard.sdk.encoding.ArrayOutputEncoder
import com.syremex.keyboard.sdk.engine.ReadyState
import com.syremex.keyboard.sdk.errors.ErrorCode
import com.syremex.keyboard.sdk.events.EventSubscriber
import com.syremex.keyboard.sdk.factory.ObjectFactory
import com.syremex.keyboard.sdk.flow.FlowUtils
import com.syremex.keyboard.sdk.flowbuilder.FlowBuilder
import com.syremex.keyboard.sdk.installations.PersistedInstallation
import com.syremex.keyboard.sdk.installations.RegistrationStatus
import com.syremex.keyboard.sdk.json.ConstructionException
import com.syremex.keyboard.sdk.playlists.NetworkClient
import com.syremex.keyboard.sdk.parser.Packet
import com.syremex.keyboard.sdk.polling.Polling
import com.syremex.keyboard.sdk.reports.ControllerHolder
import com.syremex.keyboard.sdk.tasks2.ListRequest
import com.syremex.keyboard.sdk.settings.SettingsTable
import com.syremex.keyboard.sdk.sources.EventSource
import com.syremex.keyboard.sdk.tasks.PendingTask
import com.syremex.keyboard.sdk.tasks.SuccessStep
import com.syremex.keyboard.sdk.text.TextHelper
import com.syremex.keyboard.sdk.transport.ClientTransport
import com.syremex.keyboard.sdk.transport.Direction
import com.syremex.keyboard.sdk.transport.SettingParam
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.EnumMap
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.EmptyCoroutineContext
import org.json.JSONException
import org.json.JSONObject

class RuntimeHelper : AnalyticsListener, SuccessStep, ObjectFactory {
    /**
     * Untyped slot whose type is set by the constructor used and read back through casts in the
     * methods below; targetA works the same way.
     */
    var extraA: Any? = null
    var targetA: Any? = null

    companion object {
        @JvmStatic
        fun bufferPreview(buffer: ByteString): String {
            // Produces a hex dump of at most the first 64 bytes, adding "..." when the buffer is
            // longer; for example, a 100-byte buffer gives 128 hex characters followed by "...".
            val size = buffer.size
            if (size <= 64L) {
                return buffer.readAll().hex()
            }
            return buffer.readBytes(minOf(size, 64L).toInt()).hex() + "..."
        }
    }

    /**
     * The encoder in targetA writes into the same array kept in extraA, from offset 0 up to size.
     */
    constructor(size: Int) {
        val bytes = ByteArray(size)
        extraA = bytes
        targetA = ArrayOutputEncoder(bytes, 0, size)
    }

    constructor(kind: Int, unused: Int) {
        initPrimary(kind, unused)
    }

    private fun initPrimary(
        kind: Int,
        unused: Int
    ) {
        // Kind 4 fills both slots with AtomicInteger and kind 16 with AtomicLong, which is the
        // pair reset() clears. Kind 5 leaves both slots null. Any other kind falls through to a
        // NetworkClient plus a 10-element LongArray.
        when (kind) {
            4 -> {
                targetA = AtomicInteger()
                extraA = AtomicInteger()
            }
            5 -> {
                // Nothing to initialise for this kind
            }
            16 -> {
                targetA = AtomicLong()
                extraA = AtomicLong()
            }
            else -> initSecondary(NetworkClient(7), LongArray(10))
        }
    }

    private fun initSecondary(
        client: NetworkClient?,
        values: LongArray?
    ) {
        targetA = client
        extraA = values
    }

    /**
     * Sets only extraA, leaving targetA null so getPersistedInstallationFile builds the file path
     * on first use.
     */
    constructor(app: AppInstance?) {
        extraA = app
    }

    constructor(objA: Any?, objB: Any?) {
        extraA = objA
        targetA = objB
    }

    constructor(level: Level?) {
        // The logger is named after ClientTransport; isEnabled and each log method below read this
        // logger and level pair.
        val logger = Logger.getLogger(ClientTransport::class.java.name)
        Checks.checkNotNull(level, "level")
        extraA = level
        Checks.checkNotNull(logger, "logger")
        targetA = logger
    }

    constructor(context: Context) {
        targetA = context
        // The flow is built from a ConnectivityObserver that is given this instance, suspends on
        // overflow, and is then wrapped by FlowUtils.buffer.
        extraA = FlowUtils.buffer(
            FlowBuilder(ConnectivityObserver(this, null), EmptyCoroutineContext, -2, OverflowPolicy.SUSPEND),
            -1
        )
    }

    constructor(ioDispatcher: IoDispatcher, network: NetworkClient) {
        targetA = ioDispatcher
        extraA = network
    }

    constructor(networkClient: NetworkClient?, defaultProviderConfig: LongArray?) {
        initSecondary(networkClient, defaultProviderConfig)
    }

    /**
     * The helper is ignored and construction delegates to kind 16, so both slots hold AtomicLong
     * counters and reset() applies.
     */
    constructor(helper: TextHelper?) : this(16, 0)

    constructor(source: EventSource?) {
        targetA = source
        extraA = ArrayList<Any?>()
    }

    constructor(lower: Bound, upper: Bound) {
        if (!(0.0f <= 0.0f)) {
            throw IllegalArgumentException()
        }
        targetA = lower
        extraA = upper
    }

    constructor(unused: Any?) {
        // The argument is ignored; the slots become a new NetworkClient built from the defaults'
        // client and a copy of the first 10 entries of the defaults' long array, padded with zeros
        // if it is shorter.
        val defaults = DefaultValues.defaults
        targetA = NetworkClient(defaults.targetA as NetworkClient?)
        extraA = Arrays.copyOf(defaults.extraA as LongArray, 10)
    }

    /**
     * Needs a String in targetA and an EntryDetails in extraA, as set by the (Any?, Any?)
     * constructor.
     */
    fun toInstallationEntry(): InstallationEntry {
        return InstallationEntry(targetA as String?, extraA as EntryDetails?)
    }

    fun handlePacket(packet: Packet): Boolean {
        // Expects a Polling in targetA. An "open" packet while OPENING switches it to OPEN and
        // writable and emits "open", and that packet still reaches the branch below, where it is
        // emitted as "packet" and returns true; only "close" returns false.
        if ((targetA as Polling).readyState == ReadyState.OPENING && "open" == packet.type) {
            val polling = targetA as Polling
            polling.readyState = ReadyState.OPEN
            polling.writable = true
            polling.emit("open")
        }
        if ("close" == packet.type) {
            (targetA as Polling).onClose()
            return false
        } else {
            (targetA as Polling).emit("packet", packet)
            return true
        }
    }

    fun getPersistedInstallationFile(): File {
        // The outer null test skips the lock once the path exists; the inner test inside the lock
        // stops two threads from both building it. The result is
        // filesDir/PersistedInstallation.<persistenceKey>.json, and checkNotDeleted runs only when
        // the path is first computed.
        if (targetA == null) {
            synchronized(this) {
                if (targetA == null) {
                    val app = extraA as AppInstance
                    app.checkNotDeleted()
                    val filesDir = app.applicationContext.filesDir
                    targetA = File(filesDir, "PersistedInstallation." + (extraA as AppInstance).persistenceKey() + ".json")
                }
            }
        }
        return targetA as File
    }

    /**
     * Each log method checks this first, so the message string is built only when the logger will
     * accept it.
     */
    fun isEnabled(): Boolean {
        return (targetA as Logger).isLoggable(extraA as Level)
    }

    fun logData(direction: Direction?, streamId: Int, data: ByteString, length: Int, endStream: Boolean) {
        if (isEnabled()) {
            (targetA as Logger).log(
                extraA as Level,
                "$direction DATA: streamId=$streamId endStream=$endStream length=$length bytes=${bufferPreview(data)}"
            )
        }
    }

    fun logGoAway(direction: Direction?, lastStreamId: Int, errorCode: ErrorCode?, debugData: ByteData) {
        if (isEnabled()) {
            val logger = targetA as Logger
            val level = extraA as Level
            val directionText = direction.toString()
            val errorText = errorCode.toString()
            val length = debugData.size()
            // debugData is copied into a fresh ByteString so bufferPreview can read it; length is
            // taken from the original before the copy.
            val buffer = ByteString()
            buffer.write(debugData)
            logger.log(
                level,
                "$directionText GO_AWAY: lastStreamId=$lastStreamId errorCode=$errorText length=$length bytes=${bufferPreview(buffer)}"
            )
        }
    }

    fun logPing(direction: Direction?, data: Long) {
        if (isEnabled()) {
            (targetA as Logger).log(extraA as Level, "$direction PING: ack=false bytes=$data")
        }
    }

    fun logRstStream(direction: Direction?, streamId: Int, errorCode: ErrorCode?) {
        if (isEnabled()) {
            (targetA as Logger).log(extraA as Level, "$direction RST_STREAM: streamId=$streamId errorCode=$errorCode")
        }
    }

    fun logSettings(direction: Direction?, settings: SettingsTable) {
        if (isEnabled()) {
            val logger = targetA as Logger
            val level = extraA as Level
            val builder = StringBuilder().append(direction).append(" SETTINGS: ack=false settings=")
            // Only the settings that are present are listed
            val map = EnumMap<SettingParam, Int>(SettingParam::class.java)
            // EnumMap keeps SettingParam declaration order, so the logged map follows that order.
            // Each value is read from settings.values at the param's bit index.
            for (param in SettingParam.values()) {
                if (settings.isSet(param.bit)) {
                    val bit = param.bit
                    map[param] = (settings.values as IntArray)[bit]
                }
            }
            logger.log(level, builder.append(map.toString()).toString())
        }
    }

    fun logWindowsUpdate(direction: Direction?, streamId: Int, windowSizeIncrement: Long) {
        if (isEnabled()) {
            (targetA as Logger).log(
                extraA as Level,
                "$direction WINDOW_UPDATE: streamId=$streamId windowSizeIncrement=$windowSizeIncrement"
            )
        }
    }

    fun readPersistedInstallation(): PersistedInstallation {
        // The file is read in 16 KB chunks into memory, then parsed. A missing or unreadable file
        // or malformed JSON yields an empty object, so every field falls back to its default: null
        // strings, status ATTEMPT_MIGRATION and zero times.
        val contents = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val json: JSONObject = try {
            FileInputStream(getPersistedInstallationFile()).use { input ->
                while (true) {
                    val read = input.read(buffer, 0, 16384)
                    if (read < 0) {
                        break
                    }
                    contents.write(buffer, 0, read)
                }
                JSONObject(contents.toString())
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
        val fid = json.optString("Fid", null)
        val defaultStatus = RegistrationStatus.ATTEMPT_MIGRATION
        val status = json.optInt("Status", defaultStatus.ordinal)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        val builder = ListRequest(10)
        // The builder first receives defaults, which the parsed values then overwrite.
        builder.tokenCreationEpochInSecs = 0L
        builder.setRegistrationStatus(defaultStatus)
        builder.expiresInSecs = 0L
        builder.fid = fid
        builder.setRegistrationStatus(RegistrationStatus.values()[status])
        builder.authToken = authToken
        builder.refreshToken = refreshToken
        builder.tokenCreationEpochInSecs = tokenCreationEpochInSecs
        builder.expiresInSecs = expiresInSecs
        builder.fisError = fisError
        return builder.build()
    }

    /**
     * Writes the same keys readPersistedInstallation reads. JSONObject.put with a null value
     * leaves the key out, and reading it back then yields null through the optString fallback. The
     * JSON goes to a temp file in filesDir that is then renamed over the target, so the target
     * file is never left partly written. Any JSON or IO failure, including a failed rename, is
     * caught and ignored, and the method returns normally.
     */
    fun writePersistedInstallation(entry: PersistedInstallation) {
        try {
            val json = JSONObject()
            json.put("Fid", entry.fid)
            json.put("Status", entry.registrationStatus.ordinal)
            json.put("AuthToken", entry.authToken)
            json.put("RefreshToken", entry.refreshToken)
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", entry.expiresInSecs)
            json.put("FisError", entry.fisError)
            val app = extraA as AppInstance
            app.checkNotDeleted()
            val tmpFile = File.createTempFile(
                "PersistedInstallation",
                "tmp",
                app.applicationContext.filesDir
            )
            val fos = FileOutputStream(tmpFile)
            try {
                fos.use { it.write(json.toString().toByteArray(Charsets.UTF_8)) }
            } catch (e: IOException) {
                // Removes the partial temp file before the exception reaches the outer catch.
                tmpFile.delete()
                throw e
            }
            // renameTo reports failure by returning false, so the failure is turned into an
            // IOException, which the catch below absorbs.
            if (!tmpFile.renameTo(getPersistedInstallationFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    /**
     * Requires AtomicLong in both slots, as set by kind 16 or the TextHelper constructor.
     */
    fun reset() {
        (targetA as AtomicLong).set(0L)
        (extraA as AtomicLong).set(0L)
    }

    /**
     * Logs the event at verbose level, then passes its "params" bundle and "name" to one of two
     * EventSubscribers. Events without a name are dropped, and a missing params bundle is replaced
     * by an empty one.
     */
    override fun onAnalyticsEvent(i: Int, bundle: Bundle) {
        val message = String.format(
            Locale.US,
            "Analytics listener received message. ID: %d, Extras: %s",
            Integer.valueOf(i), bundle
        )
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name: String? = bundle.getString("name")
        if (name != null) {
            val params: Bundle = bundle.getBundle("params") ?: Bundle()
            // Events tagged "clx" go to the first subscriber, the rest to the second
            val subscriber = (if ("clx" == params.getString("_o")) {
                targetA
            } else {
                extraA
            }) as EventSubscriber?
            subscriber?.onEvent(params, name)
        }
    }

    override fun onAppSettingsLoaded(o: Any?): PendingTask {
        // Expects a TaskHolder in extraA whose value holds the controller, and an Executor in
        // targetA. With settings present, the controller is prepared, sendSignal is completed on
        // that executor, and then settingsSignal is completed. With null settings only a warning
        // is logged. Either way an already completed task is returned.
        if ((o as AppSettings?) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
        } else {
            CrashController.prepare(((extraA as TaskHolder).value as ControllerHolder).controller as CrashController)
            (((extraA as TaskHolder).value as ControllerHolder).controller as CrashController).sendSignal.completeOn(null, targetA as Executor?)
            (((extraA as TaskHolder).value as ControllerHolder).controller as CrashController).settingsSignal.complete(null)
        }
        return Logger2.completedTask(null)
    }

    override fun failUnsupported(): Any {
        // Always throws, using targetA as the message.
        throw ConstructionException(targetA as String?)
    }
}
