/*
 * Keeps the SDK's on-disk data behind one process-wide Storage object: per-session record folders
 * (record JSON, video, video config, image frames, wireframe, metrics), one internal log,
 * per-visitor identification files and a key-value Preferences store. Every file and folder
 * location comes from the StoragePaths held in paths. Preference values live in a
 * FilePermanentCache under paths.permanentCacheDir(). File methods wrap their I/O in runCatching,
 * so an exception becomes false, null or an empty list instead of propagating, and each outcome is
 * logged. Writers call prepareFile() on the target before writing to it.
 */
package com.cyvazo.sdk.common.storage

import android.content.Context
import android.graphics.Bitmap
import com.cyvazo.sdk.common.logger.Logger
import com.cyvazo.sdk.common.storage.preferences.FilePermanentCache
import com.cyvazo.sdk.common.storage.preferences.Preferences
import com.cyvazo.sdk.common.utils.runOnBackgroundThread
import java.io.File
import java.io.FileOutputStream
import java.io.FilenameFilter
import kotlin.math.min

/**
 * Singleton reached only through attach(); the private constructor stops other code from building
 * a second instance with its own paths and preference cache.
 */
internal class Storage private constructor(context: Context) : IStorage {

    companion object {
        /**
         * Set by the first attach() that finds it null; every later call reuses it and ignores the
         * Context it is given.
         */
        private var instance: Storage? = null

        /**
         * Only the deleteAllVideoFrames filter uses this; a frame file whose name ends in anything
         * else stays on disk.
         */
        private const val FRAMES_FILE_EXTENSION = ".jpg"

        const val VERSION = 2

        // Preference Keys
        const val LAST_APPLICATION_SETTLE_TIMESTAMP = "LAST_APPLICATION_SETTLE_TIMESTAMP"
        /**
         * Each string is the key under which a value sits in preferences; changing a string leaves
         * the value saved under the old string unreachable.
         */
        const val APPLICATION_START_TIMESTAMP = "APPLICATION_START_TIMESTAMP"
        const val JOB_ID_TABLE = "JOB_ID_TABLE"
        const val JOB_ID_TABLE_LAST_NUMBER = "JOB_ID_TABLE_LAST_NUMBER"
        const val APPLICATION_DURATION_IN_BACKGROUND = "APPLICATION_DURATION_IN_BACKGROUND"
        const val SESSION_TO_VISITOR_MAP = "SESSION_TO_VISITOR_MAP"
        const val LAST_VISITOR_ID = "LAST_VISITOR_ID"
        const val LAST_STORAGE_DIR_PATH = "LAST_STORAGE_DIR_PATH"
        const val SDK_SETTINGS_SESSION_CONFIGURATION_STORAGE =
            "SDK_SETTINGS_SESSION_CONFIGURATION_STORAGE"
        const val SDK_VIDEO_SIZE = "SDK_VIDEO_SIZE"
        const val SDK_SETTING_KEY = "SDK_SETTING_KEY"

        // Server Key Preference
        const val SERVER_INTERNAL_RENDERING_MODE = "SERVER_INTERNAL_RENDERING_MODE"
        const val SERVER_STORE_GROUP = "SERVER_STORE_GROUP"
        const val SERVER_ANALYTICS = "SERVER_ANALYTICS"
        const val SERVER_WRITER_HOST = "SERVER_WRITER_HOST"
        /**
         * The stored key differs from the constant name, and only the string is persisted, so keep
         * it as is to read values saved earlier; SERVER_BITRATE follows the same pattern.
         */
        const val SERVER_FRAMERATE = "LAST_CHECK_FRAMERATE"
        const val SERVER_BITRATE = "LAST_CHECK_BITRATE"
        const val SERVER_SESSION_URL_PATTERN = "SERVER_SESSION_URL_PATTERN"
        const val SERVER_MAX_SESSION_DURATION = "SERVER_MAX_SESSION_DURATION"
        const val SERVER_SESSION_TIMEOUT = "SERVER_SESSION_TIMEOUT"
        const val SERVER_VISITOR_URL_PATTERN = "SERVER_VISITOR_URL_PATTERN"
        const val SERVER_MAX_RECORD_DURATION = "SERVER_MAX_RECORD_DURATION"
        const val SERVER_CHECK_TIMEOUT = "SERVER_CHECK_TIMEOUT"
        const val SERVER_MAX_VIDEO_HEIGHT = "SERVER_MAX_VIDEO_HEIGHT"
        const val SERVER_IS_SENSITIVE = "SERVER_IS_SENSITIVE"
        const val SERVER_MOBILE_DATA = "SERVER_MOBILE_DATA"
        const val SERVER_RECORD_NETWORK = "SERVER_RECORD_NETWORK"
        const val SERVER_IS_ALLOWED_RECORDING = "SERVER_IS_ALLOWED_RECORDING"

        /**
         * Returns the cached instance when there is one; the Context matters only on the first
         * call, when it builds StoragePaths and the preference cache. The log line is written on
         * every call, even when the existing instance is returned.
         */
        fun attach(context: Context): Storage {
            Logger.privateV(32768L, "Storage", { "attach(): Storage attached." })
            return instance ?: Storage(context).also { instance = it }
        }
    }

