// Stand-in: the library source type read by the R8 outline CommonHelpers.configureAndBuild
// (f4.h.b gives the value handed to the builder).
package com.syremex.keyboard.sdk.f4

interface h {
    fun b(): Any?
}
