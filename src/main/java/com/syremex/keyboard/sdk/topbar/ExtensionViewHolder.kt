/*
 * Holds a top-bar row's container and the shared controller; ExtensionBarAdapter empties and
 * refills the container on each bind.
 */
package com.syremex.keyboard.sdk.topbar

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.quavinia.syremex.core.topbar.extensions.TopBarController

import com.syremex.keyboard.sdk.databinding.ItemTopBarNumbersExtensionBinding

class ExtensionViewHolder(
    val parent: ViewGroup,
    val listener: TopBarController
) : RecyclerView.ViewHolder(parent) {

    /**
     * This is set only when a Numbers row is bound. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemTopBarNumbersExtensionBinding: ItemTopBarNumbersExtensionBinding

}
