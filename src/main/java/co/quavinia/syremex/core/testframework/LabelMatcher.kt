/*
 * Key predicate that needs an exact, case-sensitive label match, and behaves the same as
 * LabelFilter.
 */
package co.quavinia.syremex.core.testframework

import co.quavinia.syremex.core.testframework.CoreTestFramework.Key

class LabelMatcher(val label: String) : (Key) -> Boolean {

    override fun invoke(key: Key): Boolean {
        return key.label == label
    }
}
