package com.syremex.keyboard.sdk.compose5

/*
 * Stand-in: an R8-named Compose internal that DarkModeEffectLambda's merged "pick by dark flag"
 * branch reads from a list: a pair of values, o for the dark flag set and p otherwise.
 */
class x(@JvmField val o: Any?, @JvmField val p: Any?)
