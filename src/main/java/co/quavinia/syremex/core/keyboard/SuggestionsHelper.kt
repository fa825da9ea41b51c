/*
 * Steps the suggestion forward or back through the manager's API session, doing nothing if any
 * link in that chain is null.
 */
package co.quavinia.syremex.core.keyboard

import androidx.annotation.Keep

@Keep
object SuggestionsHelper {
    internal val controller: KeyboardManager?
        get() = KeyboardManager.instance

    @Keep
    fun nextSuggestion() {
        controller?.apiManager?.session?.api?.nextSuggestion()
    }

    @Keep
    fun previousSuggestion() {
        controller?.apiManager?.session?.api?.previousSuggestion()
    }
}
