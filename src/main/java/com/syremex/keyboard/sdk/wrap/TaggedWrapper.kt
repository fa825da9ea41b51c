/*
 * Adapts one object to many unrelated callback, loader and factory interfaces; each instance plays
 * a single role chosen by the object its constructor stores in target, with kind as a tag. Every
 * method casts target to the type its role needs and delegates to it, so calling a method outside
 * the instance's role fails with ClassCastException. Roles include a composite over an array of
 * SequenceableLoader children, a pointer tracker keyed by pointer id in a LongSparseArray, a
 * ContentInfo wrapper, a preferences store that wipes itself after a restore, a rewindable file
 * descriptor, menu callbacks for AppCompatDelegateImpl, a log router and an analytics breadcrumb
 * receiver. Only build, toString and the kind-only constructor branch on kind.
 */
package com.syremex.keyboard.sdk.wrap

import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import android.util.Log
import android.util.SparseArray
import android.view.ContentInfo
import android.view.View

import androidx.compose.ui.platform.AndroidComposeView

import com.syremex.keyboard.sdk.analytics2.LogChannel
import com.syremex.keyboard.sdk.analytics2.MeasurementRuntime
import com.syremex.keyboard.sdk.analytics2.ResponseCallback
import com.syremex.keyboard.sdk.analytics2.UploadController
import com.syremex.keyboard.sdk.analyticsevents.AnalyticsEventReceiver
import com.syremex.keyboard.sdk.appcompat.AppCompatDelegateImpl
import com.syremex.keyboard.sdk.appcompat.PanelFeatureState
import com.syremex.keyboard.sdk.audio.AudioEventTask
import com.syremex.keyboard.sdk.audio.MediaCodecAudioRenderer
import com.syremex.keyboard.sdk.breadcrumb.BreadcrumbSource
import com.syremex.keyboard.sdk.collection.CollectionMarkers
import com.syremex.keyboard.sdk.collection.LongSparseArray
import com.syremex.keyboard.sdk.connection.ConnectionCallbacksDelegate
import com.syremex.keyboard.sdk.content.ContextCompat
import com.syremex.keyboard.sdk.content.DrawableHolder
import com.syremex.keyboard.sdk.crashlytics.BreadcrumbHandler
import com.syremex.keyboard.sdk.crashlytics.BreadcrumbLogTask
import com.syremex.keyboard.sdk.crypto.EngineFactory
import com.syremex.keyboard.sdk.crypto.EngineSupplier
import com.syremex.keyboard.sdk.data.AssetFetcherFactory
import com.syremex.keyboard.sdk.data.AssetPathFetcher
import com.syremex.keyboard.sdk.activation2.ActivationStorage
import com.syremex.keyboard.sdk.graphics.ColorUtils
import com.syremex.keyboard.sdk.gson.JsonIOException
import com.syremex.keyboard.sdk.gsoninternal.ObjectConstructor
import com.syremex.keyboard.sdk.input.InternalPointerEvent
import com.syremex.keyboard.sdk.input.NavDestination
import com.syremex.keyboard.sdk.input.PointerInputChange
import com.syremex.keyboard.sdk.input.PointerInputData
import com.syremex.keyboard.sdk.input.PointerInputEventData
import com.syremex.keyboard.sdk.input.PositionCalculator
import com.syremex.keyboard.sdk.mediautil.MediaLog
import com.syremex.keyboard.sdk.menu.MenuBuilder
import com.syremex.keyboard.sdk.menu.MenuPresenterCallback
import com.syremex.keyboard.sdk.model.AssetUriLoader
import com.syremex.keyboard.sdk.model.DataRewinder
import com.syremex.keyboard.sdk.model.ModelLoader
import com.syremex.keyboard.sdk.model.ModelLoaderFactory
import com.syremex.keyboard.sdk.model.MultiModelLoaderFactory
import com.syremex.keyboard.sdk.model.ResourceLoader
import com.syremex.keyboard.sdk.model.UnitModelLoader
import com.syremex.keyboard.sdk.parcel.ConnectionCallbacks
import com.syremex.keyboard.sdk.proto.LogLevel
import com.syremex.keyboard.sdk.network3.DispatchHolder
import com.syremex.keyboard.sdk.source.SequenceableLoader
import com.syremex.keyboard.sdk.support.SdkCallback
import com.syremex.keyboard.sdk.toggle.ViewStateCallback
import com.syremex.keyboard.sdk.oj.MessagingTransport
import com.syremex.keyboard.sdk.util.Util
import com.syremex.keyboard.sdk.view.ContentInfoCompatImpl
import com.syremex.keyboard.sdk.widget.MenuCallback
import com.google.android.material.button.MaterialButtonToggleGroup

