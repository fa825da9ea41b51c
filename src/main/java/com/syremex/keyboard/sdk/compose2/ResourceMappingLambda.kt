/*
 * Wraps one function and, depending on id, adapts a single input before or after passing it to
 * that function. Ids 2 and 5 scale a Long time, and ids 0 and 1 rewrite the lower half of a packed
 * offset. Ids 6 and 7 create snapshots and touch the shared snapshot counter or open set only
 * while holding SnapshotState.lock. Id 12 turns menu items into routes, id 11 converts language
 * resource maps, ids 9 and 10 forward an error or null, and unlisted ids convert one Throwable
 * into another.
 */
package com.syremex.keyboard.sdk.compose2

import co.quavinia.syremex.core.languages.LanguageExternalResource
import co.quavinia.syremex.services.languages.LanguageResourceFiles
import co.quavinia.syremex.services.languages.models.LanguagesManifest
import com.syremex.keyboard.sdk.collections.CollectionsHelpers
import com.syremex.keyboard.sdk.collections.MapsHelpers
import com.syremex.keyboard.sdk.durations.DurationUnit
import com.syremex.keyboard.sdk.geometry.PackedOffset
import com.syremex.keyboard.sdk.callbacks.CommonHelpers
import com.syremex.keyboard.sdk.lang.LambdaBase
import com.syremex.keyboard.sdk.menu.MenuItem
import com.syremex.keyboard.sdk.settings3.KeyboardSettingRoute
import com.syremex.keyboard.sdk.settings3.LanguageRoute
import com.syremex.keyboard.sdk.navigation.SubscriptionRoute
import com.syremex.keyboard.sdk.settings3.ThemeRoute
import com.syremex.keyboard.sdk.platform.InspectionData
import com.syremex.keyboard.sdk.result.Failure
import com.syremex.keyboard.sdk.result.ResultUtils
import com.syremex.keyboard.sdk.snapshots.ReadonlySnapshot
import com.syremex.keyboard.sdk.snapshots.Snapshot
import com.syremex.keyboard.sdk.snapshots.SnapshotIdSet
import com.syremex.keyboard.sdk.snapshots.SnapshotState
import com.syremex.keyboard.sdk.text.StringsHelpers
import com.syremex.keyboard.sdk.util.ColorUtils
import java.util.LinkedHashMap

