// Stand-in: the composable lambda instance constructor under the name the lowered graph uses
// (lambda.ComposableLambda), handed on to the Compose runtime.
package com.syremex.keyboard.sdk.lambda

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

fun ComposableLambda(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, block)
