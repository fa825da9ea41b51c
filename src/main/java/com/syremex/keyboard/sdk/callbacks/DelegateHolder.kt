/*
 * Holds one untyped target object and implements many unrelated callback interfaces by casting
 * target to whatever type each method needs. The constructor that built the instance decides what
 * target holds, so each method works only on an instance whose target has the matching type, and a
 * mismatch throws ClassCastException at call time. For example, the OptionSet setters fit
 * instances built with mode 26, and the GestureDetector helpers fit the gesture constructor. Apart
 * from target there is no shared state. Several methods and constructors pass this into helpers
 * such as DeferredTask, AssetLoader, CacheWrapper and FrameworkProvider, which keep a reference
 * back to the holder.
 */
package com.syremex.keyboard.sdk.callbacks

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.syremex.keyboard.sdk.accessibility.FrameworkProvider
import com.syremex.keyboard.sdk.accessibility.FrameworkProviderApi26
import com.syremex.keyboard.sdk.accessibility.NodeInfo
import com.syremex.keyboard.sdk.account.RemoteAccountRepository
import com.syremex.keyboard.sdk.analytics.AnalyticsBridge
import com.syremex.keyboard.sdk.analytics2.EventLogger
import com.syremex.keyboard.sdk.analytics2.MeasurementContext
import com.syremex.keyboard.sdk.analytics2.MeasurementService
import com.syremex.keyboard.sdk.compat.CompatImplApi28
import com.syremex.keyboard.sdk.compat.CompatImplBase
import com.syremex.keyboard.sdk.crashreport.BundleEventLogger
import com.syremex.keyboard.sdk.crypto.CipherSource
import com.syremex.keyboard.sdk.crypto.InstanceCreator
import com.syremex.keyboard.sdk.crypto.ProviderPolicy
import com.syremex.keyboard.sdk.diskcache.CacheWrapper
import com.syremex.keyboard.sdk.drawable.ResourceWrapper
import com.syremex.keyboard.sdk.encoding.DataEncoder
import com.syremex.keyboard.sdk.encoding.EncodeOptions
import com.syremex.keyboard.sdk.encoding.HeaderReader
import com.syremex.keyboard.sdk.engine.RequestHolder
import com.syremex.keyboard.sdk.engine.ResourceHandle
import com.syremex.keyboard.sdk.errors.ParseFailure
import com.syremex.keyboard.sdk.events.Event
import com.syremex.keyboard.sdk.events.EventSource
import com.syremex.keyboard.sdk.eventsink.EventReceiver
import com.syremex.keyboard.sdk.exceptions.UnsupportedFeatureException
import com.syremex.keyboard.sdk.failure.ErrorThrower
import com.syremex.keyboard.sdk.fetching.AssetStreamFetcher
import com.syremex.keyboard.sdk.fontprovider.PackageHelper
import com.syremex.keyboard.sdk.fonts.FontQuery
import com.syremex.keyboard.sdk.fragmenthost.HostMenuProvider
import com.syremex.keyboard.sdk.holder.HolderFactory
import com.syremex.keyboard.sdk.manifest.ManifestXmlParser
import com.syremex.keyboard.sdk.manifest.StreamManifest
import com.syremex.keyboard.sdk.menu.CascadingPopup
import com.syremex.keyboard.sdk.menu.DeferredTask
import com.syremex.keyboard.sdk.menu.MenuCallback
import com.syremex.keyboard.sdk.menu.MenuEntryItem
import com.syremex.keyboard.sdk.menu.MenuModel
import com.syremex.keyboard.sdk.menu.PopupInfo
import com.syremex.keyboard.sdk.modelloading.AssetFetcherSource
import com.syremex.keyboard.sdk.modelloading.AssetLoader
import com.syremex.keyboard.sdk.modelloading.Loader
import com.syremex.keyboard.sdk.modelloading.LoaderFactory
import com.syremex.keyboard.sdk.modelloading.LoaderRegistry
import com.syremex.keyboard.sdk.options.OptionSet
import com.syremex.keyboard.sdk.pairs.ComponentPair
import com.syremex.keyboard.sdk.parcel.EventDispatcher
import com.syremex.keyboard.sdk.parsing.ResponseParser
import com.syremex.keyboard.sdk.parsing.SourceInputStream
import com.syremex.keyboard.sdk.playback.ClockListener
import com.syremex.keyboard.sdk.playback.ClockState
import com.syremex.keyboard.sdk.player.PlaybackController
import com.syremex.keyboard.sdk.pool.BufferPool
import com.syremex.keyboard.sdk.registry.EntryRegistry
import com.syremex.keyboard.sdk.setup.SessionHolder
import com.syremex.keyboard.sdk.session.SessionResult
import com.syremex.keyboard.sdk.tasks2.MenuHoverListener
import com.syremex.keyboard.sdk.transcoding.Transcoder
import com.syremex.keyboard.sdk.viewsupport.ViewCallback
import com.google.android.material.behavior.SwipeDismissBehavior
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.GeneralSecurityException
import java.security.Security
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

