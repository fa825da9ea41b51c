/*
 * Holds the three views of one ad tile row, looked up once when the holder is built so binding can
 * reuse them.
 */
package com.syremex.keyboard.sdk.ads

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView

class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * requireViewById throws instead of returning null, so a layout lacking any of these IDs fails
     * at construction.
     */
    val brandName: TextView = itemView.requireViewById(R.id.tvBrandName)
    val brandLogo: ShapeableImageView = itemView.requireViewById(R.id.ivBrandLogo)
    val itemLayout: ConstraintLayout = itemView.requireViewById(R.id.clAdItem)
}
