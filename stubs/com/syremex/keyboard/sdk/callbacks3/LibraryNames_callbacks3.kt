/*
 * A library class under the shortened name the keyboard's Kotlin files use for it.
 */
package com.syremex.keyboard.sdk.callbacks3

typealias Callback = androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