    /**
     * Every method asks this object for its File on each call rather than caching File objects.
     */
    private val paths = StoragePaths(context)
    /**
     * Every preference accessor below goes through this store, and every change to it is finished
     * with apply().
     */
    private var preferences = Preferences(FilePermanentCache(paths.permanentCacheDir()))

    override fun getConsistentDirPath(): String {
        val consistentDirPath = paths.consistentDir().path
        Logger.privateV(32768L, "Storage", { "consistentDirPath: $consistentDirPath" })
        return consistentDirPath
    }

    /**
     * Returns at once, because the recursive delete runs inside runOnBackgroundThread. The caller
     * gets no result; the outcome (true unless deleteRecursively throws) only reaches the warning
     * log.
     */
    override fun deleteInconsistentPath(path: String) {
        val file = File(path)
        runOnBackgroundThread {
            val deleted = runCatching {
                file.deleteRecursively()
                true
            }.getOrDefault(false)
            Logger.w(32768L, "Storage", DeleteInconsistentPathLog(path, deleted))
        }
    }

    /**
     * Takes the child of the sessions folder that oldestChild() reports and deletes it unless its
     * name equals excludeSessionId. Returns that name only when deleteSession succeeded; null
     * covers an empty folder, a match with the excluded id and a failed delete. Example: children
     * a and b with a the oldest and excludeSessionId = a gives null and deletes nothing; it does
     * not fall back to b.
     */
    override fun deleteOldestSession(excludeSessionId: String): String? {
        val oldestSessionId = paths.sessionsDir().oldestChild()?.name
        var deletedSessionId: String? = null
        var successfulDelete = false
        if (oldestSessionId != null && oldestSessionId != excludeSessionId && deleteSession(oldestSessionId)) {
            deletedSessionId = oldestSessionId
            successfulDelete = true
        }
        Logger.privateD(32768L, "Storage", { "deleteOldestSession(): deletedSessionId = $deletedSessionId, successfulDelete = $successfulDelete" })
        return deletedSessionId
    }

    /**
     * Every child name in the sessions folder is treated as a session id. A missing folder
     * (listFiles() returns null) or an exception gives an empty list, and the order is whatever
     * listFiles() returns, which is unsorted.
     */
    override fun getSessionIds(): List<String> {
        val sessionIds = runCatching {
            paths.sessionsDir().listFiles()?.map { sessionDir -> sessionDir.name } ?: emptyList()
        }.getOrDefault(emptyList())
        Logger.privateD(32768L, "Storage", { "getSessionIds(): sessionIds = [${sessionIds.joinToString()}]" })

        return sessionIds
    }

    /**
     * Removes the whole session folder. The result is true whenever deleteRecursively() returns
     * without throwing, whatever Boolean it returns.
     */
    override fun deleteSession(sessionId: String): Boolean {
        val sessionDir = paths.sessionDir(sessionId)
        val isSuccessful = runCatching {
            sessionDir.deleteRecursively()
            true
        }.getOrDefault(false)
        Logger.privateD(32768L, "Storage", { "deleteSession(): sessionId = $sessionId, success = $isSuccessful" })
        return isSuccessful
    }

    /**
     * writeText replaces any earlier content of the record file for (sessionId, index).
     * prepareFile() runs inside the same runCatching, so an exception there also yields false.
     */
    override fun writeRecord(sessionId: String, index: Int, recordJson: String): Boolean {
        val file = paths.recordFile(sessionId, index)
        val isSuccessful = runCatching {
            file.prepareFile()
            file.writeText(recordJson)
            true
        }.getOrDefault(false)
        Logger.privateD(32768L, "Storage", { "writeRecord(): sessionId = $sessionId, recordIndex = $index, success = $isSuccessful" })
        return isSuccessful
    }

