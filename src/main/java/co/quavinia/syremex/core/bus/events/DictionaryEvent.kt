package co.quavinia.syremex.core.bus.events

sealed class DictionaryEvent {
    /**
     * Data class: two events for the same word compare equal.
     */
    data class RemoveUserWord(val word: String) : DictionaryEvent()

    data class AddUserWord(val word: String) : DictionaryEvent()

    /**
     * Word auto-learned by the user's typing behavior.
     */
    data class AutoLearnedWord(val word: String) : DictionaryEvent()
}
