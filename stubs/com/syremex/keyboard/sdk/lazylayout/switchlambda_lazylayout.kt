// Stand-in for foundation's internal lazy-layout key index map (actions.SwitchLambda kind 1).
package com.syremex.keyboard.sdk.lazylayout

import com.syremex.keyboard.sdk.lazylist.ListContent

class ViewportRequest(val nearestRange: IntRange, val content: ListContent)
