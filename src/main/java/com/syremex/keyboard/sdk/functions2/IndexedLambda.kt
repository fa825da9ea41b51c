package com.syremex.keyboard.sdk.functions2

import android.view.View
import com.syremex.keyboard.sdk.askai.ui.AskAiEffect
import com.syremex.keyboard.sdk.askai.ui.UiState
import com.syremex.keyboard.sdk.constraintlayout.ConstrainScope
import com.syremex.keyboard.sdk.constraintlayout.DimensionDescription
import com.syremex.keyboard.sdk.composables.UiEvent
import androidx.savedstate.SavedStateRegistryOwner
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import com.syremex.keyboard.sdk.setup2.SetupEvent
import com.syremex.keyboard.sdk.tutorials.TutorialsUiState as EmptyState
import com.syremex.keyboard.sdk.tutorials.OnboardingContent
import com.syremex.keyboard.sdk.tutorials.OnboardingEffect
import com.syremex.keyboard.sdk.tutorials.Success as SuccessState
import androidx.compose.ui.unit.Dp
import com.syremex.keyboard.sdk.writereply.WindowState
import com.syremex.keyboard.sdk.writereply.WindowStateIdle
import androidx.compose.runtime.State as StateHolder
import androidx.navigation.AnimBuilder
import androidx.navigation.NavGraph
import androidx.navigation.PopUpToBuilder
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * A [Function1] whose behaviour is selected by its [index].
 *
 * Each instance dispatches to the corresponding logic branch via [invoke]. The shared
 * instances are the companion constants below.
 */
