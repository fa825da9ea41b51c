// Stand-in: the library builder the R8 outline CommonHelpers.configureAndBuild drives (bi.r.i sets
// the value, bi.r.d builds the mi.c result).
package com.syremex.keyboard.sdk.bi

interface r {
    fun i(value: Any?)
    fun d(): com.syremex.keyboard.sdk.mi.c
}
