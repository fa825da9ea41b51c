// Stand-in: the coroutine scope under the R8 name actions.SwitchLambda uses.
package com.syremex.keyboard.sdk.coroutines

typealias WorkScope = kotlinx.coroutines.CoroutineScope
