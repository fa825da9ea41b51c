/*
 * Bundles several unrelated callbacks into one Function1 whose behaviour is chosen by the integer
 * kind fixed at construction, with the untyped fields owner, items and callback cast to different
 * types for each kind. invoke is the single entry point: kind 0 asks the LanguageSwitcher's
 * languageManager to refresh available languages, kinds 1 and 2 go to buildLazyColumn, kind 3
 * forwards a resource map to a RunnableDispatcher, and every other kind hands a Throwable to
 * handleError. Because nothing checks that the fields suit the kind, a field of the wrong class
 * for its kind fails with ClassCastException only when the lambda runs.
 */
package com.syremex.keyboard.sdk.language2

import co.quavinia.syremex.core.languages.KeyboardLanguage
import co.quavinia.syremex.services.languages.LanguageResource
import com.syremex.keyboard.sdk.writereply.h0
import com.syremex.keyboard.sdk.kp.p
import com.syremex.keyboard.sdk.valratra.Installed
import com.syremex.keyboard.sdk.valratra.LanguageModel
import com.syremex.keyboard.sdk.m0.h
import com.syremex.keyboard.sdk.m0.v
import com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageViewModel
import kotlin.coroutines.CoroutineContext

// Several lambdas share this class; [kind] selects which one runs.
class LanguageLoadCallback(
    @JvmField val owner: Any?,
    @JvmField val items: Any?,
    @JvmField val callback: Any?,
    @JvmField val kind: Int
) : p(1), Function1<Any?, Unit> {

    /**
     * Takes kind first and items as a list, then reorders them into the primary constructor's
     * owner, items, callback, kind order, so positional callers must follow this order rather than
     * the primary one.
     */
    constructor(kind: Int, owner: Any?, callback: Any?, items: List<*>?) : this(owner, items, callback, kind)

    /**
     * The first argument passed to B0 is the list size, so an empty list produces no items; kind 1
     * reads owner as a title String, while any other kind passes owner through uncast.
     */
    fun buildLazyColumn(scope: v) {
        when (kind) {
            1 -> {
                val installedLanguages = items as List<*>
                val title = owner as String
                // Only the Function1 type is checked at runtime, not its String parameter, so a
                // mismatched callback fails only when it is finally invoked.
                val goToLanguageWithCode = callback as Function1<String, Unit>
                (scope as h).B0(
                    installedLanguages.size,
                    null,
                    com.syremex.keyboard.sdk.em.f(h0.v, installedLanguages, 0),
                    com.syremex.keyboard.sdk.i1.c(
                        -632812321,
                        com.syremex.keyboard.sdk.c7.a(3, installedLanguages, title, goToLanguageWithCode),
                        true
                    )
                )
            }
            else -> {
                // Reached for kind 2 through invoke; it differs from kind 1 only in the constants
                // passed and in leaving owner uncast.
                val availableLanguages = items as List<*>
                val goToLanguageWithCode = callback as Function1<String, Unit>
                (scope as h).B0(
                    availableLanguages.size,
                    null,
                    com.syremex.keyboard.sdk.em.f(h0.x, availableLanguages, 1),
                    com.syremex.keyboard.sdk.i1.c(
                        -632812321,
                        com.syremex.keyboard.sdk.c7.a(5, availableLanguages, owner, goToLanguageWithCode),
                        true
                    )
                )
            }
        }
    }

    /**
     * Kind 4 compares owner by identity with xp.g.l; any other kind treats owner as the
     * undelivered-element handler and callback as the CoroutineContext.
     */
    fun handleError(cause: Throwable?) {
        when (kind) {
            4 -> {
                if (owner !== com.syremex.keyboard.sdk.xp.g.l) {
                    val onUndeliveredElement = (items as com.syremex.keyboard.sdk.xp.e).e_2
                    com.syremex.keyboard.sdk.a.e.w(callback)
                    throw NullPointerException()
                }
            }
            else -> {
                val onUndeliveredElement = owner as Function1<*, *>
                val coroutineContext = callback as CoroutineContext
                // The handler and the element held in items go to fn.k.x; a null result means
                // there is nothing to report, otherwise the exception is passed on together with
                // the coroutine context.
                val exception = com.syremex.keyboard.sdk.fn.k.x(onUndeliveredElement, items, null)
                if (exception != null) {
                    com.syremex.keyboard.sdk.pk.a.d0(coroutineContext, exception)
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null map is not filtered here and reaches ResourceLoadCallback unchanged.
                val languageAvailabilityInfo = p1 as Map<String, List<KeyboardLanguage>>?
                val languageSwitcher = owner as LanguageSwitcher
                val installedLanguages = items as MutableList<LanguageModel>
                val keyboardLanguageToRefresh = callback as KeyboardLanguage
                // The installed list, the incoming map, the switcher and the language to refresh
                // are all packed into the ResourceLoadCallback handed to the manager's refresh.
                languageSwitcher.languageManager.refreshAvailableLanguages(
                    ResourceLoadCallback(
                        installedLanguages,
                        languageAvailabilityInfo,
                        languageSwitcher,
                        keyboardLanguageToRefresh
                    )
                )
            }
            // Both kinds share buildLazyColumn, which branches on kind a second time.
            1, 2 -> buildLazyColumn(p1 as v)
            // kind 3 stands in dispatch.RunnableDispatcher
            3 -> com.syremex.keyboard.sdk.dispatch.RunnableDispatcher(3, owner, callback, items)(p1 as Map<String, LanguageResource>)
            4 -> {
                val throwable = p1 as Throwable?
                handleError(throwable)
            }
            else -> {
                // Any kind outside 0 to 4 lands here and takes handleError's generic branch, which
                // casts owner to a function and callback to a CoroutineContext.
                val cause = p1 as Throwable?
                handleError(cause)
            }
        }
    }
}
