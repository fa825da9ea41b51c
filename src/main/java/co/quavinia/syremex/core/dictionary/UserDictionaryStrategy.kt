/*
 * Contract for reading user words, applying add or remove dictionary events, and switching locale.
 */
package co.quavinia.syremex.core.dictionary

import co.quavinia.syremex.core.bus.events.DictionaryEvent

interface UserDictionaryStrategy {

    fun getUserWords(): List<UserWord>

    fun onDictionaryEvent(event: DictionaryEvent)

    fun setLocale(locale: String)
}
