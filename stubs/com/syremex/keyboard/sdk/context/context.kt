// Stand-in: Modifier and its companion under the hand-given names of the lowered code (package context).
package com.syremex.keyboard.sdk.context

typealias ModifierCompanion = androidx.compose.ui.Modifier.Companion
typealias ContextElement = androidx.compose.ui.Modifier
typealias ModifierChain = androidx.compose.ui.Modifier
