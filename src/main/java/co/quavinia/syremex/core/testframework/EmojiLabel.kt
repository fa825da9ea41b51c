/*
 * Label subtype holding one emoji string, printed as Emoji(emoji=...) instead of the data-class
 * default.
 */
package co.quavinia.syremex.core.testframework

import co.quavinia.syremex.core.testframework.CoreTestFramework.Label

data class EmojiLabel(val emoji: String) : Label() {

    override fun toString(): String = "Emoji(emoji=$emoji)"
}
