/*
 * Zero-argument lambda that holds the inputs needed to build an e. When invoked, it builds that e
 * and returns its layoutNode.
 */
package com.syremex.keyboard.sdk.layout

import android.content.Context
import android.view.View
import com.syremex.keyboard.sdk.a1.m
import com.syremex.keyboard.sdk.a1.r
import com.syremex.keyboard.sdk.layout.e
import com.syremex.keyboard.sdk.dispatch2.p1
import com.syremex.keyboard.sdk.j1.k
import kotlin.jvm.internal.Lambda as p
import kotlin.jvm.functions.Function0

internal class LayoutNodeFactory(
    private val context: Context,
    private val callback: (Context) -> View,
    state: m,
    private val config: k,
    private val scrollOffset: Int,
    private val id: View,
) : p<Any>(0), Function0<Any> {
    private val state: r = state

    override fun invoke(): Any {
        // Casting id to p1 throws ClassCastException if the given View is not a p1.
        return e(context, callback, state, config, scrollOffset, id as p1)
            .layoutNode
    }
}
