// Stand-in: LazyListState under the R8 name the lowered Ask AI screen uses (m0.c0).
package com.syremex.keyboard.sdk.m0

typealias c0 = androidx.compose.foundation.lazy.LazyListState
