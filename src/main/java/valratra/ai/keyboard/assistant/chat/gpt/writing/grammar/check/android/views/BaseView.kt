package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/**
 * A compound view: inflates its layout into itself, then lets the subclass look up its views.
 */
abstract class BaseView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    abstract fun getLayoutResourceId(): Int

    abstract fun bindViews()

    fun inflateView() {
        LayoutInflater.from(context).inflate(getLayoutResourceId(), this, true)
        bindViews()
    }
}
