// Stand-in: the pager's measured layout (m0.s: j its page count) and page (m0.t) under their R8 names.
package com.syremex.keyboard.sdk.m0

class s(@JvmField val j: Int)

/** A measured page under its R8 name (m0.t): n is its main-axis size */
class t(@JvmField val n: Int)
