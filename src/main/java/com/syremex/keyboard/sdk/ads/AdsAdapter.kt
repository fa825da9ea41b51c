package com.syremex.keyboard.sdk.ads

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Looper
import android.util.LruCache
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import co.quavinia.syremex.core.apps.defaultapps.adstiles.model.AdsTilesResponseAdvertiseDto

import com.syremex.keyboard.sdk.ab.KeyboardApp
import com.syremex.keyboard.sdk.assistant.ActionClickListener
import com.syremex.keyboard.sdk.databinding.AppItemBinding
import com.syremex.keyboard.sdk.emoji.DispatchingFunction1
import com.syremex.keyboard.sdk.kl.a0
import com.syremex.keyboard.sdk.kl.c0
import com.syremex.keyboard.sdk.kl.d0
import com.syremex.keyboard.sdk.kl.f0
import com.syremex.keyboard.sdk.kl.h
import com.syremex.keyboard.sdk.kl.h0
import com.syremex.keyboard.sdk.kl.l
import com.syremex.keyboard.sdk.kl.p
import com.syremex.keyboard.sdk.kl.u
import com.syremex.keyboard.sdk.kl.v
import com.syremex.keyboard.sdk.kl.w
import com.syremex.keyboard.sdk.kl.x
import com.syremex.keyboard.sdk.kl.y
import com.syremex.keyboard.sdk.kp.o
import com.syremex.keyboard.sdk.recycler.DefaultLaunchListener
import com.syremex.keyboard.sdk.recycler.ItemViewHolder
import com.squareup.picasso.PicassoProvider

/**
 * viewType fixes one row kind for the whole adapter: 0 for ad tiles, anything else for keyboard
 * apps. item1 and item2 hold different things in each mode.
 */
