/*
 * Composes a single KeyboardSettingItem for AutoCorrection with its switch on. It reads the
 * Compose semantics tree to check the feature's title and subtitle texts and the switch's On
 * state. It then invokes the switch's click action to check that the callback receives the flipped
 * value once. The helpers search the tree depth-first, parents before children.
 */
package com.syderix.valratra.feature.keyboardSetting

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.syremex.keyboard.sdk.dots.FeatureSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeyboardSettingItemTest {

    /** A keyboard setting row shows its feature's title and subtitle; its switch reports the toggle. */
    @Test
    fun rowShowsTheFeatureAndItsSwitchReportsTheToggle() {
        val toggles = mutableListOf<Boolean>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Each value the callback receives is appended to toggles.
        activity.setContent { KeyboardSettingItem(FeatureSetting.AutoCorrection, true, { on: Boolean -> toggles += on }, currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        val root = findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        val texts = mutableListOf<String>().also { collectTexts(root, it) }
        assertTrue(texts.toString(), activity.getString(FeatureSetting.AutoCorrection.title) in texts)
        assertTrue(texts.toString(), activity.getString(FeatureSetting.AutoCorrection.subtitle) in texts)
        // The first node, in pre-order, that carries a ToggleableState is taken as the switch.
        val switch = find(root) { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }!!
        // On, because the row was composed with the switch enabled.
        assertEquals(ToggleableState.On, switch.config[SemanticsProperties.ToggleableState])
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // One click on an on switch must report exactly one value, false.
        assertEquals(listOf(false), toggles)
    }

    /**
     * Pre-order search: the node itself, then each child's subtree in order.
     */
    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

    /**
     * Returns the first RootForTest found depth-first, or null if the tree has none.
     */
    private fun findRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Appends the node's texts, then its children's, in pre-order.
     */
    private fun collectTexts(node: SemanticsNode, into: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { into += it.text }
        node.children.forEach { collectTexts(it, into) }
    }
}
