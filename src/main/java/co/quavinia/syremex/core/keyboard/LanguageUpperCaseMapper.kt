/*
 * Maps a language code through FLLocaleHelper and uppercases the resulting locale string with that
 * locale's rules; for example, "en" gives "EN".
 */
package co.quavinia.syremex.core.keyboard

import co.quavinia.syremex.core.common.FLLocaleHelper

import java.util.Locale

object LanguageUpperCaseMapper : (String) -> String {

    override fun invoke(languageCode: String): String = FLLocaleHelper.getLanguageForLanguageCode(languageCode).let {
        val locale = Locale(it)
        locale.toString().uppercase(locale)
    }
}
