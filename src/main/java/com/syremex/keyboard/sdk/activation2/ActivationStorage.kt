/*
 * Keeps two untyped slots, primary and secondary, whose contents depend on which constructor ran
 * and on the kind code it records, so that one class can serve many unrelated roles. Each method
 * casts the slots to the types it needs, so a method called on an instance built for another role
 * throws when its cast does not match. Roles include a program-table section reader feeding a
 * StreamDemuxer, fetch callbacks that forward results to a SourceLoader, a keyed write-lock
 * registry with a reuse pool, emoji-aware EditText helpers, billing log senders, script callback
 * runners and status broadcasters. The companion object hashes activation credentials and creates,
 * stores and uses an AES key kept in SharedPreferences.
 */
package com.syremex.keyboard.sdk.activation2

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.Base64
import android.util.Log
import android.widget.EditText

import androidx.cardview.widget.CardView

import co.quavinia.syremex.services.activations.models.ActivationCredentials

import com.syremex.keyboard.sdk.billing.BillingClientInfo
import com.syremex.keyboard.sdk.billing.BillingEvent
import com.syremex.keyboard.sdk.billing.BillingLog
import com.syremex.keyboard.sdk.billing.BillingLogEntry
import com.syremex.keyboard.sdk.billing.BillingReport
import com.syremex.keyboard.sdk.checks.Equality
import com.syremex.keyboard.sdk.core.LockPool
import com.syremex.keyboard.sdk.core.TelemetryConfig
import com.syremex.keyboard.sdk.demux.ProgramTableReader
import com.syremex.keyboard.sdk.demux.SectionReader
import com.syremex.keyboard.sdk.demux.SectionWrapper
import com.syremex.keyboard.sdk.demux.StreamDemuxer
import com.syremex.keyboard.sdk.demux.TrackIds
import com.syremex.keyboard.sdk.dispatch.ResultRunnable
import com.syremex.keyboard.sdk.emoji.EmojiInputHelper
import com.syremex.keyboard.sdk.errors.StatusException
import com.syremex.keyboard.sdk.extract.BitReader
import com.syremex.keyboard.sdk.extract.OutputSink
import com.syremex.keyboard.sdk.fetch.FetchCallback
import com.syremex.keyboard.sdk.files.DescriptorHolder
import com.syremex.keyboard.sdk.firelog.Transport
import com.syremex.keyboard.sdk.firelog.TransportOptions
import com.syremex.keyboard.sdk.firelog.TransportRegistry
import com.syremex.keyboard.sdk.fonts.TypefaceResult
import com.syremex.keyboard.sdk.fonts.TypefaceTask
import com.syremex.keyboard.sdk.di.SdkHelpers
import com.syremex.keyboard.sdk.ipc.MessengerCompatProxy
import com.syremex.keyboard.sdk.listeners.ResultListener
import com.syremex.keyboard.sdk.load.LoadResult
import com.syremex.keyboard.sdk.loading.SourceLoader
import com.syremex.keyboard.sdk.locks.WriteLock
import com.syremex.keyboard.sdk.measurement.EventHolder
import com.syremex.keyboard.sdk.media.PacketData
import com.syremex.keyboard.sdk.media.TimestampCorrector
import com.syremex.keyboard.sdk.memo.Memoizer
import com.syremex.keyboard.sdk.model.LoadEntry
import com.syremex.keyboard.sdk.model.LoaderRegistry
import com.syremex.keyboard.sdk.numbers.NumberUtils
import com.syremex.keyboard.sdk.pool.ArrayPool
import com.syremex.keyboard.sdk.preconditions.Checks
import com.syremex.keyboard.sdk.recycling.InstancePool
import com.syremex.keyboard.sdk.registry.LoaderCache
import com.syremex.keyboard.sdk.res.Styleables
import com.syremex.keyboard.sdk.resource.HeaderReader
import com.syremex.keyboard.sdk.runnables.CallbackRunnable
import com.syremex.keyboard.sdk.scope.Scope
import com.syremex.keyboard.sdk.script.EventArgument
import com.syremex.keyboard.sdk.script.ScopeBinder
import com.syremex.keyboard.sdk.script.ScriptCallback
import com.syremex.keyboard.sdk.script.ScriptEvent
import com.syremex.keyboard.sdk.script.ScriptNumber
import com.syremex.keyboard.sdk.script.ScriptValue
import com.syremex.keyboard.sdk.session.SessionConfig
import com.syremex.keyboard.sdk.stream.BufferedImageStream
import com.syremex.keyboard.sdk.stubs.Casts
import com.syremex.keyboard.sdk.tasks.TaskCompletion
import com.syremex.keyboard.sdk.text.Charsets
import com.syremex.keyboard.sdk.text.StringUtils
import com.syremex.keyboard.sdk.transport.LogTransport
import com.google.android.gms.common.api.Status

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigInteger
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.SecureRandom
import java.util.Collections
import java.util.Queue
import java.util.TreeMap
import java.util.WeakHashMap

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

