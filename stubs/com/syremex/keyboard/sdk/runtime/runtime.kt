// Stand-in: the Compose runtime types under the hand-given names of the lowered code
// (package runtime); each points at the real androidx.compose.runtime type.
package com.syremex.keyboard.sdk.runtime

typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias ComposeSlotStore = androidx.compose.runtime.Composer
typealias ComposeContext = androidx.compose.runtime.Composer
typealias ComposeContextImpl = androidx.compose.runtime.Composer
typealias Applier<N> = androidx.compose.runtime.Applier<N>
typealias ApplierMarker = androidx.compose.runtime.Applier<*>
typealias ComposeState2<T> = androidx.compose.runtime.MutableState<T>
typealias DisposableHandle = androidx.compose.runtime.DisposableEffectResult