class ResourceMappingLambda(
    val id: Int,
    val function: Function1<Any?, Any?>
) : LambdaBase(1), Function1<Any?, Any?> {

    /**
     * Id 2 divides by 1, so the time passes through unchanged. Any other id divides by 1,000,000,
     * so 5,000,000 becomes 5 and anything below 1,000,000 becomes 0.
     */
    fun scaleTime(time: Long): Any? {
        return if (id == 2) {
            function.invoke(time / 1L)
        } else {
            function.invoke(time / 1000000L)
        }
    }

    // Keeps the upper 32 bits and maps the lower component through the function
    fun mapTimeValue(time: Long): Long {
        val timeUnit = (time shr 32).toInt()
        // Only the PackedOffset.y part goes through the function. Its result is truncated to Int
        // before packing, so a function that returns 2.7 stores 2.
        val timeProgression = (function.invoke(PackedOffset.y(time)) as Number).toInt()
        return ColorUtils.pack(timeUnit, timeProgression)
    }

    override fun invoke(value: Any?): Any? {
        return when (id) {
            2 -> {
                return scaleTime((value as Number).toLong())
            }
            5 -> {
                return scaleTime((value as Number).toLong())
            }
            // Ids 0 and 1 behave the same way: the packed value is unwrapped, rewritten and
            // wrapped in a new PackedOffset.
            0 -> {
                val newGlobalPos = mapTimeValue((value as PackedOffset).packedValue)
                PackedOffset(newGlobalPos)
            }
            1 -> {
                val newGlobalPos = mapTimeValue((value as PackedOffset).packedValue)
                PackedOffset(newGlobalPos)
            }
            6 -> {
                val state = value as SnapshotIdSet
                // The counter is read and incremented in one locked step. The snapshot gets the
                // old value and the counter moves up by one, so two concurrent callers cannot get
                // the same id from it.
                val newId: Int = synchronized(SnapshotState.lock) { SnapshotState.nextSnapshotId++ }
                ReadonlySnapshot(
                    newId,
                    state,
                    function
                )
            }
            7 -> {
                val state = value as SnapshotIdSet
                // Here the function builds the snapshot itself. Its id is then added to the open
                // set under the same lock, and the field is reassigned to the set that set
                // returns.
                val result = function.invoke(state) as Snapshot

                synchronized(SnapshotState.lock) {
                    SnapshotState.openSnapshots = SnapshotState.openSnapshots.set(result.getId())
                }
                result
            }
            12 -> {
                // Only the four listed menu items lead to a route. Any other item calls nothing
                // and still gives Unit.
                when (value as MenuItem) {
                    MenuItem.Subscription -> {
                            function.invoke(SubscriptionRoute)
                    }
                    MenuItem.KeyboardTheme -> {
                            function.invoke(ThemeRoute)
                    }
                    MenuItem.KeyboardSetting -> {
                            function.invoke(KeyboardSettingRoute)
                    }
                    MenuItem.Language -> {
                            function.invoke(LanguageRoute)
                    }
                    else -> {
                    }
                }
                Unit
            }
            11 -> {
                var res: Map<Any?, co.quavinia.syremex.core.languages.LanguageResourceFiles>? = null
                // A null map is passed on as null. A non-null map always produces a new map, which
                // is empty when the source is empty.
                val originalMap = value as Map<*, *>?
                if (originalMap != null) {
                    // The LinkedHashMap keeps the source's iteration order and is sized from the
                    // source's entry count.
                    val mappedEntries = LinkedHashMap<Any?, co.quavinia.syremex.core.languages.LanguageResourceFiles>(
                        MapsHelpers.mapCapacity(originalMap.size)
                    )
                    res = mappedEntries
                    for ((key, entryValue) in originalMap) {
                        val languageResourcesFiles = entryValue as LanguageResourceFiles
                        val language = languageResourcesFiles.language
                        val sourceFiles = languageResourcesFiles.files
                        val files = LinkedHashMap<LanguagesManifest.LanguageResourceType, LanguageExternalResource>(
                            MapsHelpers.mapCapacity(sourceFiles.size)
                        )
                        for ((type, resource) in sourceFiles) {
                            // The name is the last element of the path split on "/". The version
                            // becomes a Float, and the full path is passed in two argument
                            // positions.
                            files[type] = LanguageExternalResource(
                                resource.language,
                                CollectionsHelpers.last(StringsHelpers.split(resource.path, arrayOf("/"), 0, 6)) as String,
                                resource.version.toFloat(),
                                resource.path,
                                resource.type,
                                resource.path,
                                resource.size,
                                resource.checksum,
                                kotlin.time.a.h(
                                    kotlin.time.b.h(
                                        resource.lastModified,
                                        DurationUnit.MILLISECONDS
                                    )
                                ),
                                resource.lastModified,
                                resource.urn,
                                resource.versionParts,
                                resource.versionName,
                                resource.limitChannels,
                                resource.minEngineVersionParts,
                                resource.maxEngineVersionParts,
                                resource.capabilities
                            )
                        }
                        // Each entry keeps its key and its language, and only its file map is
                        // replaced by the converted one.
                        mappedEntries[key] = co.quavinia.syremex.core.languages.LanguageResourceFiles(language, files)
                    }
                }
                function.invoke(res)
                Unit
            }
            9 -> {
                // A null value fails the non-null assertion with a NullPointerException before the
                // function runs.
                function.invoke((value as Throwable?)!!)
                Unit
            }
            10 -> {
                // The incoming value is ignored, and the function always receives null.
                function.invoke(null)
                Unit
            }
            3 -> {
                CommonHelpers.requireType(value)
                this.invoke(null as InspectionData?)
                throw NullPointerException()
            }
            else -> {
                // The value must be a Throwable, or the cast throws before the function is called.
                val error = value as Throwable
                var mapped: Any?
                try {
                    // If the function throws, a failure object is created and the result is null.
                    // For example, with original message "x", a converted message "x" keeps the
                    // converted error, while "y" gives null unless error.toString() equals "y".
                    val converted = function.invoke(error) as Throwable
                    mapped = converted
                    // Only keep the converted error when it carries the original message
                    if (error.message != converted.message && converted.message != error.toString()) {
                        mapped = null
                    }
                } catch (e: Throwable) {
                    mapped = ResultUtils.createFailure(e)
                }
                (if (mapped !is Failure) mapped else null) as Throwable?
            }
        }
    }

    fun invoke(info: InspectionData?) {
        when (id) {
            3 -> throw NullPointerException()
            else -> throw NullPointerException()
        }
    }
}