import java.io.File
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.EnumMap

import javax.crypto.NoSuchPaddingException

import org.json.JSONException
import org.json.JSONObject

class TaggedWrapper : MenuPresenterCallback, MenuCallback, ContentInfoCompatImpl, AssetFetcherFactory, ModelLoaderFactory, DataRewinder, SequenceableLoader, ConnectionCallbacks, ResponseCallback, SdkCallback, EngineSupplier, BreadcrumbSource, AnalyticsEventReceiver, ObjectConstructor {

    /**
     * Read back only by build (8 picks the asset loader) and toString (5 prints the wrapped
     * ContentInfo); other methods ignore it and rely on what target holds.
     */
    @JvmField
    var kind: Int = 0

    /**
     * The role object every method casts and delegates to; registerBreadcrumbHandler can replace
     * it after construction.
     */
    @JvmField
    var target: Any? = null

    /**
     * Delegates to the two-int constructor, so target stays null.
     */
    constructor() : this(1, 0)

    /**
     * Picks the container by kind: 10 gives an empty ArrayDeque, 14 a SparseArray, and any other
     * value, for example 3, a LongSparseArray that buildLayoutInfo uses as its pointer store.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 10) {
            if (kind != 14) {
                target = LongSparseArray(null)
                return
            }
            target = SparseArray<Any?>()
            return
        }
        val hexChars = Util.HEX_CHARS
        target = ArrayDeque<Any?>(0)
    }

    /**
     * Only records kind; the second argument is just there to pick this overload, and target is
     * left null.
     */
    constructor(kind: Int, ignored: Int) {
        this.kind = kind
    }

