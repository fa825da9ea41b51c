/*
 * Inflates the top bar layout into this ConstraintLayout, finds its ViewPager2 and wraps it in a
 * StateHolder, then turns off clipping and builds a CallbackList around itself. If the pager is
 * absent, construction fails with a NullPointerException that names the resource.
 */
package co.quavinia.syremex.core.topbar

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import co.quavinia.syremex.core.topbar.extensions.TopBarController

import com.syremex.keyboard.sdk.binding.StateHolder
import com.syremex.keyboard.sdk.callbacks3.CallbackList
import com.syremex.keyboard.sdk.topbar.ExtensionBarAdapter
import androidx.viewbinding.ViewBindings

public class TopBarPanel(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {
    public val binding: StateHolder
    public var extension: TopBarController? = null
    public val helper: CallbackList
    public var adapter: ExtensionBarAdapter? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_topbar, this)

        // The lookup has to come after inflation, because the pager exists only once the layout
        // has been added as children of this view.
        val pager = ViewBindings.findChildViewById<ViewPager2>(this, R.id.topBarViewPager)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.topBarViewPager)
            )
        binding = StateHolder(pager)

        // With both clipping flags off, children may draw past this view's bounds and padding.
        clipChildren = false
        clipToPadding = false
        helper = CallbackList(this)
    }

}
