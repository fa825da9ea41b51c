/*
 * Maps each repository to its channel string; PRODUCTION uses "release".
 */
package co.quavinia.syremex.core.languages

import androidx.annotation.Keep

@Keep
enum class LanguageRepository(val channel: String) {
    ALPHA("alpha"),
    BETA("beta"),
    PRODUCTION("release"),
    PREVIEW("preview");
}
