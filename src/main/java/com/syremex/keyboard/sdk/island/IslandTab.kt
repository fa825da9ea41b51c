/*
 * A single island tab: an icon and a label inside a RelativeLayout whose width animates between a
 * collapsed size (icon plus padding) and its measured natural width. setTab must run first,
 * because it fixes the mode, icon and label color that later calls rely on. updateTab(true)
 * expands the tab, and updateTab(false) collapses it through resizeTab. In both directions the
 * icon tint animates between white and the label color, and the AskAi icon turns half a turn. Both
 * width animations hold a hardware layer on the container while they run and call onEnd when they
 * finish.
 */
package com.syremex.keyboard.sdk.island

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.View.MeasureSpec
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.syremex.keyboard.sdk.ai.AssistMode
import com.syremex.keyboard.sdk.base.BaseView
import kotlin.math.roundToInt

class IslandTab(
    context: Context,
) : BaseView(context, null, 0) {

    override val layoutResourceId: Int = R.layout.island_tab

    /**
     * Null until setTab runs; compared with AskAi to decide whether the icon rotates.
     */
    private var tab: AssistMode? = null

    lateinit var tabImage: AppCompatImageView
    private lateinit var tabText: AppCompatTextView
    private lateinit var tabLinear: RelativeLayout
    /**
     * Keeps growing by 180 per call and never wraps, so successive rotations alternate the icon
     * between its two orientations.
     */
    var iconRotation = 0f
    /**
     * Read from the label's text color, which setLabel sets per mode, so the tint follows the
     * tab's mode color.
     */
    private val tabColor: ColorStateList
        get() = tabText.textColors

    init {
        initialize()
    }

    override fun initViews() {
        tabImage = requireViewById<AppCompatImageView>(R.id.tabImage)
        tabText = requireViewById<AppCompatTextView>(R.id.tabText)
        tabLinear = requireViewById<RelativeLayout>(R.id.tabLinear)
        // start collapsed, without animation
        resizeTab(updateTab = false)
    }

    /**
     * Collapses the tab to its icon width plus 16dp; updateTab chooses an animated or an instant
     * change.
     */
    fun resizeTab(
        onEnd: (() -> Unit)? = null,
        updateTab: Boolean,
    ) {
        val currentWidth = tabLinear.width
        // For example, a 24px icon at density 2 gives 24 + 32 = 56px.
        val finalWidth = tabImage.layoutParams.width +
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).roundToInt()
        if (updateTab) {
            // animation for resizing tab widths
            val widthAnimator = ValueAnimator.ofInt(currentWidth, finalWidth)
            widthAnimator.addUpdateListener { animation ->
                val animatedWidth = animation.animatedValue as Int
                val layoutParams = tabLinear.layoutParams
                layoutParams.width = animatedWidth
                tabLinear.layoutParams = layoutParams
            }
            // The hardware layer is released in onAnimationEnd, so it lasts only as long as the
            // width animation.
            tabLinear.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // change tab colors
            animateTabColor(updateTab = false)
            // rotate the icon of the AskAi tab
            if (tab == AssistMode.AskAi) rotateIcon()
            widthAnimator.duration = 200
            widthAnimator.interpolator = AccelerateDecelerateInterpolator()
            widthAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // move text to the start making it compact with icon
                    tabText.animate()
                        .translationX(10f)
                        .setDuration(190)
                        .setInterpolator(AccelerateDecelerateInterpolator()).start()
                }

                override fun onAnimationEnd(animation: Animator) {
                    tabLinear.setLayerType(View.LAYER_TYPE_NONE, null)
                    onEnd?.invoke()
                }
            })
            widthAnimator.start()
        } else {
            // This changes the width in place without reassigning layoutParams, so it takes effect
            // on the next layout pass; initViews calls it before the first layout.
            tabLinear.layoutParams.width = finalWidth
            // set collapsed tab
            tabText.translationX = 10f
            animateTabColor(updateTab = false)
        }
    }

    /**
     * The view's property animator starts on its own on the next frame, so no start() call is
     * needed.
     */
    fun rotateIcon() {
        iconRotation += 180f
        tabImage.animate()
            .rotation(iconRotation)
            .setDuration(200)
            .setInterpolator(OvershootInterpolator(2f))
    }

    /**
     * Expands the tab when animateSize is true; otherwise it forwards everything to resizeTab,
     * where updateTab then chooses an animated or an instant collapse.
     */
    fun updateTab(
        animateSize: Boolean,
        updateTab: Boolean = true,
        onEnd: (() -> Unit)? = null,
    ) {
        if (animateSize) {
            val startWidth = tabLinear.width
            // UNSPECIFIED specs let the container report its full natural width, with the label
            // shown, as the target of the expansion.
            val widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            tabLinear.measure(widthSpec, heightSpec)
            val endWidth = tabLinear.measuredWidth
            tabLinear.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // With updateTab false the width still grows, but the icon keeps its current tint.
            if (updateTab) animateTabColor(updateTab = true)
            // rotate the icon of the AskAi tab
            if (tab == AssistMode.AskAi) rotateIcon()
            // start animation for resizing widths
            val widthAnimator = ValueAnimator.ofInt(startWidth, endWidth)
            widthAnimator.addUpdateListener { animation ->
                val animatedWidth = animation.animatedValue as Int
                val layoutParams = tabLinear.layoutParams
                layoutParams.width = animatedWidth
                tabLinear.layoutParams = layoutParams
            }
            widthAnimator.duration = 250
            widthAnimator.interpolator = AccelerateDecelerateInterpolator()
            widthAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // move text back to its original position
                    tabText.animate()
                        .translationX(0f)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .setDuration(240)
                        .start()
                }

                override fun onAnimationEnd(animation: Animator) {
                    tabLinear.setLayerType(View.LAYER_TYPE_NONE, null)
                    onEnd?.invoke()
                }
            })
            widthAnimator.start()
        } else {
            // collapse the tab instead
            resizeTab(onEnd = onEnd, updateTab = updateTab)
        }
    }

    /**
     * updateTab true fades the icon tint from white to the label color, and false fades it back to
     * white; onEnd runs once, when the 200ms fade ends.
     */
    fun animateTabColor(
        onEnd: (() -> Unit)? = null,
        updateTab: Boolean
    ) {
        val animator = if (updateTab) {
            ValueAnimator.ofArgb(Color.parseColor("#FFFFFF"), tabColor.defaultColor)
        } else {
            ValueAnimator.ofArgb(tabColor.defaultColor, Color.parseColor("#FFFFFF"))
        }
        animator.apply {
            duration = 200
            addUpdateListener { animation ->
                tabImage.imageTintList = ColorStateList.valueOf(animation.animatedValue as Int)
            }
            start()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd?.invoke()
            }
        })
    }

    companion object {
        const val DEFAULT_ID = 0
    }

    private fun setImage(resourceId: Int) {
        tabImage.setImageResource(resourceId)
    }

    /**
     * Sets the label's color, which tabColor later reads for the icon tint, and its text.
     */
    private fun setLabel(action: AssistMode, text: String) {
        // Exhaustive over AssistMode, so a new action needs a color here. Reply and ReplyHelp share
        // one.
        val colorResId = when (action) {
            AssistMode.Improve -> R.color.improve
            AssistMode.AskAi -> R.color.ask_ai
            AssistMode.Reply, AssistMode.ReplyHelp -> R.color.reply
        }
        val color = context.getColor(colorResId)
        tabText.setTextColor(color)
        tabText.includeFontPadding = false
        tabText.text = text
    }

    /**
     * Reply and ReplyHelp get the same "Reply" label, icon and color, so one tab serves both
     * modes.
     */
    fun setTab(tab: AssistMode) {
        this.tab = tab
        val icon = when (tab) {
            AssistMode.Reply, AssistMode.ReplyHelp -> {
                setLabel(tab, "Reply")
                R.drawable.reply_icon
            }
            AssistMode.AskAi -> {
                setLabel(tab, "AskAI")
                R.drawable.ask_ai_icon
            }
            AssistMode.Improve -> {
                setLabel(tab, "Improve")
                R.drawable.improve_icon
            }
        }
        setImage(icon)
    }
}