class IndexedLambda(val index: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Each constant's number selects its branch in invoke, so renumbering one silently changes
     * what it does.
     */
    companion object {
        val parentOfDestination = IndexedLambda(0)
        val resetAnimation = IndexedLambda(1)
        val setPopUpToInclusive = IndexedLambda(2)
        val getParentDestination = IndexedLambda(3)
        val parentLookup = IndexedLambda(4)
        val setSingleTopOptions = IndexedLambda(5)
        val getStateValue = IndexedLambda(6)
        val getViewParent = IndexedLambda(7)
        val getSavedStateOwner = IndexedLambda(8)
        val formatHexByte = IndexedLambda(9)
        val getParentFile = IndexedLambda(10)
        val identity = IndexedLambda(11)
        val resetLoadState = IndexedLambda(12)
        val setLoadStateError = IndexedLambda(13)
        val setLoadStateRetry = IndexedLambda(14)
        val noOpSelection = IndexedLambda(15)
        val spreadConstraints = IndexedLambda(16)
        val noOpSelectionListener = IndexedLambda(17)
        val noOpEventA = IndexedLambda(18)
        val enableSemantics = IndexedLambda(19)
        val noOpEventB = IndexedLambda(20)
        val noOpEventC = IndexedLambda(21)
        val noOpInput = IndexedLambda(22)
        val constrainStart = IndexedLambda(23)
        val constrainEnd = IndexedLambda(24)
        val setIdleState = IndexedLambda(25)
        val setLoadingState = IndexedLambda(26)
        val setFailedState = IndexedLambda(27)
        val clearState = IndexedLambda(28)
        val resetWindowState = IndexedLambda(29)
    }

    /**
     * Every branch casts p1 to its expected type first, so passing the wrong type throws
     * ClassCastException, even in the branches that otherwise do nothing.
     */
    override fun invoke(p1: Any?): Any? = when (index) {
        // 0: the parent graph if the destination is its start destination, else null
        0 -> {
            val currentDest = p1 as NavDestination
            val parent = currentDest.parent
            // Returns null both for a root destination and for one that is not its parent's start
            // destination, so a walk up the chain stops at the first such step.
            if (parent != null && parent.startDestinationId == currentDest.id) parent else null
        }
        // 1: reset the transition animations to 0
        1 -> {
            val anim = p1 as AnimBuilder
            anim.enter = 0
            anim.exit = 0
            Unit
        }
        // 2: set the popUpTo flag
        2 -> {
            (p1 as PopUpToBuilder).inclusive = true
            Unit
        }
        // 3: return the parent destination
        3 -> {
            val dest = p1 as NavDestination
            dest.parent
        }
        // 4: start destination of a nav graph, or null for any other destination
        4 -> {
            val dest = p1 as NavDestination
            // Destinations that are not graphs have no start destination and always give null.
            if (dest is NavGraph) dest.findNode(dest.startDestinationId, true) else null
        }
        // 5: set the nav options flag
        5 -> {
            (p1 as NavOptionsBuilder).launchSingleTop = true
            Unit
        }
        // 6: return the held value
        6 -> (p1 as StateHolder<*>).value
        // 7: return the parent view, if it is a view
        7 -> (p1 as View).parent as? View
        // 8: return the view's saved state registry owner
        8 -> (p1 as View).getTag(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
        // 9: format byte as hex
        9 -> "%02x".format((p1 as Number).toByte())
        // 10: return file parent
        10 -> (p1 as File).parentFile
        // 11: identity function (pass-through)
        11 -> p1 as File
        // 12: clear the isStable flag
        12 -> {
            val state = p1 as UiState
            // copy returns a new state; callers must use the return value.
            state.copy(isStable = false)
        }
        // 13: set isReceiving to -1 and isStable
        13 -> {
            val state = p1 as UiState
            // Produces the same result as index 14.
            state.copy(isReceiving = -1, isStable = true)
        }
        // 14: set isReceiving to -1 and isStable
        14 -> {
            val state = p1 as UiState
            state.copy(isReceiving = -1, isStable = true)
        }
        // 15: no-op handler
        15 -> {
            p1 as AskAiEffect
            Unit
        }
        // 16: link top, start and end to the parent and fill the width between the constraints
        16 -> {
            val scope = p1 as ConstrainScope
            val parent = scope.parent
            scope.top.linkTo(parent.top)
            scope.start.linkTo(parent.start)
            scope.end.linkTo(parent.end)
            // A "spread" width fills the space between the start and end links, so it relies on
            // both being set just above.
            scope.width = DimensionDescription("spread")
            Unit
        }
        // 17: no-op listener
        17 -> {
            p1 as AskAiEffect
            Unit
        }
        // 18: no-op
        18 -> {
            p1 as UiEvent
            Unit
        }
        // 19: set a boolean semantics property to true
        19 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            receiver.isTraversalGroup = true
            Unit
        }
        // 20: no-op
        20 -> {
            p1 as UiEvent
            Unit
        }
        // 21: no-op
        21 -> {
            p1 as UiEvent
            Unit
        }
        // 22: no-op input handler
        22 -> {
            p1 as SetupEvent
            Unit
        }
        // 23: link all four sides to the parent
        23 -> {
            val scope = p1 as ConstrainScope
            val parent = scope.parent
            scope.top.linkTo(parent.top)
            scope.bottom.linkTo(parent.bottom)
            scope.start.linkTo(parent.start)
            scope.end.linkTo(parent.end)
            Unit
        }
        // 24: link bottom, start and end to the parent with margins
        24 -> {
            val scope = p1 as ConstrainScope
            val parent = scope.parent
            // 48 dp above the parent's bottom and 64 dp inset on each side.
            scope.bottom.linkTo(parent.bottom, Dp(48f))
            val margin = Dp(64f)
            scope.start.linkTo(parent.start, margin)
            scope.end.linkTo(parent.end, margin)
            Unit
        }
        // 25: clear the loading flag
        25 -> {
            val state = p1 as SuccessState
            state.copy(buttonLoading = false)
        }
        // 26: set the loading flag
        26 -> {
            val state = p1 as SuccessState
            state.copy(buttonLoading = true)
        }
        // 27: set the content and clear the loading flag
        27 -> {
            val state = p1 as SuccessState
            // Always sets the tutorial pages, whatever content the state held.
            state.copy(content = OnboardingContent.tutorialPages, buttonLoading = false)
        }
        // 28: replace the state with the empty state
        28 -> {
            p1 as OnboardingEffect
            EmptyState
        }
        // any other index: reset window state
        else -> {
            p1 as WindowState
            WindowStateIdle
        }
    }
}
