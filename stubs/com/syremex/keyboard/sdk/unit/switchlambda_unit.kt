// Stand-in: IntSize's packed equality under the R8 name actions.SwitchLambda uses.
package com.syremex.keyboard.sdk.unit

object IntSizes {
    fun isEqual(first: Long, second: Long): Boolean = first == second
}
