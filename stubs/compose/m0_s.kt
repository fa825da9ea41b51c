// Stand-in: the pager's measured layout under its R8 name (m0.s): j is its page count.
package com.syremex.keyboard.sdk.m0

class s(@JvmField val j: Int)
