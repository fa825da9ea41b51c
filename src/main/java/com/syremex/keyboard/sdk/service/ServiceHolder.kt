package com.syremex.keyboard.sdk.service

import android.content.Context
import com.syremex.keyboard.sdk.engine.ServicesEngineAdapter
import com.syremex.keyboard.sdk.dispatch2.e1
import com.syremex.keyboard.sdk.components.m
import com.syremex.keyboard.sdk.wo.l

/**
 * initialized starts false and nothing in this class sets it.
 */
class ServiceHolder(@JvmField val apiManager: ServicesEngineAdapter, context: Context) {

    @JvmField
    var initialized: Boolean = false

    @JvmField
    val lazyContextValue = l.b(m(context, 3))

    @JvmField
    val lazyHelper = l.b(e1(this, 22))

    /**
     * Property initializers run in declaration order, so `this` handed to SyremexCallbacks already
     * has the fields above assigned.
     */
    @JvmField
    val callbacks: SyremexCallbacks = SyremexCallbacks(this)
}
