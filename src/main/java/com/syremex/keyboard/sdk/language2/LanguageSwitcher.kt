/*
 * Moves the keyboard to the next or previous language in a set of supported locales, following the
 * configured order mode. updateConfiguration must run before either switch call, because it sets
 * the lateinit fields those calls read. The keyboard manager is taken lazily from the provider on
 * first use. A locale is applied only when it matches one of that manager's configured user
 * languages.
 */
package com.syremex.keyboard.sdk.language2

import android.content.Context
import co.quavinia.syremex.core.common.extensions.set.get
import co.quavinia.syremex.core.keyboard.KeyboardConfiguration
import co.quavinia.syremex.core.keyboard.KeyboardManager
import co.quavinia.syremex.services.languages.CoreLanguageManager

class LanguageSwitcher(
    context: Context,
    private val serviceControllerProvider: com.syremex.keyboard.sdk.vo.a<KeyboardManager>,
    val coreLanguageManager: CoreLanguageManager
) {

    lateinit var currentLanguage: String
    private lateinit var orderMode: KeyboardConfiguration.LanguageOrderMode
    var supportedLanguages: Set<String> = emptySet()

    private val serviceController: KeyboardManager by lazy { serviceControllerProvider.get() }

    fun switchToNextLanguage() {
        // The step direction depends on the order mode
        val step = when (orderMode.ordinal) {
            // Ordinal 1 steps forward and ordinal 0 steps backward; any other mode leaves the
            // language unchanged.
            1 -> 1
            0 -> -1
            else -> return
        }
        val numberOfLanguages = supportedLanguages.size
        val currentIndex = supportedLanguages.indexOf(currentLanguage)
        // Adding the size keeps the sum non-negative before the modulo. With 3 locales, index 2
        // plus 1 wraps to 0, and a current locale missing from the set (index -1) lands on 0.
        val nextIndex = (currentIndex + numberOfLanguages + step) % supportedLanguages.size
        val next = supportedLanguages.get(nextIndex)
        val nextLanguage = serviceController.configuration.language.userLanguages.firstOrNull { it.locale == next }
            ?: return
        serviceController.setLanguage(nextLanguage)
    }

    fun updateConfiguration(configuration: KeyboardConfiguration) {
        currentLanguage = configuration.currentLocale
        orderMode = configuration.language.orderMode
        // Keeps only the user languages that are also available
        supportedLanguages = supportedLanguages
            .union(configuration.language.userLanguages.map { it.locale })
            .intersect(configuration.language.available.map { it.locale }.toSet())
    }

    fun switchToPreviousLanguage() {
        // The step direction depends on the order mode
        val step = when (orderMode.ordinal) {
            // Reversed relative to switchToNextLanguage: ordinal 1 steps backward and ordinal 0
            // steps forward.
            1 -> -1
            0 -> 1
            else -> return
        }
        val numberOfLanguages = supportedLanguages.size
        val currentIndex = supportedLanguages.indexOf(currentLanguage)
        val nextIndex = (currentIndex + numberOfLanguages + step) % supportedLanguages.size
        val previous = supportedLanguages.get(nextIndex)
        val nextLanguage = serviceController.configuration.language.userLanguages.firstOrNull { it.locale == previous }
            ?: return
        serviceController.setLanguage(nextLanguage)
    }
}
