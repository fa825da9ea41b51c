/*
 * Runs one of nine unrelated jobs chosen by taskId, casting target and argument to the types that
 * job needs. The jobs load Lottie compositions from an asset, a zip stream or a JSON string, ping
 * an ad URL, put a list into a cache store, read and write a cached message file, hand a messaging
 * intent to a service, and save an activation record to a file. Jobs 5 and 6 and the default job
 * lock the object that owns the file they touch. A cast that does not fit the taskId throws
 * ClassCastException out of call().
 */
package com.syremex.keyboard.sdk.tasks

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import com.airbnb.lottie.LottieAnimationView
import com.syremex.keyboard.sdk.ads.AdsTilesPanel
import com.syremex.keyboard.sdk.cache.CacheStore
import com.syremex.keyboard.sdk.dispatch.AppConfig
import com.syremex.keyboard.sdk.di.Logger2
import com.syremex.keyboard.sdk.json.SourceJsonReader
import com.syremex.keyboard.sdk.messaging.MessagingServiceStarter
import com.syremex.keyboard.sdk.messaging.WakefulStarter
import com.syremex.keyboard.sdk.storage.CacheBlob
import com.syremex.keyboard.sdk.storage.CacheEntry
import com.syremex.keyboard.sdk.storage.CacheEntryBase
import com.syremex.keyboard.sdk.storage.CacheMessage
import com.syremex.keyboard.sdk.storage.CacheReadException
import com.syremex.keyboard.sdk.storage.CodedStream
import com.syremex.keyboard.sdk.storage.MissingDataException
import com.syremex.keyboard.sdk.socket.ActivationParser
import com.syremex.keyboard.sdk.socket.ConfigHolder
import com.syremex.keyboard.sdk.streams.StreamUtils
import com.syremex.keyboard.sdk.tasks2.ListRequest
import java.io.ByteArrayInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Queue
import java.util.concurrent.Callable

