/*
 * Wraps the keyboard manager's language operations in static calls that read the current
 * KeyboardManager instance and do nothing, or return null or false, when it is absent.
 * Configuration edits replace the language configuration with copies whose userLanguages and
 * available lists are rebuilt by locale. setLanguage is called when the affected locale is, or
 * becomes, current. Resource queries go to the core language manager through callbacks that fire
 * only when data arrives.
 */
package co.quavinia.syremex.core.languages

import android.content.Context
import androidx.annotation.Keep
import co.quavinia.syremex.core.common.extensions.set.get
import co.quavinia.syremex.core.keyboard.KeyboardManager
import co.quavinia.syremex.services.amazon.DownloadListener
import co.quavinia.syremex.services.languages.CoreLanguageManager
import co.quavinia.syremex.services.languages.LanguageResource
import co.quavinia.syremex.services.languages.LanguageResourceFiles
import com.syremex.keyboard.sdk.p7.CallbackListener
import java.io.IOException

@Keep
object LanguagesHelper {

    /**
     * Read on every access, so calls made before a manager instance exists are skipped rather than
     * failing.
     */
    private val controller
        get() = KeyboardManager.instance

    fun availableResources(onResourcesLoaded: ((Map<String, LanguageResource>) -> Unit)? = null) {
        // The callback is skipped when the refresh yields null resources.
        controller?.coreLanguageManager?.refreshStoredLanguages { resources -> resources?.let { onResourcesLoaded?.invoke(it) } }
    }

    fun downloadLanguage(language: String, listener: DownloadListener) {
        controller?.coreLanguageManager?.downloadLanguage(language, listener)
    }

    fun downloadLanguage(language: String, callback: () -> Unit) {
        // Adapts a plain callback into the listener form the core download call expects.
        controller?.coreLanguageManager?.downloadLanguage(language, CallbackListener(callback))
    }

    fun changeLanguage(language: KeyboardLanguage) {
        controller?.setLanguage(language)
    }

    fun updateLanguageLayout(language: KeyboardLanguage) {
        controller?.apply {
            // Swaps every entry with the same locale in both lists and keeps list order; a locale
            // not already present is not added.
            configuration = (configuration.copy(language = configuration.language.run {
                copy(
                    userLanguages = userLanguages.map {
                        if (it.locale == language.locale) language else it
                    },
                    available = available.map {
                        if (it.locale == language.locale) language else it
                    }
                )
            }))
            // Only the active locale is set again; for other locales only the stored configuration
            // changes.
            if (language.locale == this.configuration.currentLocale) {
                setLanguage(language)
            }
        }
    }

    /**
     * Returns null without a manager, the current locale when the locale is not among
     * userLanguages, the locale itself when it is the only supported one, and otherwise the locale
     * that is current afterwards.
     */
    fun deleteLanguage(language: String): String? {
        return controller?.run {
            val toDelete =
                configuration.language.userLanguages.firstOrNull { it.locale == language }
            if (toDelete == null) {
                return@run this.configuration.currentLocale
            } else {
                // The last remaining locale cannot be deleted; otherwise the next locale becomes current
                val newCurrentLocale =
                    if (languageManager.supportedLanguages.size == 1 && languageManager.supportedLanguages[0] == language) {
                        null
                    } else {
                        languageManager.coreLanguageManager.deleteLanguage(language)
                        // Picks the entry after the current one and wraps to the start: with three
                        // supported locales and the current one at index 2, (2 + 3 + 1) % 3 gives
                        // index 0.
                        if (languageManager.currentLanguage == language) languageManager.supportedLanguages[(languageManager.supportedLanguages.indexOf(languageManager.currentLanguage) + languageManager.supportedLanguages.size + 1) % languageManager.supportedLanguages.size]
                        else languageManager.currentLanguage
                    }
                if (newCurrentLocale == null) {
                    return@run language
                } else if (configuration.currentLocale != newCurrentLocale) {
                    val newLanguage =
                        configuration.language.userLanguages.firstOrNull { it.locale == newCurrentLocale }
                    // Skipped when the new locale has no matching user language entry.
                    newLanguage?.let {
                        setLanguage(newLanguage)
                    }
                }
                configuration = (this.configuration.run {
                    copy(
                        language = this.language.run {
                            copy(
                                userLanguages = this.userLanguages.minus(toDelete),
                                available = this.available.minus(toDelete)
                            )
                        })
                })
                // Applied after the configuration has dropped the deleted entry.
                applyConfiguration()
                newCurrentLocale
            }
        } ?: return null
    }

    fun availableLanguages(onLanguagesLoaded: (Map<String, LanguageResourceFiles>?) -> Unit) {
        // Calls the callback with null when the call chain yields null, as when no manager
        // instance exists.
        controller?.coreLanguageManager?.availableLanguages(onLanguagesLoaded) ?: onLanguagesLoaded(
            null
        )
    }

    fun addLanguage(keyboardLanguage: KeyboardLanguage) {
        controller?.apply {
            configuration = (configuration.copy(language = configuration.language.run {
                // Dropping entries with the same locale before appending keeps one entry per
                // locale and moves the added one to the end.
                copy(
                    userLanguages = userLanguages
                        .filterNot { it.locale == keyboardLanguage.locale }
                        .let { it.plus(keyboardLanguage) },
                    available = available
                        .filterNot { it.locale == keyboardLanguage.locale }
                        .let { it.plus(keyboardLanguage) }
                )
            }))
            setLanguage(keyboardLanguage)
        }
    }

    fun languageResourceDetails(languageCode: String, callback: (LanguageResource) -> (Unit)) {
        // Looks up the code in freshly refreshed resources; the callback is not called when the
        // code is absent.
        controller?.coreLanguageManager?.refreshStoredLanguages { resources ->
            resources?.get(languageCode)?.let(callback)
        }
    }

    fun isSwipeModelAvailable(): Boolean {
        // False when the manager, session or API is missing.
        return controller?.apiManager?.session?.run {
            api?.let { it.swipeModelAvailable(it.currentKeyboardLayoutName) }
        } ?: false
    }

    @Throws(IOException::class)
    fun storedLocales(context: Context): Set<String> {
        return CoreLanguageManager.storedLocales(context)
    }
}