    /**
     * Null when the file is missing or unreadable, since readText() throws and getOrNull() absorbs
     * it; an empty file gives an empty string, not null. Only blankness is logged, never the
     * content.
     */
    override fun readRecord(sessionId: String, index: Int): String? {
        val file = paths.recordFile(sessionId, index)
        val record = runCatching {
            file.readText()
        }.getOrNull()
        Logger.privateD(32768L, "Storage", { "readRecord(): sessionId = $sessionId, recordIndex = $index, isNullOrBlank = ${record.isNullOrBlank()}" })
        return record
    }

    /**
     * Deletes the record's folder from recordDir() recursively rather than just the file from
     * recordFile(), so everything stored there for that index goes with it.
     */
    override fun deleteRecord(sessionId: String, index: Int): Boolean {
        val recordDir = paths.recordDir(sessionId, index)
        val isSuccessful = runCatching {
            recordDir.deleteRecursively()
            true
        }.getOrDefault(false)
        Logger.privateD(32768L, "Storage", { "deleteRecord(): sessionId = $sessionId, recordIndex = $index, success = $isSuccessful" })
        return isSuccessful
    }

    /**
     * Record folders are named by their index. One non-numeric name makes toInt() throw, and the
     * whole result becomes empty: folders 0, 1 and tmp give [], while 0 and 1 give [0, 1] in
     * listFiles() order.
     */
    override fun getRecordIndexes(sessionId: String): List<Int> {
        val sessionRecordsDir = paths.sessionRecordsDir(sessionId)
        val recordIndexes = runCatching {
            sessionRecordsDir
                .listFiles()
                ?.map { recordDir -> recordDir.name.toInt() }
                ?: emptyList()
        }.getOrDefault(emptyList())
        Logger.privateD(32768L, "Storage", { "getRecordIndexes(): recordIndexes = [${recordIndexes.joinToString()}]" })

        return recordIndexes
    }

    /**
     * True only when the session folder and its records folder each list at least one entry. A
     * missing folder makes listFiles() return null, which counts as empty and gives false. An
     * exception defaults to true, so an unreadable session is reported as holding data.
     */
    override fun hasSessionData(sessionId: String): Boolean {
        val sessionDir = paths.sessionDir(sessionId)
        val sessionRecordsDir = paths.sessionRecordsDir(sessionId)

        val hasSessionData = runCatching {
            !sessionDir.listFiles().isNullOrEmpty() && !sessionRecordsDir.listFiles().isNullOrEmpty()
        }.getOrDefault(true)

        Logger.privateD(32768L, "Storage", { "hasSessionData(): sessionId = $sessionId, hasData = $hasSessionData" })

        return hasSessionData
    }

    /**
     * Full when the sessions folder reaches the smaller of 1000 MB and ratio × free space, or when
     * free space is 50 MB or less. Example: with 40 MB free the result is true whatever the folder
     * holds; when ratio × free space exceeds 1000 MB, the cap is 1000 MB.
     */
    override fun isSessionStorageFull(): Boolean {
        val sessionStorageLimits = StorageLimits(
            dir = paths.sessionsDir(),
            maxBytes = 1000.megabytes,
            minFreeBytes = 50.megabytes
        )

        // getFreeSpace() is called twice, so the two comparisons can see slightly different
        // readings, and each call writes its own log line.
        val isFull =
            DirectorySize.size(sessionStorageLimits.dir) >= min(
                a = sessionStorageLimits.maxBytes,
                b = (sessionStorageLimits.ratio * getFreeSpace()).toLong()
            ) || getFreeSpace() <= sessionStorageLimits.minFreeBytes

        Logger.privateV(32768L, "Storage", { "isSessionStorageFull: $isFull" })

        return isFull
    }

    /**
     * Same test as isSessionStorageFull, applied to the internal log folder with a 50 MB cap.
     * Because minFreeBytes is also 50 MB, a device with 50 MB or less free reports full even when
     * the log is empty.
     */
    override fun isInternalLogStorageFull(): Boolean {
        val sessionStorageLimits = StorageLimits(
            dir = paths.internalLogDir(),
            maxBytes = 50.megabytes,
            minFreeBytes = 50.megabytes
        )

        val isFull =
            DirectorySize.size(sessionStorageLimits.dir) >= min(
                a = sessionStorageLimits.maxBytes,
                b = (sessionStorageLimits.ratio * getFreeSpace()).toLong()
            ) || getFreeSpace() <= sessionStorageLimits.minFreeBytes

        Logger.privateV(32768L, "Storage", { "isInternalLogStorageFull: $isFull" })

        return isFull
    }

