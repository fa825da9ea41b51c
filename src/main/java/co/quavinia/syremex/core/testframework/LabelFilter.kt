/*
 * Key predicate that is true only when the key's label equals the given string exactly, with case
 * counted.
 */
package co.quavinia.syremex.core.testframework

import co.quavinia.syremex.core.testframework.CoreTestFramework.Key

class LabelFilter(val label: String) : (Key) -> Boolean {

    override fun invoke(key: Key): Boolean {
        return key.label == label
    }
}