    /**
     * Preferences role: target becomes the app-id SharedPreferences, and the no-backup marker file
     * decides whether their contents are stale.
     */
    constructor(context: Context) {
        kind = 23
        target = context.getSharedPreferences("com.google.android.gms.appid", 0)
        val lock = DrawableHolder.LOCK
        val noBackupDir = ContextCompat.getNoBackupFilesDir(context)
        // The marker file lives outside backups, so its absence means the app data was restored
        val flag = File(noBackupDir, "com.google.android.gms.appid-no-backup")
        // createNewFile returns true only when this call created the file, so the wipe runs at
        // most once for each missing marker; on a fresh install the preferences are empty and
        // nothing is cleared.
        if (!flag.exists()) {
            try {
                if (flag.createNewFile()) {
                    // Reads and writes of the preferences through target are done while locked on
                    // this.
                    val empty = synchronized(this) {
                        (target as SharedPreferences).all.isEmpty()
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        synchronized(this) {
                            (target as SharedPreferences).edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                // A failure to create the marker is only logged at debug level (3); the
                // preferences stay as they are and the check repeats the next time this
                // constructor runs.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    constructor(parcelFileDescriptor: ParcelFileDescriptor) {
        kind = 7
        // Wraps the descriptor in a DispatchHolder, from which rewindAndGet later reads it back.
        target = DispatchHolder(parcelFileDescriptor, 10)
    }

    constructor(contentInfo: ContentInfo) {
        kind = 5
        target = contentInfo
    }

    constructor(engineFactory: EngineFactory) : this(engineFactory, 21)

    constructor(audioRenderer: MediaCodecAudioRenderer) : this(audioRenderer, 12)

    constructor(remoteHelpRepository: MessagingTransport) {
        kind = 26
        target = remoteHelpRepository
    }

    /**
     * Sets kind 27 so this instance can be told apart from one built by the single-argument
     * MessagingTransport constructor, which sets 26; the int only selects the overload.
     */
    constructor(remoteAiRepository: MessagingTransport, i: Int) {
        kind = 27
        target = remoteAiRepository
    }

    constructor(group: MaterialButtonToggleGroup) : this(group, 19)

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Only opening the root menu is reported to the window callback, and only when the delegate
     * has an action bar and is not destroyed; submenus pass through, and the result is always
     * true.
     */
    override fun onOpenSubMenu(item: MenuBuilder): Boolean {
        if (item === item.getRootMenu()) {
            val where = target as AppCompatDelegateImpl
            if (where.hasActionBar) {
                val win = where.getWindowCallback()
                if (win != null && !(target as AppCompatDelegateImpl).isDestroyed) {
                    win.onMenuOpened(108, item)
                }
            }
        }
        return true
    }

    /**
     * Composite loader step: each pass finds the earliest next-load position among the children
     * and asks a child to continue if it sits at that earliest position or at or before paramLong.
     * For example, with children at 100 and 500 and paramLong 200, only the first is asked. Passes
     * repeat while any child reports progress, because one child loading can move the earliest
     * position. The loop ends when no child progresses or every child is finished (MIN_VALUE), and
     * it returns true if any pass made progress.
     */
    override fun continueLoading(paramLong: Long): Boolean {
        var anyUpdated = false
        var again: Boolean
        do {
            val nextTime = getNextLoadPositionUs()
            if (nextTime == Long.MIN_VALUE) {
                return anyUpdated
            }
            val syncers = target as Array<SequenceableLoader>
            again = false
            for (sync in syncers) {
                val t = sync.getNextLoadPositionUs()
                if (t == nextTime || (t != Long.MIN_VALUE && t <= paramLong)) {
                    again = sync.continueLoading(paramLong) || again
                }
            }
            anyUpdated = anyUpdated or again
        } while (again)
        return anyUpdated
    }

    /**
     * Forwards the position to every child in order; an empty array does nothing.
     */
    override fun reevaluateBuffer(positionUs: Long) {
        val loaders = target as Array<SequenceableLoader>
        for (loader in loaders) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    /**
     * The error is always logged; it is passed to the renderer's event listeners only when the
     * dispatcher has a handler, by posting an AudioEventTask to that handler.
     */
    fun onAudioSinkError(error: Exception) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", error)
        val sec = (target as MediaCodecAudioRenderer).eventDispatcher
        val handler = sec.handler as Handler?
        if (handler != null) {
            handler.post(AudioEventTask(sec, error, 0))
        }
    }

    /**
     * Only a view that is attached to a parent is hidden, but the callback is told about state 0
     * in every case.
     */
    fun hideView(view: View) {
        if (view.parent != null) {
            view.visibility = 8
        }
        (target as ViewStateCallback).onStateChanged(0)
    }

    /**
     * Turns raw pointer events into PointerInputChange values by pairing each pointer with the
     * data stored for its id in target by the previous call. A pointer with no stored data reports
     * its own current uptime and position as its previous values, with previousDown false, so it
     * shows no movement. Afterwards target keeps only pointers that are still down.
     */
    fun buildLayoutInfo(
        navGraph: NavDestination,
        graphicsLayer: PositionCalculator
    ): InternalPointerEvent {
        val route = navGraph.pointers
        val entityList = LongSparseArray(route.size)
        val stackBack = route.size

        var k = 0
        while (k < stackBack) {
            val getItem = route[k] as PointerInputEventData
            val previousData = (target as LongSparseArray).get(getItem.id) as PointerInputData?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            if (previousData == null) {
                previousTime = getItem.uptime
                previousPosition = getItem.position
                previousDown = false
            } else {
                // Stored positions are in screen coordinates and are converted into the view's
                // local space at this point, so the previous and current positions are compared in
                // the same space.
                previousPosition = (graphicsLayer as AndroidComposeView).screenToLocal(previousData.positionOnScreen)
                previousTime = previousData.uptime
                previousDown = previousData.down
            }
            entityList.put(
                getItem.id,
                PointerInputChange(
                    getItem.id,
                    getItem.uptime,
                    getItem.position,
                    getItem.down,
                    getItem.pressure,
                    previousTime,
                    previousPosition,
                    previousDown,
                    getItem.type,
                    getItem.historical,
                    getItem.scrollDelta,
                    getItem.originalEventPosition
                )
            )

            // The store is updated only after the change above is built, so that change still saw
            // the old previous data.
            if (getItem.down) {
                (target as LongSparseArray).put(
                    getItem.id,
                    PointerInputData(getItem.uptime, getItem.positionOnScreen, getItem.down)
                )
            } else {
                // Inline removal: mark the stored entry as deleted
                val src = target as LongSparseArray
                // Searches the sorted keys up to size; a negative index means the pointer was
                // never stored, and nothing needs removing.
                val idx = ColorUtils.binarySearch(src.keys, src.size, getItem.id)
                if (idx >= 0) {
                    val arr = src.values
                    val current = arr[idx]
                    val deleted = CollectionMarkers.DELETED
                    // A slot that is already marked deleted is left alone, so garbage is set only
                    // when a live entry is actually removed.
                    if (current !== deleted) {
                        arr[idx] = deleted
                        src.garbage = true
                    }
                }
            }
            k++
        }
        return InternalPointerEvent(entityList, navGraph)
    }

    /**
     * Seeks the descriptor back to offset 0 so callers read from the start each time; an
     * ErrnoException from lseek is rethrown as an IOException.
     */
    override fun rewindAndGet(): ParcelFileDescriptor {
        val delegate = (target as DispatchHolder).descriptor
        try {
            Os.lseek((delegate as ParcelFileDescriptor).fileDescriptor, 0L, OsConstants.SEEK_SET)
        } catch (ex: ErrnoException) {
            throw IOException(ex)
        }
        return delegate as ParcelFileDescriptor
    }

    /**
     * For ERROR and WARN, fromService wins over isPublic: ERROR with fromService false and
     * isPublic false goes to internalError, while fromService true always goes to serviceError.
     * DEBUG and VERBOSE have their own channels, and every other level goes to info.
     */
    fun logMessage(level: LogLevel, message: String, args: List<*>, fromService: Boolean, isPublic: Boolean) {
        val channel: LogChannel = when (level) {
            LogLevel.DEBUG -> (target as MeasurementRuntime).logger().debug
            LogLevel.ERROR -> if (fromService) {
                (target as MeasurementRuntime).logger().serviceError
            } else if (!isPublic) {
                (target as MeasurementRuntime).logger().internalError
            } else {
                (target as MeasurementRuntime).logger().error
            }
            LogLevel.WARN -> if (fromService) {
                (target as MeasurementRuntime).logger().serviceWarn
            } else if (!isPublic) {
                (target as MeasurementRuntime).logger().internalWarn
            } else {
                (target as MeasurementRuntime).logger().warn
            }
            LogLevel.VERBOSE -> (target as MeasurementRuntime).logger().verbose
            else -> (target as MeasurementRuntime).logger().info
        }
        // With 1 to 3 arguments the matching overload is used; note that the three-argument form
        // takes the message first. With zero or four or more arguments only the message is logged
        // and the arguments are dropped.
        when (args.size) {
            1 -> channel.logWithOneArg(args[0], message)
            2 -> channel.logWithTwoArgs(args[0], message, args[1])
            3 -> channel.logWithThreeArgs(message, args[0], args[1], args[2])
            else -> channel.log(message)
        }
    }

    /**
     * True as soon as any child is loading; an empty array gives false.
     */
    override fun isLoading(): Boolean {
        val arr = target as Array<SequenceableLoader>
        for (l in arr) {
            if (l.isLoading()) {
                return true
            }
        }
        return false
    }

    override fun getClip(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun onConnectionSuspended(currentId: Int) {
        (target as ConnectionCallbacksDelegate).onConnectionSuspended(currentId)
    }

    /**
     * A submenu is mapped to its root before searching, because panels are keyed by their root
     * menu. A matched submenu reports the panel closed with the root menu and then force-closes
     * the panel; a matched root menu closes it with the caller's allMenusAreClosing. If nothing
     * matches, or panels is null (treated as zero panels), nothing happens.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        var item = menu
        val rootMenu = item.getRootMenu()
        val isSubMenu = rootMenu !== item
        val delegate = target as AppCompatDelegateImpl
        if (isSubMenu) {
            item = rootMenu
        }
        val panels = delegate.panels
        val count = panels?.size ?: 0
        var foundPanel: PanelFeatureState? = null
        for (index in 0 until count) {
            val candidate = panels!![index]
            if (candidate != null && candidate.menu === item) {
                foundPanel = candidate
                break
            }
        }
        if (foundPanel != null) {
            if (isSubMenu) {
                delegate.callOnPanelClosed(foundPanel.featureId, foundPanel, rootMenu)
                (target as AppCompatDelegateImpl).closePanel(foundPanel, true)
            } else {
                delegate.closePanel(foundPanel, allMenusAreClosing)
            }
        }
    }

    override fun teardown() {
    }

    /**
     * Stores the handler as target; until then onEvent finds target null and drops events.
     */
    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler) {
        target = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun onResponse(appId: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
        (target as UploadController).handleResponse(appId, status, error, body, headers)
    }

    /**
     * Takes the minimum over children that are not finished; skipping MIN_VALUE stops a finished
     * child from winning the minimum. For example, children at 300, MIN_VALUE and 120 give 120. If
     * all children are finished, or there are none, the result is MIN_VALUE.
     */
    override fun getNextLoadPositionUs(): Long {
        val a = target as Array<SequenceableLoader>
        var t = Long.MAX_VALUE
        for (x in a) {
            val tt = x.getNextLoadPositionUs()
            if (tt != Long.MIN_VALUE) {
                t = minOf(t, tt)
            }
        }
        return if (t == Long.MAX_VALUE) {
            Long.MIN_VALUE
        } else {
            t
        }
    }

    /**
     * The "$A$:" prefix tags the breadcrumb as coming from an analytics event, and elapsed is
     * measured from the core's start time. The resulting log task is handed to the controller's
     * worker. If serialization fails, the event is dropped with a warning.
     */
    override fun onEvent(bundle: Bundle, str: String) {
        val fa = target as BreadcrumbHandler?
        if (fa != null) {
            try {
                val joined = "\$A\$:" + eventToJson(bundle, str)
                val appCtx = fa.core
                val elapsed = System.currentTimeMillis() - appCtx.startTime
                val controller = appCtx.controller
                val crumb = BreadcrumbLogTask(controller, elapsed, joined)
                controller.worker.submit(crumb)
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Kind 8 gives an asset loader that uses this instance as its fetcher factory, which leads
     * back to buildFetcher. Any other kind treats target as Resources.
     */
    override fun build(paramLineAndOptions: MultiModelLoaderFactory): ModelLoader {
        return when (kind) {
            8 -> AssetUriLoader(target as AssetManager, this)
            else -> ResourceLoader(target as Resources, UnitModelLoader.INSTANCE)
        }
    }

    override fun buildFetcher(paramMapping: AssetManager, paramString: String): AssetPathFetcher {
        return AssetPathFetcher(paramMapping, paramString, 0)
    }

    override fun onConnected() {
        (target as ConnectionCallbacksDelegate).onConnected()
    }

    override fun getFlags(): Int {
        return (target as ContentInfo).flags
    }

    override fun getWrapped(): ContentInfo {
        return target as ContentInfo
    }

    /**
     * Same rule as getNextLoadPositionUs: the minimum buffered position over unfinished children,
     * or MIN_VALUE when none are left.
     */
    override fun getBufferedPositionUs(): Long {
        val arr = target as Array<SequenceableLoader>
        var minTime = Long.MAX_VALUE
        for (a in arr) {
            val t = a.getBufferedPositionUs()
            if (t != Long.MIN_VALUE) {
                minTime = minOf(minTime, t)
            }
        }
        return if (minTime == Long.MAX_VALUE) Long.MIN_VALUE else minTime
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun create(): Any? {
        return (target as EngineFactory).getEngine(null)
    }

    override fun toString(): String {
        return when (kind) {
            5 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    /**
     * target is the declared map type. The EnumMap needs the key enum's Class, so target must be a
     * ParameterizedType whose first argument is a Class: EnumMap<Color, String> yields an empty
     * map keyed by Color, while a raw type or a wildcard key throws JsonIOException. The cast to
     * Class<Nothing> only satisfies EnumMap's type bound.
     */
    override fun construct(): Any {
        val mapType = target as Type
        if (mapType !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: " + (target as Type).toString())
        }
        val keyType = mapType.actualTypeArguments[0]
        if (keyType !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: " + (target as Type).toString())
        }
        @Suppress("UNCHECKED_CAST")
        return EnumMap<Nothing, Any?>(keyType as Class<Nothing>)
    }

    companion object {

        /**
         * Builds a cache key with fixed separators, for example ("u", "k1") gives "u|T|k1|*".
         */
        @JvmStatic
        fun joinKey(username: String, cacheKey: String): String {
            return "$username|T|$cacheKey|*"
        }

        /**
         * Produces {"name": name, "parameters": {...}} from the bundle's entries. JSONObject.put
         * drops a key whose value is null, and it throws JSONException for a NaN or infinite
         * number, which onEvent catches.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun eventToJson(bundle: Bundle, name: String): String {
            val payload = JSONObject()
            val params = JSONObject()
            for (k in bundle.keySet()) {
                params.put(k, bundle.get(k))
            }

            payload.put("name", name)
            payload.put("parameters", params)

            return payload.toString()
        }
    }

}
