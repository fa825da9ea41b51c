/*
 * Feeds a RecyclerView with rows in one of two modes fixed at construction: ad tiles (mode 0) or
 * keyboard apps (any other mode). The mode is stored in viewType, and both onCreateViewHolder and
 * onBindViewHolder branch on it rather than on the per-row view type. The two untyped slots item1
 * and item2 mean different things per mode and are cast back at bind or create time. In apps mode,
 * onCreateViewHolder also writes item2, so creation must precede any use of that slot.
 */
package com.syremex.keyboard.sdk.ads

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import co.quavinia.syremex.core.apps.defaultapps.adstiles.model.AdsTilesResponseAdvertiseDto

import com.syremex.keyboard.sdk.ab.KeyboardApp
import com.syremex.keyboard.sdk.databinding.AppItemBinding
import com.syremex.keyboard.sdk.recycler.ItemViewHolder
import com.syremex.keyboard.sdk.recycler.NoOpInvokerB
import com.squareup.picasso.Picasso

/**
 * Each public constructor pins the mode and fills item1 and item2 with the values its mode's casts
 * expect.
 */
class AdsAdapter private constructor(
    val viewType: Int,
    val items: MutableList<Any?>,
    var item1: Any?,
    var item2: Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ads mode: item1 is the optional text color and item2 the click callback; onBindViewHolder
     * casts them back to Int? and a one-argument function.
     */
    constructor(ads: MutableList<Any?>, textColor: Int?, onClickListener: (AdsTilesResponseAdvertiseDto) -> Unit) : this(
        0,
        ads,
        textColor,
        onClickListener
    )

    /**
     * Apps mode: item1 becomes each holder's bind action; item2 starts null and is replaced by the
     * most recently created binding.
     */
    constructor(keyboardApps: MutableList<Any?>) : this(
        1,
        keyboardApps,
        NoOpInvokerB, // launchListener
        null       // viewBinding
    )

    /**
     * Both modes show one row per list entry, so an empty list shows nothing.
     */
    override fun getItemCount(): Int = when (viewType) {
        0 -> items.size
        else -> items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // Safe only because onCreateViewHolder built an AdViewHolder for this same mode;
                // the list must hold only AdsTilesResponseAdvertiseDto entries.
                val viewHolder = holder as AdViewHolder
                val ad = items[position] as AdsTilesResponseAdvertiseDto

                // A null color keeps whatever color the inflated layout defines.
                viewHolder.brandName.text = ad.title
                (item1 as Int?)?.let { color ->
                    viewHolder.brandName.setTextColor(color)
                }

                // The logo is fetched and cached by the shared Picasso instance; a blank URL
                // throws and fails the whole bind.
                val target = viewHolder.brandLogo
                Picasso.get().load(ad.imageUrl).into(target)
                @Suppress("UNCHECKED_CAST")
                val onAdClicked = item2 as (AdsTilesResponseAdvertiseDto) -> Unit
                // The listener captures this row's ad, so a recycled view is rebound with the new
                // ad's callback.
                viewHolder.itemLayout.setOnClickListener { onAdClicked(ad) }
            }

            else -> {
                val viewHolder = holder as ItemViewHolder
                val app = items[position] as KeyboardApp

                val context = viewHolder.itemView.context
                // Every app row gets the same microphone drawable; nothing from the app itself is
                // shown.
                viewHolder.itemViewBinding.ivApp.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_magic_button_microphone
                    )
                )
                viewHolder.itemView.setOnClickListener {
                    // The position is read at click time, so it can be RecyclerView.NO_POSITION
                    // (-1) if the row was removed before the click.
                    viewHolder.bindAction.invoke(app, viewHolder.adapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (this.viewType) {
            0 -> AdViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_ads_tile, parent, false)
            )

            else -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_app, parent, false)
                // Builds the binding by hand and fails with a named resource if ivApp is missing,
                // instead of a later null dereference.
                val ivApp = ViewBindings.findChildViewById<AppCompatImageView>(itemView, R.id.ivApp)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${itemView.resources.getResourceName(R.id.ivApp)}"
                    )
                val viewBinding = AppItemBinding(itemView as ConstraintLayout, ivApp)
                // Overwritten on each creation, so only the latest holder's binding is kept here.
                item2 = viewBinding
                ItemViewHolder(viewBinding).also { holder ->
                    @Suppress("UNCHECKED_CAST")
                    holder.bindAction = item1 as kotlin.jvm.functions.Function2<KeyboardApp, Int, Unit>
                }
            }
        }
}