class AdsAdapter private constructor(
    val viewType: Int,
    val items: MutableList<Any?>,
    var item1: Any?,
    var item2: Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ad mode: item1 holds the optional text colour, item2 the click listener.
     */
    constructor(ads: MutableList<Any?>, textColor: Int?, onClickListener: DispatchingFunction1) : this(
        0,
        ads,
        textColor,
        onClickListener
    )

    /**
     * App mode: item1 holds the launch listener, later cast to a two-argument function; item2
     * receives the binding made in onCreateViewHolder.
     */
    constructor(keyboardApps: MutableList<Any?>) : this(
        1,
        keyboardApps,
        DefaultLaunchListener, // launchListener
        null       // viewBinding
    )

    override fun getItemCount(): Int = when (viewType) {
        0 -> items.size
        else -> items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val viewHolder = holder as AdViewHolder
                val ad = items[position] as AdsTilesResponseAdvertiseDto

                viewHolder.brandName.text = ad.title
                (item1 as Int?)?.let { color ->
                    viewHolder.brandName.setTextColor(color)
                }

                // Lazily creates the shared image loader.
                if (x.m == null) {
                    // The second null check under the lock stops two threads that both saw null
                    // from each building and storing an instance.
                    synchronized(x::class.java) {
                        if (x.m == null) {
                            // Throws if PicassoProvider has no context yet.
                            val providerContext = PicassoProvider.d
                                ?: throw IllegalStateException("context == null")
                            // The application context is used so the instance kept in x.m holds no
                            // shorter-lived context.
                            val applicationContext = providerContext.applicationContext
                            val downloader = com.syremex.keyboard.sdk.ga.j(applicationContext)
                            val cache = com.syremex.keyboard.sdk.oj.i(applicationContext)
                            val service = a0()
                            val transformer = w.S
                            val stats = f0(cache)
                            val dispatcher = h(applicationContext, service, x.l, downloader, cache, stats)
                            x.m = x(applicationContext, dispatcher, cache, transformer, stats)
                        }
                    }
                }
                val loader = x.m
                val imageUrl = ad.imageUrl
                // A null URL is accepted, but a blank one throws and fails the whole bind.
                val creator = if (imageUrl == null) {
                    d0(loader, null)
                } else {
                    // trim { it <= ' ' } strips spaces and control characters, so " \t" counts as
                    // empty.
                    if (imageUrl.trim { it <= ' ' }.isEmpty()) {
                        throw IllegalArgumentException("Path must not be empty.")
                    }
                    d0(loader, Uri.parse(imageUrl))
                }
                val target = viewHolder.brandLogo
                // Taken before the checks and stored on the request as its start time.
                val startTime = System.nanoTime()
                // The logo view and the shared key builder below must only be touched from the
                // main thread.
                if (Looper.getMainLooper().thread != Thread.currentThread()) {
                    throw IllegalStateException("Method call should happen from the main thread.")
                }
                if (target == null) {
                    throw IllegalArgumentException("Target must not be null.")
                }
                run loadImage@{
                    val data = creator.b
                    if (data.a == null && data.b == 0) {
                        // Nothing to load: cancel any pending request and clear the image.
                        creator.a.a(target)
                        target.setImageDrawable(null)
                        if (target.drawable is Animatable) {
                            (target.drawable as Animatable).start()
                        }
                    } else {
                        // A shared counter gives every request a distinct, increasing id.
                        val requestId = d0.c.getAndIncrement()
                        val builder = creator.b
                        // Requests with no priority set default to NORMAL.
                        if (builder.d == null) {
                            builder.d = v.NORMAL
                        }
                        val uri = builder.a
                        val resourceId = builder.b
                        val request = c0(uri, resourceId, 0, 0, builder.c, builder.d)
                        request.a = requestId
                        request.b = startTime
                        if (creator.a.k) {
                            h0.d("Main", "created", request.d(), request.toString())
                        }
                        creator.a.a as com.syremex.keyboard.sdk.bf.j

                        // Builds the memory cache key for the request.
                        val keyBuilder = h0.a
                        if (uri != null) {
                            val path = uri.toString()
                            // Reserves room for the path plus the resize suffix in one step.
                            keyBuilder.ensureCapacity(path.length + 50)
                            keyBuilder.append(path)
                        } else {
                            keyBuilder.ensureCapacity(50)
                            keyBuilder.append(resourceId)
                        }
                        keyBuilder.append('\n')
                        if (request.a()) {
                            keyBuilder.append("resize:")
                            keyBuilder.append(0)
                            keyBuilder.append('x')
                            keyBuilder.append(0)
                            keyBuilder.append('\n')
                        }
                        val key = keyBuilder.toString()
                        // The builder is shared, so it is cleared after use; otherwise the next
                        // key would start with this one.
                        keyBuilder.setLength(0)

                        // The memory cache is read only when the memory policy allows it.
                        if (p.shouldReadFromMemoryCache(0)) {
                            val cacheOwner = creator.a
                            @Suppress("UNCHECKED_CAST")
                            val cached: l? = (cacheOwner.e_2.e as LruCache<String, l>).get(key)
                            val bitmap: Bitmap? = cached?.a
                            val loaderStats = cacheOwner.f
                            // A hit is counted with message 0 and a miss with 1.
                            if (bitmap != null) {
                                loaderStats.b.sendEmptyMessage(0)
                            } else {
                                loaderStats.b.sendEmptyMessage(1)
                            }
                            // As in the empty branch, a pending request for this view is cancelled
                            // first so it cannot overwrite the cached bitmap.
                            if (bitmap != null) {
                                creator.a.a(target)
                                val owner = creator.a
                                val loadedFrom = u.MEMORY
                                y.a(target, owner.c, bitmap, loadedFrom, false, owner.j)
                                if (creator.a.k) {
                                    h0.d("Main", "completed", request.d(), "from $loadedFrom")
                                }
                                // Leaves only the run block, so the click listener below is still
                                // set.
                                return@loadImage
                            }
                        }
                        // On a miss the logo is cleared, so a recycled row does not show the
                        // previous ad while loading.
                        target.setImageDrawable(null)
                        if (target.drawable is Animatable) {
                            (target.drawable as Animatable).start()
                        }
                        val action = com.syremex.keyboard.sdk.kl.j(creator.a, target, request, key)
                        creator.a.c(action)
                    }
                }
                // The click listener is set on every bind, including after a cache hit.
                viewHolder.itemLayout.setOnClickListener(ActionClickListener(this, 9, ad))
            }

            else -> {
                // Every app row shows the same microphone drawable, whatever app it holds.
                val viewHolder = holder as ItemViewHolder
                val app = items[position] as KeyboardApp

                val context = viewHolder.itemView.context
                viewHolder.itemViewBinding.ivApp.setImageDrawable(
                    o.s0(
                        context,
                        R.drawable.ic_magic_button_microphone
                    )
                )
                viewHolder.itemView.setOnClickListener(ActionClickListener(viewHolder, 10, app))
            }
        }
    }

    /**
     * The row kind comes from the adapter's own viewType; the viewType parameter is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (this.viewType) {
            0 -> AdViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_ads_tile, parent, false)
            )

            else -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_app, parent, false)
                // A layout without ivApp fails here with an exception naming the missing resource.
                val ivApp = com.syremex.keyboard.sdk.y6.b0.w(itemView, R.id.ivApp) as AppCompatImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${itemView.resources.getResourceName(R.id.ivApp)}"
                    )
                val viewBinding = AppItemBinding(itemView as ConstraintLayout, ivApp)
                // Overwritten on each creation, so item2 holds only the latest binding.
                item2 = viewBinding
                ItemViewHolder(viewBinding).also { holder ->
                    @Suppress("UNCHECKED_CAST")
                    holder.bindAction = item1 as (Any?, Any?) -> Unit
                }
            }
        }
}
