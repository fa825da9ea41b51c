// Stand-in: the R8-merged callback singletons (writereply.h0) the lowered previews hand to the
// screens they show: y the keyboard language screen's event handler, X the main menu row's and Y
// the about row's click handler; none the previews' dialog and back actions, which the first
// commit takes from textpref.DestinationProvider's Unit variants (out of the build). A preview has
// nothing to do on a tap.
package com.syremex.keyboard.sdk.writereply

object h0 {
    @JvmField val y: (Any?) -> Unit = { }
    @JvmField val X: (Any?) -> Unit = { }
    @JvmField val Y: (Any?) -> Unit = { }
    @JvmField val none: () -> Unit = { }
}
