/*
 * Key predicate that is true when the key's typeId is any of the listed ids; an empty list matches
 * nothing.
 */
package co.quavinia.syremex.core.testframework

import co.quavinia.syremex.core.testframework.CoreTestFramework.Key

class TypeIdFilter(val typeIds: ArrayList<Int>) : (Key) -> Boolean {

    override fun invoke(key: Key): Boolean {
        return key.typeId in typeIds
    }
}