    /**
     * Free bytes that freeSpace() reports for the root folder; both capacity checks read it
     * through this method.
     */
    override fun getFreeSpace(): Long {
        val freeSpace = paths.rootDir().freeSpace()
        Logger.privateV(32768L, "Storage", { "freeSpace: $freeSpace" })
        return freeSpace
    }

    /**
     * Resolves the same path as getVideoFile and runs prepareFile() on it. There is no runCatching
     * here, so any exception from prepareFile() reaches the caller.
     */
    override fun createVideoFile(
        sessionId: String,
        index: Int
    ): File = getVideoFile(sessionId, index).prepareFile()

    /**
     * Only resolves the path and never calls prepareFile(), so the file may not exist yet;
     * isVideoFileAvailable checks that.
     */
    override fun getVideoFile(sessionId: String, index: Int): File = paths.videoFile(sessionId, index)

    /**
     * Otel data files are keyed by id alone, not by session and record index; as in
     * createVideoFile, prepareFile() is not wrapped in runCatching.
     */
    override fun createOtelDataFile(
        id: String
    ): File = paths.otelDataFile(id).prepareFile()

    override fun getOtelDataFile(id: String): File = paths.otelDataFile(id)

    /**
     * Overwrites the config file for the same (sessionId, index) pair the video file uses; the
     * string is stored exactly as given.
     */
    override fun writeVideoConfig(
        sessionId: String,
        index: Int,
        videoConfiguration: String
    ): Boolean {
        val file = paths.videoConfigFile(sessionId, index)
        val isSuccessful = runCatching {
            file.prepareFile()
            file.writeText(videoConfiguration)
            true
        }.getOrDefault(false)
        Logger.privateD(32768L, "Storage", { "writeVideoConfig(): sessionId = $sessionId, recordIndex = $index, success = $isSuccessful" })
        return isSuccessful
    }

    /**
     * Read and written separately from the video file, so a video can exist without a config and
     * the reverse; null when the config is missing or unreadable.
     */
    override fun readVideoConfig(sessionId: String, index: Int): String? {
        val file = paths.videoConfigFile(sessionId, index)
        val config = runCatching {
            file.readText()
        }.getOrNull()
        Logger.privateD(32768L, "Storage", { "readVideoConfig(): sessionId = $sessionId, recordIndex = $index, isNullOrBlank = ${config.isNullOrBlank()}" })
        return config
    }

    /**
     * Checks existence only, so a zero-length video still counts as available; an exception reads
     * as false.
     */
    override fun isVideoFileAvailable(sessionId: String, index: Int): Boolean {
        val file = paths.videoFile(sessionId, index)
        val isAvailable = runCatching { file.exists() }.getOrDefault(false)
        Logger.privateD(32768L, "Storage", { "isVideoFileAvailable(): sessionId = $sessionId, recordIndex = $index, isAvailable = $isAvailable" })
        return isAvailable
    }

    /**
     * Resolves the same folder that deleteAllVideoFrames scans.
     */
    override fun getVideoImageDir(sessionId: String, index: Int): File = paths.videoFramesDir(sessionId, index)

    /**
     * Deletes every .jpg in the frames folder and folds the outcomes into one Boolean that starts
     * at true. A missing folder (listFiles() returns null) gives true, and files with other names
     * in the folder are kept.
     */
    override fun deleteAllVideoFrames(sessionId: String, index: Int): Boolean {
        // A frame only counts as failed when deleting it throws
        val isSuccessful = paths.videoFramesDir(sessionId, index)
            .listFiles(FilenameFilter { _, name -> name.endsWith(FRAMES_FILE_EXTENSION) })
            ?.fold(true) { acc, frame ->
                runCatching { frame.delete() }.fold({ acc }) { false }
            } ?: true
        Logger.privateD(32768L, "Storage", { "deleteAllVideoFrames(): sessionId = $sessionId, recordIndex = $index, success = $isSuccessful" })
        return isSuccessful
    }

