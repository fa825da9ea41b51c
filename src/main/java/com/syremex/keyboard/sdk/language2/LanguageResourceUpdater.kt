/*
 * Works out which language locales still need resources and, if any remain, starts a chain that
 * handles them through the switcher's callbacks. It gathers the configured languages' locales plus
 * the active one. It then removes each locale whose listed resource version is not lower than its
 * local dictionary version. The remaining list passes through several wrapping steps built around
 * the switcher. The last call receives a DownloadTask for the active language and a ConsumerAction
 * over another switcher callback.
 */
package com.syremex.keyboard.sdk.language2

import co.quavinia.syremex.core.languages.KeyboardLanguage
import co.quavinia.syremex.services.languages.LanguageResource
import co.quavinia.syremex.services.languages.LanguageResourceFiles
import co.quavinia.syremex.services.languages.models.Version
import com.syremex.keyboard.sdk.actions.ConsumerAction
import com.syremex.keyboard.sdk.callbacks.TaskDispatcher
import com.syremex.keyboard.sdk.transition.DownloadTask
import com.syremex.keyboard.sdk.emoji.DispatchingFunction1
import com.syremex.keyboard.sdk.kp.o
import com.syremex.keyboard.sdk.on.s
import com.syremex.keyboard.sdk.xn.h
import com.syremex.keyboard.sdk.yn.i0
import com.syremex.keyboard.sdk.yn.p0

class LanguageResourceUpdater(
    private val languages: List<KeyboardLanguage>,
    private val resourceFiles: Map<String, LanguageResource>?,
    private val switcher: LanguageSwitcher,
    private val activeLanguage: KeyboardLanguage
) : Function1<Map<String, LanguageResourceFiles>?, Unit> {

    override fun invoke(localResources: Map<String, LanguageResourceFiles>?) {

        // The active locale is appended only when the configured languages lack it, so it appears
        // once.
        val ids = languages.map { it.locale }.toMutableList()
        val active = activeLanguage
        if (!ids.contains(active.locale)) {
            ids.add(active.locale)
        }
        // Local dictionary versions keyed by their language
        val localVersions = localResources?.map {
            it.value.dictionary.language to it.value.dictionary.version
        }?.toMap()
        // A locale listed in resourceFiles is skipped when its version is at least the local one,
        // with Version(0) standing in when no local dictionary exists. For example, listed 3
        // against local 2 is skipped, while listed 1 against local 2 stays. A null resourceFiles
        // skips nothing.
        val idsNotToUpdate = resourceFiles?.map { it.value.locale to it.value.version }
            ?.filter {
                it.second >= (localVersions?.get(it.first) ?: Version(0))
            }?.map {
                it.first
            }?.toSet() ?: setOf<String>()
        val finalIds = if (idsNotToUpdate.isEmpty()) {
            ids
        } else {
            ids.filterNot { idsNotToUpdate.contains(it) }
        }.toList()

        // When every locale has been skipped, nothing is built or started.
        if (finalIds.isNotEmpty()) {
            val source = p0(finalIds, 1)
            val mapper = TaskDispatcher(DispatchingFunction1(switcher, 8), 11)
            // The locales are processed one at a time
            o.m1(1, "maxConcurrency")
            val flatMapped = i0(source, mapper)
            // Fails with NullPointerException before anything is subscribed when this value is
            // null.
            val workScheduler: s = com.syremex.keyboard.sdk.jo.e.c
                ?: throw NullPointerException("scheduler is null")
            val subscribed = h(flatMapped, workScheduler, 1)
            val resultScheduler = com.syremex.keyboard.sdk.pn.c.a()
            val completable: com.syremex.keyboard.sdk.on.b = h(subscribed, resultScheduler, 0)
            val downloadTask = DownloadTask(switcher, 3, activeLanguage)
            val errorHandler = DispatchingFunction1(switcher, 9)
            val consumerAction = ConsumerAction(15, errorHandler)
            completable.b(com.syremex.keyboard.sdk.wn.b(downloadTask, consumerAction))
        }
    }
}
