/*
 * Runs one background task chosen by an integer code and casts the single payload to that task's
 * type, so a mismatched payload throws ClassCastException. Most kinds hand off to the payload's
 * own class. Kind 4 flushes a marked subscription cache to its store, and any kind not listed
 * reads a ConfigStore's JSON file and passes it to ActivationParser.
 */
package com.syremex.keyboard.sdk.activation

import co.quavinia.syremex.core.apps.defaultapps.adstiles.model.AdsTilesErrorResponseDto
import co.quavinia.syremex.core.apps.defaultapps.adstiles.model.AdsTilesResponse
import co.quavinia.syremex.core.apps.defaultapps.adstiles.model.AdsTilesResponseDto
import co.quavinia.syremex.services.activations.ActivationsManager
import co.quavinia.syremex.services.languages.LanguageResourceProvider
import com.syremex.keyboard.sdk.ads.AdsTilesPanel
import com.syremex.keyboard.sdk.cache.SubscriptionCache
import com.syremex.keyboard.sdk.dispatch.ValueHolder
import com.syremex.keyboard.sdk.hex.AdsTilesRequest
import com.syremex.keyboard.sdk.providers.ValueProvider
import com.syremex.keyboard.sdk.results.ResultCallback
import com.syremex.keyboard.sdk.socket.ActivationParser
import com.syremex.keyboard.sdk.socket.ConfigStore
import com.syremex.keyboard.sdk.tasks.AnimationComposition
import com.syremex.keyboard.sdk.tasks.ApiConfig
import com.syremex.keyboard.sdk.tasks.CompositionLoader
import org.json.JSONException
import org.json.JSONObject
import java.io.FileNotFoundException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Callable

// Runs one of several background tasks on [payload]; [kind] selects which one.
class DispatchCallable(val payload: Any, val kind: Int) : Callable<Any?> {
    override fun call(): Any? {
        when (kind) {
            0 -> {
                return ActivationsManager.requestActivationFor(payload as ActivationsManager)
            }
            1 -> {
               return LanguageResourceProvider.storedLanguagesOf(payload as LanguageResourceProvider)
            }
            2 -> {
                val apiConfig = payload as ApiConfig
                val cacheKey = CompositionLoader.cache
                val animationComposition = AnimationComposition(apiConfig)
                return animationComposition
            }
            3 -> {
                // Posts the tiles request and reads the answer, in AdsTilesPanel.loadAds.
                return (payload as AdsTilesPanel).loadAds()
            }
            4 -> {
                val subscriptionCache = payload as SubscriptionCache
                // The pending reference is cleared first, whether or not anything is saved
                // afterwards.
                subscriptionCache.pendingRef.set(null)
                val cacheMap = synchronized(subscriptionCache) {
                    // The mark acts as a dirty flag: only a marked cache is copied, and an
                    // unmarked one yields null, so nothing is saved.
                    if (subscriptionCache.cacheRef.isMarked) {
                        val cacheMap = subscriptionCache.cacheRef.reference
                        val unmodifiableCacheMap = synchronized(cacheMap) {
                            // The copy is taken under the map's own lock and wrapped read-only, so
                            // the save works on a snapshot that later edits to the live map do not
                            // touch.
                            Collections.unmodifiableMap(HashMap(cacheMap.map))
                        }
                        // This clears the mark but keeps the same map, so a second run with no new
                        // changes finds the cache unmarked and skips the save.
                        subscriptionCache.cacheRef.set(subscriptionCache.cacheRef.reference, false)
                        unmodifiableCacheMap
                    } else {
                        null
                    }
                }

                // The save runs after both locks are released, so the store write does not hold
                // the cache lock.
                if (cacheMap != null) {
                    val pendingRequest = subscriptionCache.pending
                    pendingRequest.cacheStore.save(pendingRequest.key, cacheMap, subscriptionCache.tag)
                }
                return null
            }
            5 -> {
                return (payload as ValueHolder).value
            }
            6 -> {
                (payload as ResultCallback).deliver(null)
                return null
            }
            7 -> {
               return (payload as ValueProvider).provide()
            }
            else -> {
                // Every kind outside 0 to 7 lands here, including negative values.
                val configStore = payload as ConfigStore
                synchronized(configStore) {
                    return try {
                        // While the store's lock is held, the whole file is read into one buffer
                        // sized by available(), decoded as UTF-8 and parsed as a JSON object.
                        configStore.context.openFileInput(configStore.fileName).use { inputStream ->
                            val size = inputStream.available()
                            val buffer = ByteArray(size)
                            inputStream.read(buffer, 0, size)
                            val fileContent = String(buffer, Charsets.UTF_8)
                            val jsonObject = JSONObject(fileContent)
                            ActivationParser.parse(jsonObject)
                        }
                    } catch (e: JSONException) {
                        null
                    } catch (e: FileNotFoundException) {
                        null
                    }
                }
            }
        }
    }
}