    /**
     * Compresses the bitmap straight into the file for (sessionId, index, secondInVideo);
     * FileOutputStream truncates, so a second write for the same second replaces the first. use
     * closes the stream even when compress throws, and success means only that no exception was
     * raised. The bitmap is read here and not recycled.
     */
    override fun writeVideoFrame(
        sessionId: String,
        index: Int,
        secondInVideo: Int,
        frame: Bitmap,
        format: Bitmap.CompressFormat,
        quality: Int
    ): Boolean {
        val image = paths.videoFrameFile(sessionId, index, secondInVideo)
        val isSuccessful = runCatching {
            image.prepareFile()
            FileOutputStream(image).use {
                frame.compress(format, quality, it)
                it.flush()
            }
            true
        }.getOrDefault(false)
        Logger.privateV(32768L, "Storage", { "writeVideoFrame(): sessionId = $sessionId, recordIndex = $index, frameIndex = $secondInVideo, success = $isSuccessful, width: ${frame.width}, height: ${frame.height}" })
        return isSuccessful
    }

    /**
     * Same path as writeWireframe and isWireframeFileAvailable use; the session argument is named
     * sessionName here and sessionId there.
     */
    override fun getWireframeFile(sessionName: String, recordIndex: Int): File = paths.wireframeFile(sessionName, recordIndex)

    /**
     * writeBytes replaces the whole file, so each record keeps a single wireframe blob and the
     * latest write wins.
     */
    override fun writeWireframe(sessionId: String, index: Int, wireframe: ByteArray): Boolean {
        val file = paths.wireframeFile(sessionId, index)
        val isSuccessful = runCatching {
            file.prepareFile()
            file.writeBytes(wireframe)
            true
        }.getOrDefault(false)
        Logger.privateD(32768L, "Storage", { "writeWireframe(): sessionId = $sessionId, recordIndex = $index, success = $isSuccessful" })
        return isSuccessful
    }

    /**
     * Existence check only, with exceptions mapped to false; unlike the other checks, the log line
     * leaves out the ids.
     */
    override fun isWireframeFileAvailable(sessionId: String, recordIndex: Int): Boolean {
        val file = paths.wireframeFile(sessionId, recordIndex)
        val isAvailable = runCatching { file.exists() }.getOrDefault(false)
        Logger.privateD(32768L, "Storage", { "isWireframeFileAvailable(): isAvailable = $isAvailable" })
        return isAvailable
    }

    /**
     * Null on a missing or unreadable file; the text is returned without parsing.
     */
    override fun readMetrics(sessionId: String, index: Int): String? {
        val file = paths.metricsFile(sessionId, index)
        val metrics = runCatching { file.readText() }.getOrNull()
        Logger.privateD(32768L, "Storage", { "readMetrics(): sessionId = $sessionId, recordIndex = $index, isNullOrBlank = ${metrics.isNullOrBlank()}" })
        return metrics
    }

    /**
     * Replaces the metrics text for the record; nothing is merged with earlier metrics.
     */
    override fun writeMetrics(sessionId: String, index: Int, metrics: String): Boolean {
        val file = paths.metricsFile(sessionId, index)
        val isSuccessful = runCatching {
            file.prepareFile()
            file.writeText(metrics)
            true
        }.getOrDefault(false)
        Logger.privateD(32768L, "Storage", { "writeMetrics(): sessionId = $sessionId, recordIndex = $index, success = $isSuccessful" })
        return isSuccessful
    }

    /**
     * Reads the single internal log file in full; null if it is absent or unreadable.
     */
    override fun readInternalLog(): String? {
        val file = paths.internalLogFile()
        val internalLog = runCatching {
            file.readText()
        }.getOrNull()
        Logger.privateD(32768L, "Storage", { "readInternalLog(): isNullOrBlank = ${internalLog.isNullOrBlank()}" })

        return internalLog
    }

    /**
     * Removes the entire internal log folder rather than just the file, which also empties what
     * isInternalLogStorageFull measures.
     */
    override fun deleteInternalLog(): Boolean {
        val dir = paths.internalLogDir()
        val isSuccessful = runCatching {
            dir.deleteRecursively()
            true
        }.getOrDefault(false)
        Logger.privateD(32768L, "Storage", { "deleteInternalLog(): success = $isSuccessful" })

        return isSuccessful
    }

    /**
     * With append true the text goes to the end of the existing log; with false it replaces it.
     * prepareFile() runs first in both cases. Nothing here consults isInternalLogStorageFull.
     */
    override fun writeInternalLog(internalLog: String, append: Boolean): Boolean {
        val file = paths.internalLogFile()
        val isSuccessful = runCatching {
            file.prepareFile()
            if (append) {
                file.appendText(internalLog)
            } else {
                file.writeText(internalLog)
            }
            true
        }.getOrDefault(false)
        Logger.privateD(32768L, "Storage", { "writeInternalLog(): success = $isSuccessful" })
        return isSuccessful
    }

