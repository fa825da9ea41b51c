/*
 * Key predicate that matches keys whose typeId equals the wrapped ButtonType's id, usable as any
 * (Key) -> Boolean filter.
 */
package co.quavinia.syremex.core.testframework

import co.quavinia.syremex.core.testframework.CoreTestFramework.ButtonType
import co.quavinia.syremex.core.testframework.CoreTestFramework.Key

class ButtonTypeMatcher(val buttonType: ButtonType) : (Key) -> Boolean {

    override fun invoke(key: Key): Boolean {
        return key.typeId == buttonType.id
    }
}
