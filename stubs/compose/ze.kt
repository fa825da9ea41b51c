// Stand-in: mutableStateOf under its R8 names (ze.a.B0 with the default policy, ze.a.A0 with one).
package com.syremex.keyboard.sdk.ze

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

object a {
    @JvmStatic fun B0(value: Any?): MutableState<Any?> = mutableStateOf(value)
    @JvmStatic fun A0(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> = mutableStateOf(value, policy)
}