    /**
     * Exceptions read as false, like the other availability checks.
     */
    override fun isInternalLogFileAvailable(): Boolean {
        val isAvailable = runCatching { paths.internalLogFile().exists() }.getOrDefault(false)
        Logger.privateD(32768L, "Storage", { "isInternalLogFileAvailable(): isAvailable = $isAvailable" })
        return isAvailable
    }

    /**
     * Removes the visitor's whole identification folder recursively; true unless deleteRecursively
     * throws.
     */
    override fun deleteIdentification(visitorId: String): Boolean {
        val dir = paths.identificationDir(visitorId)
        val isSuccessful = runCatching {
            dir.deleteRecursively()
            true
        }.getOrDefault(false)
        Logger.privateD(32768L, "Storage", { "deleteIdentification(): visitorId = $visitorId, success = $isSuccessful" })

        return isSuccessful
    }

    /**
     * One identification file per visitorId; writeText overwrites any earlier identification for
     * that visitor.
     */
    override fun writeIdentification(visitorId: String, identification: String): Boolean {
        val identificationFile = paths.identificationFile(visitorId)
        val isSuccessful = runCatching {
            identificationFile.prepareFile()

            identificationFile.writeText(identification)
            true
        }.getOrDefault(false)
        Logger.privateD(32768L, "Storage", { "writeIdentification(): visitorId = $visitorId, success = $isSuccessful" })

        return isSuccessful
    }

    /**
     * Null when nothing is stored for the visitor or the file cannot be read.
     */
    override fun readIdentification(visitorId: String): String? {
        val file = paths.identificationFile(visitorId)
        val identification = runCatching {
            file.readText()
        }.getOrNull()
        Logger.privateD(32768L, "Storage", { "readIdentification(): visitorId = $visitorId, isNullOrBlank = ${identification.isNullOrBlank()}" })

        return identification
    }

    /**
     * Preference accessors from here on share one pattern: write with a typed put followed by
     * apply(), delete with remove() followed by apply(), and read by returning the nullable value
     * from the matching typed getter.
     */
    override fun writeLastVisitorId(value: String) {
        preferences.putString(LAST_VISITOR_ID, value).apply()
    }

    override fun readLastVisitorId(): String? = preferences.getString(LAST_VISITOR_ID)

    override fun deleteLastVisitorId() {
        preferences.remove(LAST_VISITOR_ID).apply()
    }

    override fun writeLastStorageDirPath(value: String) {
        preferences.putString(LAST_STORAGE_DIR_PATH, value).apply()
    }

    override fun readLastStorageDirPath(): String? = preferences.getString(LAST_STORAGE_DIR_PATH)

    override fun deleteLastStorageDirPath() {
        preferences.remove(LAST_STORAGE_DIR_PATH).apply()
    }

    override fun writeLastApplicationSettleTimestamp(value: Long) {
        preferences.putLong(LAST_APPLICATION_SETTLE_TIMESTAMP, value).apply()
    }

    override fun readLastApplicationSettleTimestamp(): Long? = preferences.getLong(LAST_APPLICATION_SETTLE_TIMESTAMP)

    override fun deleteLastApplicationSettleTimestamp() {
        preferences.remove(LAST_APPLICATION_SETTLE_TIMESTAMP).apply()
    }

    /**
     * There is no delete accessor for the job id table or its last number; only
     * invalidateAllPreferences clears them.
     */
    override fun writeJobIdTable(value: String) {
        preferences.putString(JOB_ID_TABLE, value).apply()
    }

    override fun readJobIdTable(): String? = preferences.getString(JOB_ID_TABLE)

    override fun writeJobIdTableLastNumber(number: Int) {
        preferences.putInt(JOB_ID_TABLE_LAST_NUMBER, number).apply()
    }

    override fun readJobIdTableLastNumber(): Int? = preferences.getInt(JOB_ID_TABLE_LAST_NUMBER)

    override fun writeApplicationStartTimestamp(value: Long) {
        preferences.putLong(APPLICATION_START_TIMESTAMP, value).apply()
    }

    override fun readApplicationStartTimestamp(): Long? = preferences.getLong(APPLICATION_START_TIMESTAMP)

    override fun deleteApplicationStartTimestamp() {
        preferences.remove(APPLICATION_START_TIMESTAMP).apply()
    }

