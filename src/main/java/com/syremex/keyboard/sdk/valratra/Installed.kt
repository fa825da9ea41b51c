/*
 * Holds a nullable keyboardLayout string and extends Logger2 with no arguments.
 */
package com.syremex.keyboard.sdk.valratra

import com.syremex.keyboard.sdk.di.Logger2

data class Installed(val keyboardLayout: String?) : Logger2()
