package com.syremex.keyboard.sdk.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/**
 * A compound view: [initialize] inflates [layoutResourceId] into the view, then lets the subclass
 * look up its views in [initViews].
 */
abstract class BaseView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    abstract val layoutResourceId: Int

    abstract fun initViews()

    fun initialize() {
        LayoutInflater.from(context).inflate(layoutResourceId, this, true)
        initViews()
    }
}
