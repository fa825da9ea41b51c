/*
 * Hosts the keyboard UI as a FrameLayout. After inflation it resolves every required child into
 * one KeyboardBinding, which applyInsets and location then read, so neither may be used before
 * onFinishInflate has run. Measurement keeps the default size in full screen mode and otherwise
 * stretches to the whole height offered under an AT_MOST spec. Changing fullScreenMode schedules a
 * new layout. Two inset sources are summed into padding on the keyboard frame and the emoji panel.
 */
package co.quavinia.syremex.core.keyboard

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.syremex.keyboard.sdk.binding.KeyboardBinding
import com.syremex.keyboard.sdk.bridge.ViewAnimator
import androidx.viewbinding.ViewBindings

class InputView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    init {
        // Makes accessibility services treat this container as an important node instead of
        // skipping it.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * Assigned only in onFinishInflate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: KeyboardBinding
    var fullScreenMode = false
        set(value) {
            // Setting the value it already holds does nothing, so repeated assignments cause no
            // extra layout passes.
            if (value != field) {
                field = value
                requestLayout()
            }
        }
    val animator = ViewAnimator()

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = KeyboardBinding(
            backgroundImage = requireChildView(R.id.backgroundImage),
            backgroundImageTint = requireChildView(R.id.backgroundImageTint),
            backgroundImageWatermark = requireChildView(R.id.backgroundImageWatermark),
            content = requireChildView(R.id.content),
            emojiPanel = requireChildView(R.id.emojiPanel),
            frameView = requireChildView(R.id.frameView),
            fullView = requireChildView(R.id.fullView),
            imageContainer = requireChildView(R.id.imageContainer),
            keyboardFrame = requireChildView(R.id.keyboardFrame),
            keyboardOverlay = requireChildView(R.id.keyboardOverlay),
            keyboardPanel = requireChildView(R.id.keyboardPanel),
            navigationShadow = requireChildView(R.id.navigationShadow),
            speechPanel = requireChildView(R.id.speechPanel),
            suggestionsPanel = requireChildView(R.id.suggestionsPanel),
            topBarGuide = requireChildView(R.id.topBarGuide),
            topBarOverPanel = requireChildView(R.id.topBarOverPanel),
            topBarOverlay = requireChildView(R.id.topBarOverlay),
            topBarPanel = requireChildView(R.id.topBarPanel),
            trackPadPanel = requireChildView(R.id.trackPadPanel),
            keyboardContainer = requireChildView(R.id.keyboardContainer),
            fullSizeFrame = requireChildView(R.id.fullSizeFrame),
            // the frame that hideBinding clears is the one PanelHelper.showFullView fills
            extraFrame = requireChildView(R.id.fullView),
        )
    }

    // Finds a required child of the inflated layout and fails with its resource name when it is absent
    private fun <T : View> requireChildView(id: Int): T {
        // A null result means no child carries the id. Because T is erased, the unchecked cast
        // cannot fail here; a child of the wrong type fails at the call site instead.
        val view: View? = ViewBindings.findChildViewById(this, id)
        @Suppress("UNCHECKED_CAST")
        return view as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With an AT_MOST height of 900 and a measured height of 600 from super, the view reports
        // 900. EXACTLY or UNSPECIFIED specs return early and keep what super measured.
        val (width, height) = if (fullScreenMode) {
            measuredWidth to measuredHeight
        } else {
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.AT_MOST) {
                return
            } else {
                measuredWidth to MeasureSpec.getSize(heightMeasureSpec)
            }
        }
        setMeasuredDimension(width, height)
    }

    fun applyInsets(insets: KeyboardInsets?, systemInsets: KeyboardInsets?) {
        // A null source counts as zero on every edge. For example, a left inset of 10 plus a
        // system left inset of 24 gives a left padding of 34.
        val leftInsets = (insets?.left ?: 0) + (systemInsets?.left ?: 0)
        val rightInsets = (insets?.right ?: 0) + (systemInsets?.right ?: 0)
        val topInsets = (insets?.top ?: 0) + (systemInsets?.top ?: 0)
        val bottomInsets = (insets?.bottom ?: 0) + (systemInsets?.bottom ?: 0)
        // setPadding replaces any earlier padding rather than adding to it, so each call must pass
        // the full totals.
        binding.keyboardFrame.setPadding(leftInsets, topInsets, rightInsets, bottomInsets)
        binding.emojiPanel.setPadding(leftInsets, topInsets, rightInsets, bottomInsets)
    }

    /**
     * Uses a new array and queries the content view's window position on each read, so the value
     * follows the view's position in the window.
     */
    val location: Point
        get() = IntArray(2).apply { binding.content.getLocationInWindow(this) }
            .let { loc -> Point(loc[0], loc[1]) }

    val topLocation: Int
        get() = location.y
}
