// Stand-ins for constraintlayout-compose's measurer internals that actions.SwitchLambda (kind 5)
// calls; the library is not served, so these are plain types with the members called.
package com.syremex.keyboard.sdk.constraints

import com.syremex.keyboard.sdk.common.Action

interface SemanticsListener

interface ObserverState {
    fun observe(action: Action, listener: SemanticsListener)
}

interface SemanticsReference {
    val id: Any
}

interface SemanticsHelpers {
    val state: ObserverState
    fun resolve(reference: SemanticsReference): Any?
}

interface SemanticsOwner {
    val helpers: SemanticsHelpers
    val headToIndices: MutableList<SemanticsChild?>
}

class ConstraintScope(val id: Any, val reference: Any?)

interface SemanticsChild {
    val reference: SemanticsReference
    val rules: (ConstraintScope) -> Unit
}
