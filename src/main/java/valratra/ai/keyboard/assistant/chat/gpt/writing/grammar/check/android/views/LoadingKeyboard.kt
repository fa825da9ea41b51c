/*
 * Shows a loading screen from the loading layout. Building the view binds a title and two images,
 * then starts one animation on each image right away, and setTitle changes the title text later.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.views

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.content.Context
import android.util.AttributeSet
import com.syremex.keyboard.sdk.base.BaseView
import android.view.animation.AnimationUtils

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView



class LoadingKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : BaseView(context, attrs, 0) {

    private val layoutId = R.layout.loading

    // UI
    private lateinit var title: AppCompatTextView
    private lateinit var bigLoading: AppCompatImageView
    private lateinit var smallLoading: AppCompatImageView

    init {
        initialize()
        // These reads rely on initialize() having already assigned bigLoading and smallLoading
        // through initViews; otherwise reading them throws UninitializedPropertyAccessException.
        val scaleDownAnim = AnimationUtils.loadAnimation(bigLoading.context, R.anim.loading_scale_down)
        val scaleUpAnim = AnimationUtils.loadAnimation(smallLoading.context, R.anim.loading_scale_up)

        bigLoading.startAnimation(scaleDownAnim)
        smallLoading.startAnimation(scaleUpAnim)
    }

    override fun initViews() {
        title = requireViewById<AppCompatTextView>(R.id.loadingTitle)
        bigLoading = requireViewById<AppCompatImageView>(R.id.big_loading)
        smallLoading = requireViewById<AppCompatImageView>(R.id.small_loading)
    }

    override val layoutResourceId: Int
        get() = layoutId

    /**
     * Works only after construction has bound title; because the field is private, this is the
     * only way for callers to change its text.
     */
    fun setTitle(text: String) {
        title.text = text
    }
}
