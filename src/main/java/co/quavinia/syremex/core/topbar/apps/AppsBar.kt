/*
 * Builds a top bar row with an apps button, an apps list, a predictions container and leading and
 * trailing slots, inflated under an AppCompat theme and bound into an AppsBarBinding while the
 * view is constructed. Callers set appIcon and then call updateAppIcon, which shows or hides the
 * button and resets the row so predictions are visible and the list is gone. applyTheme stores the
 * theme's letter colour for tinting and rebinds the list. A button tap reports whether the list is
 * currently hidden and leaves the toggling to onAppsButtonClicked.
 */
package co.quavinia.syremex.core.topbar.apps

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import co.quavinia.syremex.core.themes.KeyboardTheme

import com.syremex.keyboard.sdk.ab.KeyboardApp
import com.syremex.keyboard.sdk.binding.AppsBarBinding
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBindings

public class AppsBar(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Drawable resource id for the apps button; null makes the next updateAppIcon call hide the
     * button's container.
     */
    public var appIcon: Int? = null

    public lateinit var binding: AppsBarBinding

    /**
     * Stays black until applyTheme supplies a theme colour.
     */
    private var iconTint = Color.BLACK

    /** The theme's colour for the apps button icon. */
    public val iconColor: Int
        get() = iconTint

    public var onAppDrawableRequired: ((id: Int) -> Int)? = null
    public var onAppsButtonClicked: (selected: Boolean) -> Unit = {}
    public var onAppButtonClicked: (app: KeyboardApp, position: Int) -> Unit =
        { _: KeyboardApp, _: Int -> }

    public var leadingTopBarView: View? = null
        set(value) {
            // The view is detached from any previous parent before it is added, because a view can
            // have only one parent; the container is then made visible.
            field = value
            (field?.parent as ViewGroup?)?.removeView(field)
            binding.leadingTopBarContainer.addView(field)
            binding.leadingTopBarContainer.visibility = View.VISIBLE
        }

    public var trailingTopBarView: View? = null
        set(value) {
            // Uses the same detach-then-add order as the leading slot.
            field = value
            (field?.parent as ViewGroup?)?.removeView(field)
            binding.trailingTopBarContainer.addView(field)
            binding.trailingTopBarContainer.visibility = View.VISIBLE
        }

    init {
        // The wrapper gives the inflated layout AppCompat theme attributes whatever the host
        // context's theme is.
        val wrappedContext = ContextThemeWrapper(context, R.style.Theme_AppCompat)
        LayoutInflater.from(wrappedContext).inflate(R.layout.layout_apps_bar, this)

        // Reports the first view of the layout that could not be found
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val appsButton = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.appsButton)
            ?: throw missingView(R.id.appsButton)
        val appsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(this, R.id.appsRecyclerView)
            ?: throw missingView(R.id.appsRecyclerView)
        val buttonContainer = ViewBindings.findChildViewById<FrameLayout>(this, R.id.buttonContainer)
            ?: throw missingView(R.id.buttonContainer)
        val leadingTopBarContainer = ViewBindings.findChildViewById<FrameLayout>(this, R.id.leadingTopBarContainer)
            ?: throw missingView(R.id.leadingTopBarContainer)
        val predictionsContainer = ViewBindings.findChildViewById<FrameLayout>(this, R.id.predictions_container)
            ?: throw missingView(R.id.predictions_container)
        val trailingTopBarContainer = ViewBindings.findChildViewById<FrameLayout>(this, R.id.trailingTopBarContainer)
            ?: throw missingView(R.id.trailingTopBarContainer)

        binding = AppsBarBinding(
            appsButton,
            appsRecyclerView,
            buttonContainer,
            leadingTopBarContainer,
            predictionsContainer,
            trailingTopBarContainer
        )

        binding.appsButton.setOnClickListener {
            // Passes true while the list is hidden, so a tap reads as a request to open it, and
            // false while it is showing.
            onAppsButtonClicked(binding.appsRecyclerView.visibility != View.VISIBLE)
        }
    }

    public fun updateAppIcon() {

        val icon = appIcon
        if (icon != null) {
            binding.buttonContainer.visibility = View.VISIBLE
            val button = binding.appsButton
            // The stored id is resolved as a drawable resource in this view's context.
            button.setImageDrawable(AppCompatResources.getDrawable(context, icon))

            // This branch runs only when appIcon is set, so tintIcon is true here and the stored
            // theme colour is applied as a filter.
            val tint = if (tintIcon) iconTint
            else null
            if (tint != null) button.setColorFilter(iconTint)
            else button.clearColorFilter()

        } else binding.buttonContainer.visibility = View.GONE

        // Whatever the icon state, the row goes back to showing predictions with the apps list
        // hidden.
        binding.predictionsContainer.visibility = View.VISIBLE
        binding.appsRecyclerView.visibility = View.GONE
    }

    /**
     * True only when an app icon is set.
     */
    private val tintIcon: Boolean
        get() = appIcon != null

    public fun applyTheme(theme: KeyboardTheme) {
        // The colour is stored first so that both the filter below and later updateAppIcon calls
        // use it.
        iconTint = theme.keyLetters
        // The theme colour goes on the button when an app icon is set or while the apps list is
        // open. All list items are then rebound.
        if (tintIcon || binding.appsRecyclerView.visibility == View.VISIBLE
        ) binding.appsButton.setColorFilter(iconTint)
        // The call is skipped when the list has no adapter.
        binding.appsRecyclerView.adapter?.notifyDataSetChanged()
    }

    public val predictionLayout: FrameLayout
        get() = binding.predictionsContainer

    public companion object {
        public const val NONE: Int = 0
    }
}
