/*
 * Key predicate that is true when the key's label is that single character, ignoring case: 'a'
 * matches "A" but not "ab".
 */
package co.quavinia.syremex.core.testframework

import co.quavinia.syremex.core.testframework.CoreTestFramework.Key

class CharLabelMatcher(val character: Char) : (Key) -> Boolean {

    override fun invoke(key: Key): Boolean {
        return key.label.equals(character.toString(), true)
    }
}
