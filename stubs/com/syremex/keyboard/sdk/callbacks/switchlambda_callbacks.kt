// Stand-in for the two placement callbacks (alignment lines before and after placing the
// children) that actions.SwitchLambda (kind 3) hands to node.PlacementPass; internal to Compose UI.
package com.syremex.keyboard.sdk.callbacks

enum class PlacementCallbacks { beforePlacement, afterPlacement }