// Shared holder whose role is selected by [kind]; [primary] and [secondary] hold the role's state.
@Suppress("UNCHECKED_CAST")
class ActivationStorage : FetchCallback, SectionReader, ScopeBinder {

    /**
     * Role code set by every constructor, either a fixed value or the caller's argument; among the
     * methods, only toString reads it, and only kind 24 changes its output.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Meaning depends on the constructor; the field has no locking of its own, so the method using
     * it decides any synchronization.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * Preallocates the slots for a role: 11 gives the lock map and LockPool used by release, 23
     * gives two synchronized weak-keyed maps for notifyStatus, 25 gives two key-sorted callback
     * maps for runCallbacks, 16 fills only secondary, 18 and 15 leave both null, and any other
     * value gets an empty list and a 64-float array; extra is not used.
     */
    constructor(kind: Int, extra: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                primary = HashMap<String, WriteLock>()
                secondary = LockPool()
            }
            18, 15 -> {}
            23 -> {
                primary = Collections.synchronizedMap(WeakHashMap<Any?, Boolean>())
                secondary = Collections.synchronizedMap(WeakHashMap<TaskCompletion, Boolean>())
            }
            25 -> {
                primary = TreeMap<Int, ScriptCallback>()
                secondary = TreeMap<Int, ScriptCallback>()
            }
            16 -> secondary = HashMap<Any?, Any?>()
            else -> {
                primary = ArrayList<Any?>()
                secondary = FloatArray(64)
            }
        }
    }

    constructor(context: Context) {
        kind = 14
        // Mode 0 is Context.MODE_PRIVATE; getOrCreateSecretKey works on a SharedPreferences like
        // this one.
        primary = context.getSharedPreferences("activation-storage", 0)
        // The storage directory sits under the app's files directory and is created on first use;
        // the mkdirs result is not checked.
        val file = File(context.filesDir, "/activations")
        secondary = file
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    /**
     * clientInfo may be null, in which case logEvent and logReport send entries without client
     * info.
     */
    constructor(context: Context, clientInfo: BillingClientInfo?) {
        kind = 7
        secondary = LogTransport(context)
        primary = clientInfo
    }

    /**
     * A null handler makes dispatchResult drop every result without posting it.
     */
    constructor(handler: Handler?, listener: ResultListener?) {
        kind = 17
        primary = handler
        secondary = listener
    }

    /**
     * Chooses the channel from the binder's descriptor: a plain IMessenger goes into primary, the
     * compat descriptor goes into secondary as a proxy, and exactly one slot is non-null; any
     * other descriptor is logged and rejected with RemoteException, which reading
     * interfaceDescriptor can also throw.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        kind = 22
        val interfaceDescriptor = binder.interfaceDescriptor
        if (Equality.areEqual(interfaceDescriptor, "android.os.IMessenger")) {
            primary = Messenger(binder)
            secondary = null
        } else {
            if (!Equality.areEqual(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: " + interfaceDescriptor)
                throw RemoteException()
            }
            secondary = MessengerCompatProxy(binder)
            primary = null
        }
    }

    constructor(editText: EditText) {
        kind = 1
        primary = editText
        secondary = EmojiInputHelper(editText, false)
    }

    /**
     * Wraps the pool in a LoaderRegistry and delegates, so the result has kind 12.
     */
    constructor(pool: InstancePool) : this(LoaderRegistry(pool))

    /**
     * The config is not stored; both slots stay null.
     */
    constructor(config: SessionConfig) {
        kind = 6
    }

    constructor(config: TelemetryConfig) {
        kind = 0
        // The lookup runs under the TransportRegistry class lock; the nested synchronized on the
        // same class is re-entrant, so it does not block.
        val registryClass = TransportRegistry::class.java
        val transport: Transport
        synchronized(registryClass) {
            val flags = (1 or 2).toByte()
            if (flags.toInt() != 3) {
                val builder = StringBuilder()
                if ((flags.toInt() and 1) == 0) {
                    builder.append(" enableFirelog")
                }
                if ((flags.toInt() and 2) == 0) {
                    builder.append(" firelogEventType")
                }
                throw IllegalStateException("Missing required properties:" + builder.toString())
            }
            val options = TransportOptions("common", true, 1)
            synchronized(registryClass) {
                // The shared Memoizer is created lazily on first use and reused afterwards, so
                // equal options return the cached Transport.
                if (TransportRegistry.cache == null) {
                    TransportRegistry.cache = Memoizer(0)
                }
                transport = TransportRegistry.cache.get(options) as Transport
            }
        }
        primary = config
        secondary = transport
    }

    constructor(registry: LoaderRegistry) {
        kind = 12
        // Each registry-backed instance gets its own fresh LoaderCache.
        secondary = LoaderCache()
        primary = registry
    }

    constructor(demuxer: StreamDemuxer) {
        kind = 19
        secondary = demuxer
        // A 4-byte scratch buffer that consume refills for every 4-byte program entry.
        primary = BitReader(ByteArray(4), 2, null)
    }

    constructor(target: Any?) {
        kind = 24
        // The target must be non-null; toString prints its simple class name.
        SdkHelpers.checkNotNull(target)
        secondary = target
        primary = ArrayList<String>()
    }

    /**
     * Sets only secondary; primary stays null.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        secondary = value
    }

    /**
     * These generic overloads differ only in where the Int kind sits: here the argument before
     * kind goes to primary, while in the next overload the argument before kind goes to secondary.
     */
    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        primary = first
        secondary = second
    }

    constructor(second: Any?, first: Any?, kind: Int) {
        this.kind = kind
        secondary = second
        primary = first
    }

    companion object {
        @JvmStatic
        fun hashCredentials(credentials: ActivationCredentials): String {
            // Key and secret are joined with no separator, encoded as UTF-8 and digested;
            // BigInteger with signum 1 keeps the value non-negative, but its hex form drops
            // leading zero digits, so a digest starting with byte 0x0a gives only 31 characters.
            val hexString = BigInteger(1, MessageDigest.getInstance("MD5").digest((credentials.key + credentials.secret).toByteArray(Charsets.UTF_8))).toString(16)
            // Pads back to the 32 characters of a 16-byte digest.
            return StringUtils.padStart(hexString, 32)
        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun getOrCreateSecretKey(preferences: SharedPreferences): SecretKey {
            // The preference key is shared by reads and writes below; a missing value means no key
            // has been created yet.
            val string = preferences.getString("ActivationFileStorage.SECRET_KEY_PREF", null)
            return if (string == null) {
                // On the first call, generates a 128-bit AES key and stores it as Base64 with flag
                // 2 (NO_WRAP), so no line breaks are stored; apply() writes asynchronously.
                val secureRandom = SecureRandom()
                val keyGenerator = KeyGenerator.getInstance("AES")
                keyGenerator?.init(128, secureRandom)
                val generateKey: SecretKey? = keyGenerator?.generateKey()
                preferences.edit().putString("ActivationFileStorage.SECRET_KEY_PREF", Base64.encodeToString(generateKey!!.encoded, 2)).apply()
                generateKey
            } else {
                // Later calls decode the same flag and rebuild the key from all of its bytes.
                val decode = Base64.decode(string, 2)
                SecretKeySpec(decode, 0, decode.size, "AES")
            }
        }

        @JvmStatic
        @Throws(
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            NoSuchProviderException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
        )
        /**
         * Rebuilds a SecretKeySpec from the key's encoded bytes, so any key that exposes its
         * encoded form works; mode 1 is Cipher.ENCRYPT_MODE, and the IV length equals the cipher's
         * block size.
         */
        fun encryptWithAes(key: SecretKey, bs: ByteArray): ByteArray {
            val encoded = key.encoded
            val secretKeySpec = SecretKeySpec(encoded, 0, encoded.size, "AES")
            val instance = Cipher.getInstance("AES", "BC")
            instance.init(1, secretKeySpec, IvParameterSpec(ByteArray(instance.blockSize)))
            return instance.doFinal(bs)
        }
    }

    // Reads the program table and registers a reader for every program it lists.
    override fun consume(data: PacketData) {
        // Only tables whose first byte is 0 are handled; anything else is ignored.
        if (data.readUnsignedByte() != 0) {
            return
        }
        // The top bit of the next byte must be set, or the section is ignored.
        if ((data.readUnsignedByte() and 0x80) == 0) {
            return
        }
        // Skips the rest of the fixed header, leaving the read position at the first program
        // entry.
        data.skipBytes(6)
        // Each entry takes 4 bytes and any remainder is ignored; for example, 13 bytes left gives
        // 3 entries.
        val programCount = (data.limit - data.position) / 4
        for (index in 0 until programCount) {
            val bits = primary as BitReader
            data.readBytes(bits.data, 0, 4)
            bits.setPosition(0)
            // Entry layout: 16-bit program number, 3 skipped bits, then a 13-bit PID.
            val programNumber = (primary as BitReader).readBits(16)
            (primary as BitReader).skipBits(3)
            // Program number 0 carries no program PID to register, so its 13 bits are skipped.
            if (programNumber == 0) {
                (primary as BitReader).skipBits(13)
            } else {
                val pid = (primary as BitReader).readBits(13)
                // A reader is added only for a PID that has none yet, so repeated tables neither
                // duplicate readers nor inflate readerCount.
                if ((secondary as StreamDemuxer).readers.get(pid) == null) {
                    val demuxer = secondary as StreamDemuxer
                    demuxer.readers.put(pid, SectionWrapper(ProgramTableReader(demuxer, pid)))
                    (secondary as StreamDemuxer).readerCount++
                }
            }
        }
        val demuxer = secondary as StreamDemuxer
        // Outside mode 2, the reader at PID 0 is removed after one table; in mode 2 it stays
        // registered.
        if (demuxer.mode != 2) {
            demuxer.readers.remove(0)
        }
    }

    override fun init(corrector: TimestampCorrector, output: OutputSink, trackIds: TrackIds) {}

    /**
     * Failures are forwarded only when this entry is still the loader's current load, compared by
     * identity, so callbacks from replaced loads are dropped.
     */
    override fun onLoadFailed(e: Exception) {
        val loader = secondary as SourceLoader
        val entry = primary as LoadEntry
        val current = loader.currentLoad
        if (current != null && current === entry) {
            val fetcher = entry.fetcher
            loader.callback.onFetchFailed(loader.originalKey, e, fetcher, fetcher.getDataOrigin())
        }
    }

    override fun bind(value: ScriptValue): Scope {
        // Declares the value in a child scope, under the name held in secondary, so the parent
        // scope is left unchanged.
        val scope = (primary as Scope).createChild()
        scope.declare(secondary as String, value)
        return scope
    }

    override fun onDataReady(data: Any?) {
        val loader = secondary as SourceLoader
        val entry = primary as LoadEntry
        val current = loader.currentLoad
        // Same staleness check as onLoadFailed.
        if (current != null && current === entry) {
            val cachePolicy = loader.helper.cachePolicy
            // Non-null data whose origin the cache policy accepts is parked in pendingData and the
            // loader is rescheduled to pick it up; null or uncacheable data is delivered at once
            // with the source and original keys.
            if (data != null && cachePolicy.canCache(entry.fetcher.getDataOrigin())) {
                loader.pendingData = data
                loader.callback.reschedule()
            } else {
                val fetcher = entry.fetcher
                loader.callback.onFetchReady(entry.sourceKey, data, fetcher, fetcher.getDataOrigin(), loader.originalKey)
            }
        }
    }

    /**
     * Appends a "name=value" entry that toString prints; for example, add(5, "size") stores
     * "size=5".
     */
    fun add(value: Any?, name: String) {
        (primary as MutableList<String>).add(name + "=" + value)
    }

    fun dispatchResult(result: LoadResult) {
        synchronized(result) {}
        // A null handler means the result is dropped; otherwise ResultRunnable runs later on the
        // handler's thread.
        val handler = primary as Handler?
        if (handler != null) {
            handler.post(ResultRunnable(this, result, 0))
        }
    }

    fun getKeyListener(listener: KeyListener?): KeyListener? {
        // NumberKeyListener instances are returned unwrapped; every other listener, null included,
        // is wrapped by the emoji helper.
        return if (listener !is NumberKeyListener) (secondary as EmojiInputHelper).impl.wrapKeyListener(listener) else listener
    }

    @Throws(IOException::class)
    fun readHeader(reader: HeaderReader): Int {
        var stream: BufferedImageStream? = null
        val result = try {
            // rewind() is called on the descriptor before the stream opens and again after it
            // closes, on both the success and failure paths, so later readers do not inherit this
            // read's position.
            stream = BufferedImageStream(FileInputStream((primary as DescriptorHolder).rewind().fileDescriptor), secondary as ArrayPool?)
            reader.read(stream, secondary as ArrayPool?)
        } catch (e: Throwable) {
            // On failure the stream is closed, close errors are ignored, and the original
            // exception is rethrown after the rewind.
            if (stream != null) {
                try {
                    stream.close()
                } catch (ignored: IOException) {
                }
            }
            (primary as DescriptorHolder).rewind()
            throw e
        }
        try {
            // The stream is non-null here because the try block completed.
            stream!!.close()
        } catch (ignored: IOException) {
        }
        (primary as DescriptorHolder).rewind()
        return result
    }

    fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Reads index 14 of the EDIT_TEXT attributes, defaulting to enabled when it is absent;
        // recycle runs in finally even if the read throws.
        val array = (primary as EditText).context.obtainStyledAttributes(attrs, Styleables.EDIT_TEXT, defStyleAttr, 0)
        val enabled = try {
            if (array.hasValue(14)) array.getBoolean(14, true) else true
        } finally {
            array.recycle()
        }
        (secondary as EmojiInputHelper).impl.setEnabled(enabled)
    }

    /**
     * Without a pool, a fresh array is allocated; with one, the array comes from the pool.
     */
    fun obtainByteArray(size: Int): ByteArray {
        val pool = secondary as ArrayPool?
        if (pool == null) {
            return ByteArray(size)
        }
        return pool.get(size, ByteArray::class.java) as ByteArray
    }

    fun onTypefaceResult(result: TypefaceResult) {
        val status = result.status
        // Status 0 posts the typeface to the callback; any other status posts that status with the
        // constant 4; both run on the handler's thread.
        if (status == 0) {
            val callback = primary as SdkHelpers
            (secondary as Handler).post(TypefaceTask(this, callback, result.typeface, 0))
        } else {
            val callback = primary as SdkHelpers
            (secondary as Handler).post(CallbackRunnable(this, callback, status, 4))
        }
    }

    /**
     * Counts lock holders per key. For example, a count of 2 drops to 1 and the lock stays mapped;
     * a count of 1 drops to 0 and the lock is removed and offered to the pool. Releasing a key
     * whose count is below 1 throws before anything changes.
     */
    fun release(safeKey: String) {
        val writeLock: WriteLock
        synchronized(this) {
            val entry = (primary as MutableMap<String, WriteLock>).get(safeKey)
            Checks.requireNonNull(entry)
            writeLock = entry as WriteLock
            val held = writeLock.interestedThreads
            if (held < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + writeLock.interestedThreads)
            }
            writeLock.interestedThreads = held - 1
            if (writeLock.interestedThreads == 0) {
                // The removed entry must be the lock decremented above; any mismatch throws.
                val removed = (primary as MutableMap<String, WriteLock>).remove(safeKey) as WriteLock
                if (!removed.equals(writeLock)) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock
                            + ", but actually removed: " + removed + ", safeKey: " + safeKey)
                }
                val pool = secondary as LockPool
                val queue = pool.queue as Queue<WriteLock>
                synchronized(queue) {
                    // Keep at most 10 locks around for reuse.
                    if (queue.size < 10) {
                        queue.offer(removed)
                    }
                }
            }
        }
        // The unlock happens after leaving this instance's monitor, once the bookkeeping is done.
        writeLock.lock.unlock()
    }

    /**
     * Stores the shadow bounds, then passes each side's shadow plus content padding to CardView.a;
     * for example, left shadow 4 and left content padding 8 give 12.
     */
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        (secondary as CardView).mShadowBounds.set(left, top, right, bottom)
        val card = secondary as CardView
        CardView.a(card, left + card.mContentPadding.left, top + card.mContentPadding.top,
                right + card.mContentPadding.right, bottom + card.mContentPadding.bottom)
    }

    fun notifyStatus(forceAll: Boolean, status: Status) {
        val pendingResults: HashMap<Any?, Boolean>
        // Both maps are copied under their own locks and the copies are iterated, so callbacks run
        // without those locks held and may change the live maps.
        synchronized(primary as Map<*, *>) {
            pendingResults = HashMap(primary as Map<Any?, Boolean>)
        }
        val pendingTasks: HashMap<TaskCompletion, Boolean>
        synchronized(secondary as Map<*, *>) {
            pendingTasks = HashMap(secondary as Map<TaskCompletion, Boolean>)
        }
        for (entry in pendingResults.entries) {
            if (forceAll || entry.value) {
                Casts.fail(entry.key)
                throw NullPointerException()
            }
        }
        // forceAll selects every task; otherwise only entries mapped to true fail with the given
        // status.
        for (entry in pendingTasks.entries) {
            if (!forceAll && !entry.value) {
                continue
            }
            entry.key.setException(StatusException(status))
        }
    }

    fun logEvent(event: BillingEvent?) {
        // A null event is ignored.
        if (event == null) {
            return
        }
        try {
            val builder = BillingLogEntry.newBuilder()
            val clientInfo = primary as BillingClientInfo?
            if (clientInfo != null) {
                // copyOnWrite runs before each setter so the builder has its own instance to
                // change.
                builder.copyOnWrite()
                BillingLogEntry.setClientInfo(builder.instance as BillingLogEntry, clientInfo)
            }
            builder.copyOnWrite()
            BillingLogEntry.setEvent(builder.instance as BillingLogEntry, event)
            (secondary as LogTransport).send(builder.build() as BillingLogEntry)
        } catch (e: Throwable) {
            BillingLog.warn("BillingLogger", "Unable to log.")
        }
    }

    // Runs the registered callbacks; the event is restored when a callback yields 2 or no number.
    fun runCallbacks(scope: Scope, holder: EventHolder) {
        // One argument wrapping the holder is shared by every callback, so all callbacks see the
        // holder's current event.
        val argument = EventArgument(holder)
        for (key in (primary as TreeMap<Int, ScriptCallback>).keys) {
            // A clone is taken before each callback so its changes can be undone.
            val snapshot = (holder.event as ScriptEvent).clone() as ScriptEvent
            val result = (primary as TreeMap<Int, ScriptCallback>).get(key)!!.call(scope, Collections.singletonList(argument))
            val code: Int
            if (result is ScriptNumber) {
                // A numeric result is converted to an int; any other result counts as -1, so it
                // also restores the event.
                code = NumberUtils.toInt(result.numberValue())
            } else {
                code = -1
            }
            // For example, a callback that returns 1 keeps its changes, while one that returns 2
            // has the event replaced by the clone.
            if (code != 2 && code != -1) {
                continue
            }
            holder.event = snapshot
        }
        // Callbacks in the second map run afterwards in ascending key order with no clone taken,
        // so their changes always stand.
        for (key in (secondary as TreeMap<Int, ScriptCallback>).keys) {
            val result = (secondary as TreeMap<Int, ScriptCallback>).get(key)!!.call(scope, Collections.singletonList(argument))
            if (result is ScriptNumber) {
                NumberUtils.toInt(result.numberValue())
            }
        }
    }

    override fun toString(): String {
        when (kind) {
            // Prints kind 24 as "SimpleName{a=1, b=2}", with entries in the order add stored them.
            24 -> {
                val builder = StringBuilder(100)
                builder.append(secondary!!.javaClass.simpleName)
                builder.append('{')
                val size = (primary as List<*>).size
                for (index in 0 until size) {
                    builder.append((primary as List<*>)[index] as String?)
                    if (index < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Same flow as logEvent, but the entry carries the report; a null report is ignored, and
     * failures inside the try are only logged.
     */
    fun logReport(report: BillingReport?) {
        if (report == null) {
            return
        }
        try {
            val builder = BillingLogEntry.newBuilder()
            val clientInfo = primary as BillingClientInfo?
            if (clientInfo != null) {
                builder.copyOnWrite()
                BillingLogEntry.setClientInfo(builder.instance as BillingLogEntry, clientInfo)
            }
            builder.copyOnWrite()
            BillingLogEntry.setReport(builder.instance as BillingLogEntry, report)
            (secondary as LogTransport).send(builder.build() as BillingLogEntry)
        } catch (e: Throwable) {
            BillingLog.warn("BillingLogger", "Unable to log.")
        }
    }
}
