/*
 * Holds an optional channel and an engine version given as a list of integers.
 */
package co.quavinia.syremex.services.languages

data class CoreLanguageConfiguration (
    val channel: String? = null,
    val engineVersion: List<Int>
)
