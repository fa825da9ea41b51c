/*
 * Hosts three IslandTab views (Improve, AskAi, Reply) in a row and tracks which AssistMode is
 * selected. selectTab collapses the tab that was selected, stores the new mode, then expands the
 * matching tab and, once its animation ends, hands the mode to the caller's callback. Reply and
 * ReplyHelp both map to the single reply tab, and a null mode collapses every tab at once. The
 * view starts hidden and the tabs are built in code rather than taken from the layout.
 */
package com.syremex.keyboard.sdk.island

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import android.content.Context
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.syremex.keyboard.sdk.ai.AssistMode
import com.syremex.keyboard.sdk.base.BaseView

class DynamicIsland(
    context: Context,
) : BaseView(context, null, 0) {

    override val layoutResourceId: Int
        get() = R.layout.island

    lateinit var improve: IslandTab
    lateinit var askAi: IslandTab
    lateinit var reply: IslandTab
    private lateinit var tabs: LinearLayout
    lateinit var islandLayout: ConstraintLayout
    /**
     * Only selectTab changes this, so it always names the tab that is expanded or expanding.
     */
    var currentTab: AssistMode? = null
        private set

    init {
        initialize()
    }

    /**
     * The end callback reads currentTab when the animation finishes, not when it starts: if
     * selectTab(null) runs meanwhile, onEnd is skipped, and a newer selection is passed instead.
     */
    private fun setIslandItemEnable(onEnd: ((AssistMode) -> Unit)?) {
        when (currentTab) {
            AssistMode.Improve -> improve.updateTab(true, onEnd = { currentTab?.let { onEnd?.invoke(it) } })
            AssistMode.AskAi -> askAi.updateTab(true, onEnd = { currentTab?.let { onEnd?.invoke(it) } })
            AssistMode.ReplyHelp,
            AssistMode.Reply,
            -> reply.updateTab(true, onEnd = { currentTab?.let { onEnd?.invoke(it) } })

            null -> resetTabs()
        }
    }

    override fun initViews() {
        visibility = GONE
        improve = IslandTab(context)
        improve.setTab(AssistMode.Improve)
        askAi = IslandTab(context)
        askAi.setTab(AssistMode.AskAi)
        reply = IslandTab(context)
        reply.setTab(AssistMode.Reply)
        tabs = requireViewById<LinearLayout>(R.id.tabs)
        islandLayout = requireViewById<ConstraintLayout>(R.id.parent)
        // Any children inflated into the container are dropped so the row holds exactly these
        // three tabs, in this order.
        tabs.removeAllViews()
        tabs.addView(improve)
        tabs.addView(askAi)
        tabs.addView(reply)
    }

    /**
     * A selected tab collapses with animation through IslandTab.resizeTab; with nothing selected,
     * all three collapse instantly, with no width or color animation.
     */
    fun resetTabs() {
        when (currentTab) {
            AssistMode.Improve -> improve.updateTab(false)
            AssistMode.AskAi -> askAi.updateTab(false)
            AssistMode.ReplyHelp,
            AssistMode.Reply,
            -> reply.updateTab(false)
            null -> {
                improve.updateTab(animateSize = false, updateTab = false)
                askAi.updateTab(animateSize = false, updateTab = false)
                reply.updateTab(animateSize = false, updateTab = false)
            }
        }
    }

    fun selectTab(action: AssistMode?, onEnd: ((AssistMode) -> Unit)? = null) {
        // Must run before currentTab is overwritten, because resetTabs uses it to pick the tab to
        // collapse.
        resetTabs()
        currentTab = action
        setIslandItemEnable(onEnd)
    }

    /**
     * Each of the three tabs invokes onEnd on its own, so the callback runs three times.
     */
    fun setAllIslandImageEnable(onEnd: (() -> Unit)?) {
        improve.animateTabColor(onEnd, true)
        askAi.animateTabColor(onEnd, true)
        reply.animateTabColor(onEnd, true)
    }
}