    override fun writeApplicationDurationInBackground(value: Long) {
        preferences.putLong(APPLICATION_DURATION_IN_BACKGROUND, value).apply()
    }

    override fun readApplicationDurationInBackground(): Long? = preferences.getLong(APPLICATION_DURATION_IN_BACKGROUND)

    override fun deleteApplicationDurationInBackground() {
        preferences.remove(APPLICATION_DURATION_IN_BACKGROUND).apply()
    }

    /**
     * toMap() returns a new read-only map, so callers never hold the map object that preferences
     * returned.
     */
    override fun readSessionToVisitorMap(): Map<String, String>? = preferences.getStringMap(SESSION_TO_VISITOR_MAP)?.toMap()

    /**
     * Replaces the whole stored map; adding one entry means reading the map, copying it, changing
     * the copy and writing it back.
     */
    override fun writeSessionToVisitorMap(value: Map<String, String>) {
        preferences.putStringMap(SESSION_TO_VISITOR_MAP, value).apply()
    }

    override fun readSdkSettingsSessionConfigurationStorage(): String? = preferences.getString(SDK_SETTINGS_SESSION_CONFIGURATION_STORAGE)

    override fun writeSdkSettingsSessionConfigurationStorage(value: String) {
        preferences.putString(SDK_SETTINGS_SESSION_CONFIGURATION_STORAGE, value).apply()
    }

    override fun readSdkVideoSize(): String? = preferences.getString(SDK_VIDEO_SIZE)

    override fun writeSdkVideoSize(value: String) {
        preferences.putString(SDK_VIDEO_SIZE, value).apply()
    }

    override fun readSdkSettingKey(): String? = preferences.getString(SDK_SETTING_KEY)

    override fun writeSdkSettingKey(value: String) {
        preferences.putString(SDK_SETTING_KEY, value).apply()
    }

    /**
     * Each server-derived value below has read, write and delete accessors, typed per key as
     * String, Boolean, Int or Long.
     */
    override fun readServerInternalRenderingMode(): String? = preferences.getString(SERVER_INTERNAL_RENDERING_MODE)

    override fun writeServerInternalRenderingMode(value: String) {
        preferences.putString(SERVER_INTERNAL_RENDERING_MODE, value).apply()
    }

    override fun deleteServerInternalRenderingMode() {
        preferences.remove(SERVER_INTERNAL_RENDERING_MODE).apply()
    }

    override fun readServerStoreGroup(): String? = preferences.getString(SERVER_STORE_GROUP)

    override fun writeServerStoreGroup(value: String) {
        preferences.putString(SERVER_STORE_GROUP, value).apply()
    }

    override fun deleteServerStoreGroup() {
        preferences.remove(SERVER_STORE_GROUP).apply()
    }

    override fun readServerAnalytics(): Boolean? = preferences.getBoolean(SERVER_ANALYTICS)

    override fun writeServerAnalytics(value: Boolean) {
        preferences.putBoolean(SERVER_ANALYTICS, value).apply()
    }

    override fun deleteServerAnalytics() {
        preferences.remove(SERVER_ANALYTICS).apply()
    }

    override fun readServerWriterHost(): String? = preferences.getString(SERVER_WRITER_HOST)

    override fun writeServerWriterHost(value: String) {
        preferences.putString(SERVER_WRITER_HOST, value).apply()
    }

    override fun deleteServerWriterHost() {
        preferences.remove(SERVER_WRITER_HOST).apply()
    }

    override fun readServerFrameRate(): Int? = preferences.getInt(SERVER_FRAMERATE)

    override fun writeServerFrameRate(value: Int) {
        preferences.putInt(SERVER_FRAMERATE, value).apply()
    }

    override fun deleteServerFrameRate() {
        preferences.remove(SERVER_FRAMERATE).apply()
    }

    override fun readServerBitRate(): Int? = preferences.getInt(SERVER_BITRATE)

    override fun writeServerBitRate(value: Int) {
        preferences.putInt(SERVER_BITRATE, value).apply()
    }

    override fun deleteServerBitRate() {
        preferences.remove(SERVER_BITRATE).apply()
    }

    override fun readServerSessionUrlPattern(): String? = preferences.getString(SERVER_SESSION_URL_PATTERN)

    override fun writeServerSessionUrlPattern(value: String) {
        preferences.putString(SERVER_SESSION_URL_PATTERN, value).apply()
    }

