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
     * Same four values in a different parameter order, forwarded unchanged to the primary
     * constructor.
     */
    constructor(kind: Int, owner: Any?, callback: Any?, items: List<*>?) : this(owner, items, callback, kind)

    /**
     * Used by kinds 1 and 2. It adds one lazy-list item per language. Kind 1 casts owner to the
     * title string; the other kind passes owner on untyped.
     */
    fun buildLazyColumn(scope: v) {
        when (kind) {
            1 -> {
                val installedLanguages = items as List<*>
                val title = owner as String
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
     * Kind 4 throws whenever owner is not g.l, and does nothing otherwise. Other kinds run the
     * undelivered-element handler on items and report any resulting exception to the coroutine
     * context instead of throwing it.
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
                val languageAvailabilityInfo = p1 as Map<String, List<KeyboardLanguage>>?
                val languageSwitcher = owner as LanguageSwitcher
                val installedLanguages = items as MutableList<LanguageModel>
                val keyboardLanguageToRefresh = callback as KeyboardLanguage
                // Kind 0 refreshes the available languages. The result goes to
                // ResourceLoadCallback together with the current list and the language to refresh.
                languageSwitcher.languageManager.refreshAvailableLanguages(
                    ResourceLoadCallback(
                        installedLanguages,
                        languageAvailabilityInfo,
                        languageSwitcher,
                        keyboardLanguageToRefresh
                    )
                )
            }
            1, 2 -> buildLazyColumn(p1 as v)
            3 -> {
                val languageResources = p1 as Map<String, LanguageResource>?
                val items = items as MutableList<LanguageModel>
                // A non-empty list is updated in place. Only codes already in the list get a new
                // Installed state; resource codes with no matching model are ignored.
                if (items.isNotEmpty()) {
                    languageResources?.let { language ->
                        val availableLanguages = callback as Map<String, List<KeyboardLanguage>>
                        language.keys.forEach { languageCode ->
                            val installedLanguage = items.firstOrNull { it.code == languageCode }
                            if (installedLanguage != null) {
                                // The first layout from the availability map wins, and the
                                // resource's own default layout is the fallback. If both are
                                // absent, Installed gets null.
                                val defaultLayout =
                                    availableLanguages[languageCode]?.get(0)?.layout
                                        ?: language[languageCode]?.defaultLayout
                                installedLanguage.state = Installed(defaultLayout)
                            }
                        }
                    }
                    (owner as KeyboardLanguageViewModel).reduce(com.syremex.keyboard.sdk.g0.v(items, 9))
                } else {
                    if (languageResources != null) {
                        val languageAvailabilityInfo = callback as Map<String, List<KeyboardLanguage>>
                        // An empty list is filled from scratch, with one model per resource entry
                        // in the map's iteration order.
                        items.addAll(languageResources.map { info ->
                            val (code, languageResource) = info
                            val (language, _) = code.split(
                                "-",
                                limit = 0,
                            )
                            // Every code needs a hyphen: "en-US" gives Locale("en", "US"), but a
                            // code without one makes split("-")[1] throw.
                            val locale = java.util.Locale(language, code.split("-")[1])
                            // The name is in the language itself, so "de-DE" gives "Deutsch"
                            // rather than the device language's name.
                            val languageName = locale.getDisplayLanguage(locale)
                            val languageDisplayInfo = languageAvailabilityInfo[code]
                            val defaultLayout =
                                languageDisplayInfo?.get(0)?.layout
                                    ?: languageResource.defaultLayout
                            val state = Installed(defaultLayout)
                            LanguageModel(state, code, languageName)
                        })
                    }
                    (owner as KeyboardLanguageViewModel).reduce(com.syremex.keyboard.sdk.g0.v(items, 10))
                }
            }
            4 -> {
                val throwable = p1 as Throwable?
                handleError(throwable)
            }
            else -> {
                val cause = p1 as Throwable?
                handleError(cause)
            }
        }
    }
}