open class DelegateHolder
    : MenuHoverListener, MenuCallback, ViewCallback,
    HolderFactory, LoaderFactory, AssetFetcherSource,
    DataEncoder, Transcoder, ClockListener,
    ResponseParser,
    EventDispatcher, EventLogger, CipherSource,
    BundleEventLogger, ErrorThrower {

    // Set by whichever constructor ran and left null by some; it is public and mutable through
    // @JvmField, so replacing it changes which methods can succeed.
    @JvmField
    var target: Any? = null

    // Picks the API 28 compat implementation on Android P and later, and the base one otherwise.
    constructor() {
        target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) CompatImplApi28()
        else CompatImplBase()
    }

    // Mode picks target: 6 gives an API-dependent accessibility provider wired to this holder, 18
    // an XmlPullParserFactory, 26 an empty OptionSet and 27 null; any other value gives an empty
    // ArrayDeque.
    constructor(mode: Int) {
        target = when (mode) {
            6 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) FrameworkProviderApi26(this)
            else FrameworkProvider(this)
            // A factory creation failure is rethrown unchecked, so the constructor need not
            // declare XmlPullParserException.
            18 -> try {
                XmlPullParserFactory.newInstance()
            } catch (e: XmlPullParserException) {
                throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
            }
            26 -> OptionSet()
            27 -> null
            else -> ArrayDeque<Any>()
        }
    }

    // Builds the detector that disableLongPress and clearDoubleTapListener later cast target back
    // to.
    constructor(context: Context, listener: GestureDetector.OnGestureListener) {
        target = GestureDetector(context, listener, null)
    }

    constructor(resources: Resources) {
        target = resources
    }

    // Stores the view's overlay rather than the view itself.
    constructor(view: ViewGroup) {
        target = view.overlay
    }

    // The tag is not stored; target is a CacheWrapper that holds a reference back to this holder.
    constructor(tag: ComponentTag) {
        target = CacheWrapper(this)
    }

    constructor(remoteAccountRepository: RemoteAccountRepository) {
        target = remoteAccountRepository
    }

    // Sets the behavior's fields and leaves target null, so no target-based method works on this
    // instance; the two floats are clamped into 0..1 first, and 0.1 and 0.6 are already in range,
    // so they pass unchanged.
    constructor(swipeDismissBehavior: SwipeDismissBehavior<*>) {
        swipeDismissBehavior.g = minOf(maxOf(0.0f, .1f), 1.0f)
        swipeDismissBehavior.h_2 = minOf(maxOf(0.0f, .6f), 1.0f)
        swipeDismissBehavior.e = 0
    }

    constructor(value: Any?) {
        target = value
    }


    // Expects target to be a ComponentPair whose primary is an EventSource and whose secondary is
    // an EntryRegistry; other contents fail the casts.
    override fun createRequestHolder(): Any =
        (target as ComponentPair).run {
            RequestHolder(primary as EventSource, secondary as EntryRegistry)
        }

    // Forwards the bundle to the AnalyticsBridge target with a fixed origin and event name.
    override fun logAdEvent(bundle: Bundle) {
        (target as AnalyticsBridge).logEvent("clx", "_ae", bundle)
    }

    override fun dispatchEvent(b: Event) {
        (target as EventReceiver).onEvent(b)
    }

    fun getSessionResult(): SessionResult {
        return (target as SessionHolder).getSession()
    }

    // With a null or empty appId, a warning goes through the runtime logger and the event is
    // dropped, and if runtime is null nothing happens at all. Otherwise a DeferredTask carrying
    // this holder, the arguments and code 5 is posted on the service scheduler, so the event is
    // handled later rather than inside this call.
    override fun logEvent(appId: String?, name: String?, bundle: Bundle?) {
        if (TextUtils.isEmpty(appId)) {
            val runtime = (target as MeasurementService).runtime
            if (runtime != null) {
                val logger = runtime.logger
                MeasurementContext.checkInitialized(logger)
                logger.warn.log(name, "AppId not known when logging event")
                return
            }
        } else {
            (target as MeasurementService).scheduler().post(DeferredTask(this, appId, name, bundle, 5))
        }
    }

    // Returns what getSessionResult returns: the session of the SessionHolder target.
    fun getCurrentSession(): SessionResult {
        return (target as SessionHolder).getSession()
    }

    // This setter and those that follow store their value, null included, into the OptionSet
    // target built by mode 26.
    fun setIntG(g: Int?) {
        (target as OptionSet).intG = g
    }

    fun setFlagI(i: Boolean?) {
        (target as OptionSet).flagI = i
    }

    fun setFlagJ(j: Boolean?) {
        (target as OptionSet).flagJ = j
    }

    fun setFlagK(k: Boolean?) {
        (target as OptionSet).flagK = k
    }

    fun setIntH(h: Int?) {
        (target as OptionSet).intH = h
    }

    // Drops all messages and callbacks that the popup handler holds with this menu as token,
    // including the delayed task posted by scheduleCallback.
    override fun removeMenuCallbacks(callback: MenuModel, item: MenuItem?) {
        (target as CascadingPopup).handler.removeCallbacksAndMessages(callback)
    }

    // Always throws and passes target, cast to a nullable String, as the exception argument, so no
    // value is ever returned.
    override fun throwUnsupported(): Any {
        throw UnsupportedFeatureException(target as String?)
    }

    // When the toolbar has no presenter, or its overflow is not showing, each menu provider gets a
    // prepare-menu dispatch; after that, the y0 callback, if set, is told to dismiss either way.
    override fun dismissMenu(callback: MenuModel) {
        val presenter = (target as Toolbar).d.w
        if (presenter == null || !presenter.isOverflowShowing()) {
            for (next in (target as Toolbar).q0.providers) {
                (next as HostMenuProvider).manager.dispatchPrepareMenu(callback)
            }
        }
        val menuCallback = (target as Toolbar).y0
        menuCallback?.dismissMenu(callback)
    }

    // Passing a null encoding lets the pull parser detect the encoding itself. The result is a
    // StreamManifest named by the uri. Malformed XML becomes a ParseFailure, while an IOException
    // from the stream propagates as declared.
    @Throws(IOException::class)
    override fun parseXmlResource(
        uri: Uri,
        inputStream: SourceInputStream
    ): Any? {
        return try {
            val parser = (target as XmlPullParserFactory).newPullParser()
            parser.setInput(inputStream, null)
            ManifestXmlParser(uri.toString()).parse(parser) as StreamManifest
        } catch (e: XmlPullParserException) {
            throw ParseFailure.malformedManifest(null, e)
        }
    }

    // Default for subclasses: the action is reported as not handled.
    open fun onTransact(
        virtualViewId: Int,
        action: Int,
        arguments: Bundle?
    ): Boolean {
        return false
    }

    // Default for subclasses: no node is supplied.
    open fun createFallbackDrawable(virtualViewId: Int): NodeInfo? {
        return null
    }

    // Default for subclasses: there is no provider for any focus value.
    open fun getDefaultProvider(focus: Int): NodeInfo? {
        return null
    }

    // Builds an AssetLoader over the AssetManager target and passes this holder as the second
    // argument.
    override fun createAssetLoader(
        registry: LoaderRegistry
    ): Loader {
        return AssetLoader(target as AssetManager, this)
    }

    // Does not use target, so it works on any instance; manager and path are passed through as
    // given.
    override fun createFontRequest(manager: AssetManager?, path: String?): AssetStreamFetcher {
        return AssetStreamFetcher(manager, path, 1)
    }

    // First clears every pending handler message, not just this menu's. It then finds the menu
    // among showingMenus by identity and posts a DeferredTask 200 ms ahead with the menu as token,
    // so removeMenuCallbacks can cancel it. A menu that is not found gets nothing posted.
    override fun scheduleCallback(menu: MenuModel, item: MenuEntryItem) {
        (target as CascadingPopup).handler.removeCallbacksAndMessages(null)
        var index = -1
        for ((position, info) in (target as CascadingPopup).showingMenus.withIndex()) {
            if (menu === (info as PopupInfo).menu) {
                index = position
                break
            }
        }
        if (index != -1) {
            val nextIndex = index + 1
            var nextInfo: PopupInfo? = null
            // The task gets the popup shown right after the match, or null when the match is last;
            // a match at index 1 of 2 menus gives nextIndex 2, which is not below 2, so it gets
            // null.
            if (nextIndex < (target as CascadingPopup).showingMenus.size) {
                nextInfo = (target as CascadingPopup).showingMenus[nextIndex] as PopupInfo
            }
            val task = DeferredTask(this, nextInfo, item, menu, 0)
            val uptimeMillis = SystemClock.uptimeMillis() + (200).toLong()
            (target as CascadingPopup).handler.postAtTime(task, menu, uptimeMillis)
        }
    }

    override fun onMenuItemSelected(callback: MenuModel, item: MenuItem?): Boolean {
        // Gives false when y0 is null and y0's own answer otherwise.
        return (target as Toolbar).y0 != null && (target as Toolbar).y0.onMenuItemSelected(callback, item)
    }

    // A null handle gives null without wrapping; the Resources target may be null and is passed
    // into the wrapper as it is.
    override fun wrapResources(resource: ResourceHandle?, options: EncodeOptions): ResourceHandle? {
        val resources = target as Resources?
        return if (resource == null) {
            null
        } else ResourceWrapper(resources, resource)
    }

    fun disableLongPress() {
        (target as GestureDetector).setIsLongpressEnabled(false)
    }

    fun clearDoubleTapListener() {
        (target as GestureDetector).setOnDoubleTapListener(null)
    }

    /**
     * Attempts to encode the given data to the given file.
     *
     * @param data    The data to write.
     * @param file    The file to write the data to.
     * @param options The set of options to apply when encoding.
     * @return `true` if the file was successfully written to, and `false` if any errors occurred.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val inputStream = data as InputStream
        // Borrows a 64 KiB buffer from the BufferPool target; the finally block returns it to the
        // pool on every path, including failure.
        val buffer = (target as BufferPool).acquire(65536, ByteArray::class.java) as ByteArray
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            // Copies in chunks of at most the buffer size until read reports end of stream with
            // -1; the input stream itself is not closed here.
            while (true) {
                val read = inputStream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            // Closing inside try makes a failing close count as a failed write; the close in
            // finally covers the paths that threw before reaching this line.
            output.close()
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            return false
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {
                }
            }
            (target as BufferPool).release(buffer)
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun buildFontRequest(
        providerInfo: ProviderInfo,
        packageManager: PackageManager,
    ): FontQuery {
        // Turns each signature of the provider's package into bytes. The whole list goes into the
        // query as the single element of an outer list, together with a fixed font name.
        val authority = providerInfo.authority
        val packageName = providerInfo.packageName
        val signatures = (target as PackageHelper).getSignatures(packageManager, packageName)
        val list = ArrayList<ByteArray>()
        for (signature in signatures) {
            list.add(signature.toByteArray())
        }
        return FontQuery(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(list))
    }

    @Throws(GeneralSecurityException::class)
    override fun findSecurityProvider(): Any {

        // Tries these providers in order and skips any that are not installed; the first one the
        // InstanceCreator target accepts is returned.
        val preferredProviders = listOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val policy = ProviderPolicy.DEFAULT
        var exception: Exception? = null
        for (provider in preferredProviders.mapNotNull { Security.getProvider(it) }) {
            try {
                return (target as InstanceCreator).create(provider)
            } catch (e: Exception) {
                // Only the first failure is kept as the cause; if none of the providers is
                // installed, the thrown exception has a null cause.
                exception = exception ?: e
            }
        }
        throw GeneralSecurityException("No good Provider found.", exception)
    }

    // The stream is reset even when getType throws, so later readers start again from its mark;
    // target must be a non-null InputStream that supports reset.
    @Throws(IOException::class)
    fun readImageType(reader: HeaderReader): ImageType {
        try {
            return reader.getType(target as InputStream?)
        } finally {
            (target as InputStream?)!!.reset()
        }
    }

    fun syncPlayerClock() {
        val controller = target as PlaybackController
        var currentTimeUs: Long
        // Reading under ClockState.lock keeps isSet and elapsedUs consistent with each other; when
        // the clock is unset, the time is -9223372036854775807, which is Long.MIN_VALUE + 1.
        synchronized(ClockState.lock) {
            currentTimeUs = if (ClockState.isSet) {
                ClockState.elapsedUs
            } else {
                -9223372036854775807L
            }
        }
        val sequence = PlaybackController.sequence
        // The time is stored on the controller before refresh(true), so the refresh sees the new
        // clock value.
        controller.clockTimeUs = currentTimeUs
        controller.refresh(true)
    }

    // Like the earlier setters, this one and those that follow write nullable values into the
    // OptionSet target.
    fun setIntC(value: Int?) {
        (target as OptionSet).intC = value
    }

    fun setFloatA(f: Float?) {
        (target as OptionSet).floatA = f
    }

    fun setIntE(value: Int?) {
        (target as OptionSet).intE = value
    }

    fun setFloatB(f: Float?) {
        (target as OptionSet).floatB = f
    }

    fun setIntF(value: Int?) {
        (target as OptionSet).intF = value
    }

    fun setIntD(value: Int?) {
        (target as OptionSet).intD = value
    }

}