    override fun deleteServerSessionUrlPattern() {
        preferences.remove(SERVER_SESSION_URL_PATTERN).apply()
    }

    override fun readServerMaxSessionDuration(): Int? = preferences.getInt(SERVER_MAX_SESSION_DURATION)

    override fun writeServerMaxSessionDuration(value: Int) {
        preferences.putInt(SERVER_MAX_SESSION_DURATION, value).apply()
    }

    override fun deleteServerMaxSessionDuration() {
        preferences.remove(SERVER_MAX_SESSION_DURATION).apply()
    }

    override fun readServerSessionTimeout(): Long? = preferences.getLong(SERVER_SESSION_TIMEOUT)

    override fun writeServerSessionTimeout(value: Long) {
        preferences.putLong(SERVER_SESSION_TIMEOUT, value).apply()
    }

    override fun deleteServerSessionTimeout() {
        preferences.remove(SERVER_SESSION_TIMEOUT).apply()
    }

    override fun readServerVisitorUrlPattern(): String? = preferences.getString(SERVER_VISITOR_URL_PATTERN)

    override fun writeServerVisitorUrlPattern(value: String) {
        preferences.putString(SERVER_VISITOR_URL_PATTERN, value).apply()
    }

    override fun deleteServerVisitorUrlPattern() {
        preferences.remove(SERVER_VISITOR_URL_PATTERN).apply()
    }

    override fun readServerMaxRecordDuration(): Int? = preferences.getInt(SERVER_MAX_RECORD_DURATION)

    override fun writeServerMaxRecordDuration(value: Int) {
        preferences.putInt(SERVER_MAX_RECORD_DURATION, value).apply()
    }

    override fun deleteServerMaxRecordDuration() {
        preferences.remove(SERVER_MAX_RECORD_DURATION).apply()
    }

    override fun readServerCheckTimeout(): Long? = preferences.getLong(SERVER_CHECK_TIMEOUT)

    override fun writeServerCheckTimeout(value: Long) {
        preferences.putLong(SERVER_CHECK_TIMEOUT, value).apply()
    }

    override fun deleteServerCheckTimeout() {
        preferences.remove(SERVER_CHECK_TIMEOUT).apply()
    }

    override fun readServerIsSensitive(): Boolean? = preferences.getBoolean(SERVER_IS_SENSITIVE)

    override fun writeServerIsSensitive(value: Boolean) {
        preferences.putBoolean(SERVER_IS_SENSITIVE, value).apply()
    }

    override fun deleteServerIsSensitive() {
        preferences.remove(SERVER_IS_SENSITIVE).apply()
    }

    override fun readMaxVideoHeight(): Int? = preferences.getInt(SERVER_MAX_VIDEO_HEIGHT)

    override fun writeMaxVideoHeight(value: Int) {
        preferences.putInt(SERVER_MAX_VIDEO_HEIGHT, value).apply()
    }

    override fun deleteMaxVideoHeight() {
        preferences.remove(SERVER_MAX_VIDEO_HEIGHT).apply()
    }

    override fun readServerMobileData(): Boolean? = preferences.getBoolean(SERVER_MOBILE_DATA)

    override fun writeServerMobileData(value: Boolean) {
        preferences.putBoolean(SERVER_MOBILE_DATA, value).apply()
    }

    override fun deleteServerMobileData() {
        preferences.remove(SERVER_MOBILE_DATA).apply()
    }

    override fun readServerRecordNetwork(): Boolean? = preferences.getBoolean(SERVER_RECORD_NETWORK)

    override fun writeServerRecordNetwork(value: Boolean) {
        preferences.putBoolean(SERVER_RECORD_NETWORK, value).apply()
    }

    override fun deleteServerRecordNetwork() {
        preferences.remove(SERVER_RECORD_NETWORK).apply()
    }

    override fun readServerIsAllowedRecording(): Boolean? = preferences.getBoolean(SERVER_IS_ALLOWED_RECORDING)

    override fun writeServerIsAllowedRecording(value: Boolean) {
        preferences.putBoolean(SERVER_IS_ALLOWED_RECORDING, value).apply()
    }

    override fun deleteServerIsAllowedRecording() {
        preferences.remove(SERVER_IS_ALLOWED_RECORDING).apply()
    }


    /**
     * Clears every key in preferences in one step, including the visitor id, the timestamps, the
     * job id data and all server values; session, log and identification files on disk are left
     * untouched.
     */
    override fun invalidateAllPreferences() {
        preferences.clear().apply()
    }
}
