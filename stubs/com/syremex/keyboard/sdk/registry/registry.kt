// Stand-in: CompositionLocalProvider under its R8 name (registry.c).
package com.syremex.keyboard.sdk.registry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue

@Composable
fun c(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) =
    CompositionLocalProvider(*values, content = content)
