/*
 * Sends a click to one of the holder's callbacks, chosen by type: 0 flags, 1 copies, 2 refreshes,
 * and any other value applies.
 */
package com.syremex.keyboard.sdk.assistant

import android.view.View

class ReplyClickListener(
    private val holder: ReplyResponseViewHolder,
    private val item: ReplyData,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> holder.onFlag(item)
            1 -> holder.onCopy(item)
            2 -> holder.onRefresh(item)
            else -> holder.onApply(item)
        }
    }
}
