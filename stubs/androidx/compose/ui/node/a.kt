// Stand-in for Compose UI's LayoutNode under its R8 name, with the delegates actions.SwitchLambda
// (kind 3) reads; the real members are internal to the served library.
package androidx.compose.ui.node

import com.syremex.keyboard.sdk.node.LayoutDelegates
import com.syremex.keyboard.sdk.node.NodeCoordinators

interface a {
    val A: LayoutDelegates
    val z: NodeCoordinators
}