class MultiTaskCallable(@JvmField val target: Any?, @JvmField val taskId: Int, @JvmField val argument: Any?) : Callable<Any?> {
    /**
     * Each branch returns its own kind of value: a composition result, Unit, null, the parsed
     * message, the written blob, or an Int status code.
     */
    override fun call(): Any? = when (taskId) {
        0 -> {
            (target as LottieAnimationView).let { view ->
                argument as String
                // The third argument is "asset_" followed by the asset name, for example
                // "asset_anim.json", when view.r0 is true, and null otherwise.
                CompositionLoader.fromAsset(view.context, argument, if (view.r0) "asset_$argument" else null)
            }
        }
        1 -> {
            (target as InputStream).let { stream ->
                argument as String
                CompositionLoader.fromZip(stream, argument)
            }
        }
        2 -> {
            (target as String).let { name ->
                val source = StreamUtils.buffer(StreamUtils.source(ByteArrayInputStream((argument as String).toByteArray())))
                CompositionLoader.fromJsonInputStream(SourceJsonReader(source), name, true)
            }
        }
        3 -> {
            (target as AdsTilesPanel).let { panel ->
                argument as String
                // Throws if the request manager has not been initialized yet
                panel.adsTilesRequestManager
                // An IOException from parsing the URL, opening it or connecting is dropped, and
                // the job still returns Unit.
                try {
                    val urlConnection = URL(argument).openConnection() as HttpURLConnection
                    try {
                        // Only a connection is made. No response code or body is read, and the
                        // finally block disconnects even when connect throws.
                        urlConnection.connect()
                    } finally {
                        urlConnection.disconnect()
                    }
                } catch (e: IOException) { }
                Unit
            }
        }
        4 -> {
            (target as ListRequest).let { request ->
                argument as List<*>
                // Store and key come untyped from the request, so a wrong type throws before
                // anything is stored. The job returns null.
                val store = request.store as CacheStore
                val key = request.key as String
                store.put(key, argument)
                null
            }
        }
        5 -> {
            (target as AppConfig).let { config ->
                argument as CacheEntryBase
                // Job 6 locks the same AppConfig instance before writing this file, so a read
                // cannot overlap a write made through that instance.
                synchronized(config) {
                    try {
                        // use closes the stream whether the block ends or throws. The parsed
                        // message, the block's last value, becomes the result.
                        config.context.openFileInput(config.fileName).use { stream ->
                            val entry = argument as CacheEntry
                            val input = CodedStream.newInstance(stream)
                            val message = CacheMessage.parsePartial(entry.defaultInstance, input, CacheEntry.registry)
                            input.checkLastTag(0)
                            // An incomplete message becomes a CacheReadException, which the catch
                            // below logs. The caller therefore gets null rather than a partial
                            // message.
                            if (!CacheMessage.isInitialized(message, true)) {
                                throw CacheReadException(MissingDataException().message)
                            }
                            message
                        }
                    } catch (e: CacheReadException) {
                        Logger2.warn("Recoverable exception while reading cache: " + e.message)
                        null
                    } catch (e: FileNotFoundException) {
                        Logger2.warn("Recoverable exception while reading cache: " + e.message)
                        null
                    }
                }
            }
        }
        6 -> {
            (target as AppConfig).let { config ->
                argument as CacheBlob<*>
                synchronized(config) {
                    // Mode 0 is Context.MODE_PRIVATE, so each write replaces the whole file
                    // instead of appending to it.
                    config.context.openFileOutput(config.fileName, 0).use { stream ->
                        stream.write(argument.toByteArray())
                    }
                }
                argument
            }
        }
        7 -> {
            (target as Context).let { context ->
                val messageIntent = argument as Intent
                val starter = MessagingServiceStarter.getInstance()
                // Level 3 is Log.DEBUG, so this line is logged only when debug logging is enabled
                // for the tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service")
                }
                (starter.messagingEvents as Queue<Intent>).offer(messageIntent)
                val intent = Intent("com.google.firebase.MESSAGING_EVENT")
                intent.setPackage(context.packageName)
                // Resolve the target service class once and cache it on the starter
                val className: String? = synchronized(starter) {
                    // Only a successful resolution is cached. After a failure, the package manager
                    // is queried again on the next call.
                    val cached = starter.serviceClassName as String?
                    if (cached != null) {
                        cached
                    } else {
                        val serviceInfo = context.packageManager.resolveService(intent, 0)?.serviceInfo
                        if (serviceInfo != null) {
                            val name: String? = serviceInfo.name
                            // The resolved service must belong to this app and have a name.
                            // Otherwise the result is logged and no class name is enforced.
                            if (context.packageName == serviceInfo.packageName && name != null) {
                                // A leading dot marks a name relative to the package: package
                                // "a.b" with name ".Svc" becomes "a.b.Svc".
                                val resolved = if (name.startsWith(".")) context.packageName + serviceInfo.name else serviceInfo.name
                                starter.serviceClassName = resolved
                                resolved
                            } else {
                                Log.e(
                                    "FirebaseMessaging",
                                    "Error resolving target intent service, skipping classname enforcement. Resolved service was: "
                                        + serviceInfo.packageName + "/" + serviceInfo.name
                                )
                                null
                            }
                        } else {
                            Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement")
                            null
                        }
                    }
                }
                if (className != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: " + className)
                    }
                    intent.setClassName(context.packageName, className)
                }
                // -1 on success, otherwise an error code
                try {
                    // With wake lock permission, the service is started through WakefulStarter.
                    // Without it, a plain startService is used and a note is logged.
                    val component: ComponentName? = if (starter.hasWakeLockPermission(context)) {
                        WakefulStarter.startWakefulService(context, intent)
                    } else {
                        val started = context.startService(intent)
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed")
                        started
                    }
                    // A null component means no service matched the intent and maps to 404. A
                    // SecurityException maps to 401, and an IllegalStateException from starting in
                    // the background maps to 402.
                    if (component == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.")
                        404
                    } else {
                        -1
                    }
                } catch (e: SecurityException) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e)
                    401
                } catch (e: IllegalStateException) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + e)
                    402
                }
            }
        }
        else -> {
            (target as ConfigHolder).let { holderObj ->
                argument as ActivationParser
                // Every taskId not matched above, negative ones included, reaches this branch.
                val store = holderObj.store
                synchronized(store) {
                    // The save is locked on the holder's store and writes the parser's toString()
                    // as UTF-8 in mode 0, replacing the file. The finally closes the stream even
                    // if write throws.
                    val stream = store.context.openFileOutput(store.fileName, 0)
                    try {
                        stream.write(argument.toString().toByteArray(Charsets.UTF_8))
                    } finally {
                        stream.close()
                    }
                }
                null
            }
        }
    }
}
