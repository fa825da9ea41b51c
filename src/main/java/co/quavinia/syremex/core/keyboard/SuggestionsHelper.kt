package co.quavinia.syremex.core.keyboard

import androidx.annotation.Keep

@Keep
object SuggestionsHelper {
    internal val controller: KeyboardManager?
        get() = KeyboardManager.getInstance()

    @Keep
    fun nextSuggestion() {
        // Silently does nothing if any link in the chain is null.
        controller?.apiManager?.api?.syremexApi?.nextSuggestion()
    }

    @Keep
    fun previousSuggestion() {
        controller?.apiManager?.api?.syremexApi?.previousSuggestion()
    }
}
