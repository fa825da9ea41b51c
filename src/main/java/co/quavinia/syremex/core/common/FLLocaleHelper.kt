package co.quavinia.syremex.core.common

import androidx.annotation.Keep

import java.util.Locale

/**
 * Helper functions to process Locale objects.
 */
@Keep
object FLLocaleHelper {

    /**
     * Get language display name.
     *
     * @param languageCode Language country code.
     * @return the display name of the language.
     */
    fun getDisplayNameFromLanguageCode(languageCode: String): String {
        return getDisplayNameFromLanguageCode(Locale(getLanguageForLanguageCode(languageCode)))
    }

    /**
     * Check if if language uses an RTL writing system.
     *
     * @param languageCode Language country code.
     * @return True if language is RTL, false otherwise.
     */
    fun isRTLLanguage(languageCode: String): Boolean {
        // This matches the full code exactly, so "ar" or "he" alone return false.
        return languageCode == ARAB_CODE || languageCode == HEBREW_CODE
    }

    /**
     * Get Space-Bar display name based on country code.
     *
     * @param languageCode Language country code.
     * @return the translated space display name.
     */
    fun getSpacebarDisplayNameFromLanguageCode(languageCode: String): String {
        // For example, "en-US" gives "English (US)". A code without "-" repeats itself as the
        // country, so "en" gives "English (EN)".
        val locale = Locale(getLanguageForLanguageCode(languageCode))
        // The uppercase conversion uses the language's locale, so locale-specific casing rules
        // apply.
        return getDisplayNameFromLanguageCode(locale) +
            " (" + getCountryForLanguageCode(languageCode).uppercase(locale) + ")"
    }

    /**
     * Get language display name.
     *
     * @param locale Locale element to be translated.
     * @return the display name.
     */
    fun getDisplayNameFromLanguageCode(locale: Locale): String {
        var displayName = locale.getDisplayName(locale)
        if (displayName.isNotEmpty()) {
            // Only the first character is title-cased, using the locale's own rules. An empty name
            // is returned unchanged.
            val firstLetter = displayName[0]
            displayName = (
                (if (firstLetter.isLowerCase()) firstLetter.titlecase(locale) else firstLetter.toString())
                    + displayName.substring(1)
                )
        }
        return displayName
    }

    /**
     * Get country based on input language code.
     *
     * @param languageCode Language country code.
     * @return the country extracted from given language code.
     */
    private fun getCountryForLanguageCode(languageCode: String): String {
        // substringAfter returns the whole string when there is no "-".
        return languageCode.substringAfter("-")
    }

    /**
     * Get language based on input language code.
     *
     * @param languageCode Language country code.
     * @return the get language extracted from given language code.
     */
    fun getLanguageForLanguageCode(languageCode: String): String {
        // A code without "-" is returned whole, so "en" stays "en".
        return languageCode.substringBefore("-")
    }

    /**
     * Arab Language Country Code.
     */
    private const val ARAB_CODE = "ar-AR"

    /**
     * Hebrew Language Country Code.
     */
    private const val HEBREW_CODE = "he-IL"
}
