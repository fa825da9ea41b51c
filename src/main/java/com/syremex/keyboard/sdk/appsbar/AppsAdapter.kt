/*
 * Binds each app to a plain TextView with 24 px of side padding, labelled with the app's id. The
 * list is fixed at construction, so its size is the row count.
 */
package com.syremex.keyboard.sdk.appsbar

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syremex.keyboard.sdk.ab.KeyboardApp

/**
 * The keyboard apps in the top bar's carousel, one button each; a tap opens the app.
 */
class AppsAdapter(private val apps: List<KeyboardApp>) : RecyclerView.Adapter<AppsAdapter.AppHolder>() {

    /**
     * Does nothing until the caller assigns it. It is read when a row is tapped, so assigning it
     * after rows are bound still works.
     */
    var onAppClick: (app: KeyboardApp, position: Int) -> Unit = { _, _ -> }

    class AppHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun getItemCount(): Int = apps.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppHolder =
        AppHolder(TextView(parent.context).apply { setPadding(24, 0, 24, 0) })

    override fun onBindViewHolder(holder: AppHolder, position: Int) {
        val app = apps[position]
        holder.label.text = app.appId
        // The position is read at tap time rather than captured at bind time, so it follows later
        // moves. It is NO_POSITION (-1) if the row has been removed.
        holder.label.setOnClickListener { onAppClick(app, holder.bindingAdapterPosition) }
    }
}
