// Stand-in: the Compose runtime types under the hand-given names of the lowered code
// (package composer); each points at the real androidx.compose.runtime type.
package com.syremex.keyboard.sdk.composer

typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias SlotComposer = androidx.compose.runtime.Composer
typealias SlotComposerImpl = androidx.compose.runtime.Composer
typealias ApplierMarker = androidx.compose.runtime.Applier<*>
typealias ComposeState2<T> = androidx.compose.runtime.MutableState<T>
