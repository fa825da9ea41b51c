// Stand-in: ProvidableCompositionLocal.provides under the R8 name the theme calls (.b).
package com.syremex.keyboard.sdk.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue

fun <T> ProvidableCompositionLocal<T>.b(value: T): ProvidedValue<T> = provides(value)
