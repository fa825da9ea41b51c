// Stand-in: the layout node factory's function type under the R8 name dispatch2.z.
package com.syremex.keyboard.sdk.dispatch2

typealias z = com.syremex.keyboard.sdk.i2.z
