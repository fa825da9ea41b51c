/*
 * RecyclerView holder built on the root view of an AppItemBinding. Its bindAction starts as the
 * do-nothing NoOpInvokerB, so calling it before a real action is assigned has no effect.
 */
package com.syremex.keyboard.sdk.recycler

import androidx.recyclerview.widget.RecyclerView
import com.syremex.keyboard.sdk.ab.KeyboardApp
import com.syremex.keyboard.sdk.databinding.AppItemBinding
import kotlin.jvm.functions.Function2

class ItemViewHolder(val itemViewBinding: AppItemBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {
    var bindAction: Function2<KeyboardApp, Int, Unit> = NoOpInvokerB

    companion object {
        const val VIEW_TYPE = 0
    }
}
