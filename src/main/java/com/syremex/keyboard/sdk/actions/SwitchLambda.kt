/*
 * Runs one of several unrelated actions as a single no-argument callable, chosen by kind, with
 * owner, payload and extra cast to whatever that branch needs. invoke handles kinds 0 and 3 to 7
 * through invokeAction and returns Unit. Kind 1 builds a list item provider, kind 2 computes a
 * rect to bring into view, and kind 8 sends a typed character together with its press geometry.
 * All other kinds go to invokeList, which cleans a certificate chain. Pairing a kind with
 * arguments of the wrong type fails with ClassCastException at the first cast.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.syremex.keyboard.sdk.actions

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AskAiFullViewBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import android.graphics.RectF
import android.view.View
import co.quavinia.syremex.core.api.PressPosition
import co.quavinia.syremex.core.keyboard.KeyboardEventHandler
import com.syremex.keyboard.sdk.logging.Logger
import com.syremex.keyboard.sdk.callbacks.PlacementCallbacks
import com.syremex.keyboard.sdk.common.Action
import com.syremex.keyboard.sdk.common.PoolingListener
import com.syremex.keyboard.sdk.constraints.ConstraintScope
import com.syremex.keyboard.sdk.constraints.SemanticsChild
import com.syremex.keyboard.sdk.constraints.SemanticsListener
import com.syremex.keyboard.sdk.constraints.SemanticsOwner
import com.syremex.keyboard.sdk.coroutines.WorkScope
import com.syremex.keyboard.sdk.analytics3.AnalyticsEvent
import com.syremex.keyboard.sdk.geometry.OffsetValue
import com.syremex.keyboard.sdk.helpers.ActionModeWrapper
import com.syremex.keyboard.sdk.askai.ui.AskAiHistoryCountCoroutine
import com.syremex.keyboard.sdk.askai.ui.UiState
import com.syremex.keyboard.sdk.keylayout.getBottom as bottomEdge
import com.syremex.keyboard.sdk.keylayout.getLeft as leftEdge
import com.syremex.keyboard.sdk.keylayout.getRight as rightEdge
import com.syremex.keyboard.sdk.keylayout.getTop as topEdge
import com.syremex.keyboard.sdk.layout.Coordinates
import com.syremex.keyboard.sdk.layout.MeasurableChild
import com.syremex.keyboard.sdk.lazylayout.ViewportRequest
import com.syremex.keyboard.sdk.lazylist.ListContent
import com.syremex.keyboard.sdk.lazylist.ListItemProvider
import com.syremex.keyboard.sdk.m0.MeasureResult
import com.syremex.keyboard.sdk.m0.ScopeHolder
import com.syremex.keyboard.sdk.math.Points
import com.syremex.keyboard.sdk.node.MeasuredLayer
import com.syremex.keyboard.sdk.node.NodeLayoutDelegate
import com.syremex.keyboard.sdk.node.PlacementPass
import com.syremex.keyboard.sdk.node.UsageKind
import com.syremex.keyboard.sdk.tutorials.AcceptTos
import com.syremex.keyboard.sdk.tutorials.ResultSkip
import com.syremex.keyboard.sdk.tutorials.StepAdvancer
import com.syremex.keyboard.sdk.platform.ComposeHostView
import com.syremex.keyboard.sdk.relocation.RelocationNode
import com.syremex.keyboard.sdk.runtime.LazyValue
import com.syremex.keyboard.sdk.scrolling.ContentNode
import com.syremex.keyboard.sdk.support.AskAiSession
import com.syremex.keyboard.sdk.support.targetLanguage
import com.syremex.keyboard.sdk.support.LambdaBase
import com.syremex.keyboard.sdk.mq.ChainSource
import com.syremex.keyboard.sdk.mq.HostnameHolder
import com.syremex.keyboard.sdk.tls.ServerAddress
import com.syremex.keyboard.sdk.touch.KeyboardEvent
import com.syremex.keyboard.sdk.unit.IntSizes
import com.syremex.keyboard.sdk.proto.CertificateCleaner
import com.syremex.keyboard.sdk.walkthrough.WalkthroughState
import com.syremex.keyboard.sdk.window.WindowDetachListener
import java.security.cert.Certificate
import java.security.cert.X509Certificate

@Suppress("UNCHECKED_CAST")
class SwitchLambda(
    val owner: Any?,
    val payload: Any?,
    val extra: Any?,
    val kind: Int
) : LambdaBase(0), () -> Any? {
    override fun invoke(): Any?{
        return when (kind) {
            0, 3, 4, 5, 6, 7 -> {
                invokeAction()
                Unit
            }
            1 -> {
                val content = (owner as LazyValue<*>).value as ListContent
                val holder = payload as ScopeHolder
                // The value is cast to IntRange; ViewportRequest pairs that range with the list
                // content for the provider.
                val nearestRange = holder.position.nearestRange.value as IntRange
                val viewportRequest = ViewportRequest(nearestRange, content)

                ListItemProvider(holder, content, extra as MeasureResult, viewportRequest)
            }
            2 -> {
                val node = owner as RelocationNode
                // localRect may give null, and in that case the whole branch yields null.
                val target = RelocationNode.localRect(node, payload as Coordinates, extra as Function0<*>)
                if (target != null) {
                    val parent = node.parentNode as ContentNode
                    // A viewport size equal to the packed 0L means the parent has no size yet, and
                    // the check throws IllegalStateException with this message.
                    check(!IntSizes.isEqual(parent.viewportSize, 0L)) {
                        "Expected BringIntoViewRequester to not be used before parents are placed."
                    }
                    // The rect is translated by the negated offset, and translate's result is what
                    // the branch returns. For example, an offset of (10, -5) moves the rect by
                    // (-10, 5).
                    val offsetToBringRectIntoBounds = parent.computeDestination(parent.viewportSize, target)
                    target.translate(
                        Points.pack(
                            -OffsetValue.getX(offsetToBringRectIntoBounds),
                            -OffsetValue.getY(offsetToBringRectIntoBounds)
                        )
                    )
                } else {
                    null
                }
            }
            8 -> {
                val input = (owner as KeyboardEventHandler).apiManager
                val character = payload as String
                val keyEvent = (extra as KeyboardEvent)
                val pressDurationMillis = keyEvent.duration
                val press = keyEvent.press

                val pressStart = press.point
                // Start and end come from the first and the last press points, so on a slide
                // across keys the two points differ.
                val pressEnd = keyEvent.lastPress().point

                // With no key under the press, an empty RectF is used, so the centre, width and
                // height sent below are all 0.
                val buttonRect = press.key?.let { key ->
                    RectF(
                        key.leftEdge(),
                        key.topEdge(),
                        key.rightEdge(),
                        key.bottomEdge()
                    )
                } ?: RectF()

                val pressPosition = PressPosition(
                    durationMillis = pressDurationMillis,
                    pressStart = pressStart,
                    pressEnd = pressEnd,
                    area = buttonRect
                )

                // When the session has no api, nothing is sent and the branch still returns Unit.
                input.session.api?.sendCharacterWithParams(
                    character,
                    pressPosition.durationMillis.toInt(),
                    pressPosition.pressStart.x,
                    pressPosition.pressStart.y,
                    pressPosition.pressEnd.x,
                    pressPosition.pressEnd.y,
                    pressPosition.area.centerX(),
                    pressPosition.area.centerY(),
                    pressPosition.area.width(),
                    pressPosition.area.height()
                )
                Unit
            }
            else -> invokeList()
        }
    }

    /**
     * Reached only from invoke's else branch, so kind 9 and any kind outside 0 to 8.
     */
    fun invokeList():List<*>{
        return when(kind){
            9 -> {
                // With no chainCleaner the payload list is used as given. Every element is then
                // cast to X509Certificate, so any other certificate type throws
                // ClassCastException.
                val validatedChain = (owner as HostnameHolder).chainCleaner?.clean(
                    extra as String,
                    payload as List<Certificate>
                )
                (validatedChain ?: (payload as List<*>)).map { it as X509Certificate }
            }
            else -> {
                // This branch needs a chainCleaner (!! throws when it is null), and it takes the
                // hostname from the server address URL.
                val cleaner = (owner as HostnameHolder).chainCleaner!!
                val chain = (payload as ChainSource).certificates()
                cleaner.clean(
                    (extra as ServerAddress).url.host,
                    chain
                )
            }
        }
    }

    fun invokeAction(){
        when (kind) {
            0 -> {
                (owner as KeyboardService).viewModel.submitInput(
                    (payload as AskAiFullViewBinding).askAiText.text.toString(),
                    // The session's id: null until a first answer came (a checkcast, null passes).
                    (extra as AskAiSession).targetLanguage as String?
                )
            }
            3 -> {
                val pass = owner as PlacementPass
                val delegate = pass.layoutDelegate
                delegate.nextPlaceOrder = 0
                // Remember the previous place order of every child and mark it as not yet placed
                val children = delegate.node.u()
                val childCount = children.size
                // The do-while body runs at least once, so this count check keeps an empty child
                // list from being indexed.
                if (childCount > 0) {
                    val content = children.content
                    var index = 0
                    do {
                        val child = (content[index] as androidx.compose.ui.node.a).A.placementPass!!
                        child.previousPlaceOrder = child.placeOrder
                        // Int.MAX_VALUE works as a marker: a child still holding it after
                        // placeChildren was not placed in this pass.
                        child.placeOrder = Int.MAX_VALUE
                        if (child.usage == UsageKind.InLayoutBlock) {
                            child.usage = UsageKind.NotUsed
                        }
                    } while (++index < childCount)
                }
                // beforePlacement and afterPlacement enclose placeChildren, so the callbacks see
                // the state before and after the children are placed.
                pass.forEachChildDelegate(PlacementCallbacks.beforePlacement)
                val lookahead = pass.coordinator().lookahead
                if (lookahead != null) {
                    // While a lookahead exists, each child's lookahead layer takes the same
                    // placingForAlignment flag for the duration of placement, and the flag is
                    // cleared again below. Children with no layer are skipped.
                    val placingForAlignment = lookahead.placingForAlignment
                    val childList = (extra as NodeLayoutDelegate).node.m()
                    val size = childList.size
                    for (i in 0 until size) {
                        val layer = (childList[i] as androidx.compose.ui.node.a).z.inner.lookaheadLayer()
                        if (layer != null) {
                            layer.placingForAlignment = placingForAlignment
                        }
                    }
                }
                (payload as MeasuredLayer).measureResult().placeChildren()
                // lookahead is read again here instead of reusing the earlier value.
                if (pass.coordinator().lookahead != null) {
                    val childList = (extra as NodeLayoutDelegate).node.m()
                    val size = childList.size
                    for (i in 0 until size) {
                        val layer = (childList[i] as androidx.compose.ui.node.a).z.inner.lookaheadLayer()
                        if (layer != null) {
                            layer.placingForAlignment = false
                        }
                    }
                }
                // Children that were not placed during this pass are marked as not placed
                val placedChildren = pass.layoutDelegate.node.u()
                val placedCount = placedChildren.size
                if (placedCount > 0) {
                    val content = placedChildren.content
                    var index = 0
                    do {
                        val child = (content[index] as androidx.compose.ui.node.a).A.placementPass!!
                        val previousPlaceOrder = child.previousPlaceOrder
                        val placeOrder = child.placeOrder
                        // Example: a child that had order 2 and was not placed now holds
                        // MAX_VALUE, which differs from 2, so it is marked not placed. A child
                        // that held MAX_VALUE both before and after is left alone, so it is not
                        // marked a second time.
                        if (previousPlaceOrder != placeOrder && placeOrder == Int.MAX_VALUE) {
                            child.markNotPlaced()
                        }
                    } while (++index < placedCount)
                }
                pass.forEachChildDelegate(PlacementCallbacks.afterPlacement)
            }
            4 -> {
                // Kind 4 detaches both the attach-state listener and the pooling listener from the
                // view's listener holder.
                val view: View = owner as ComposeHostView
                view.removeOnAttachStateChangeListener(payload as WindowDetachListener)
                val listener = extra as PoolingListener
                CertificateCleaner.listenerHolder(view).listeners.remove(listener)
            }
            5 -> {
                // These bare casts smart-cast owner, payload and extra for the rest of the branch.
                owner as List<MeasurableChild>
                payload as SemanticsOwner
                extra as SemanticsListener
                for(i in owner.indices) {
                    val measurable = owner[i].layoutData()
                    // When layoutData is not a SemanticsChild, the rules are skipped but null is
                    // still added to headToIndices, so that list keeps one entry for each
                    // measurable, in order.
                    val child = measurable as? SemanticsChild
                    if(child != null) {
                        val reference = child.reference
                        child.rules.invoke(ConstraintScope(reference.id, payload.helpers.resolve(reference)))
                    }
                    payload.headToIndices.add(child)
                }
                // Observation is set up only after every child's rules have run.
                ActionModeWrapper.observeWith(Action(6, 0), payload.helpers.state, extra)
            }
            6 -> {
                // Kind 6 launches AskAiHistoryCountCoroutine in the owner's work scope with the
                // payload and UI state.
                ActionModeWrapper.launchTask(
                    owner as WorkScope,
                    null,
                    null,
                    AskAiHistoryCountCoroutine(
                        payload as com.syremex.keyboard.sdk.m0.c0,
                        extra as UiState,
                        null
                    ),
                    3
                )
            }
            else ->{
                // Reached by kind 7, the only remaining kind that invoke passes to invokeAction.
                val state = (owner as WalkthroughState)
                (payload as (Any) -> Unit).invoke(
                    when{
                        // A pager of one page (the welcome page) accepts the terms; it is tested
                        // before the settled page, the last of the tutorial pages.
                        state.pageCount == 1 -> {
                            Logger.trackEvent(AnalyticsEvent.walkthrough_item1_next)
                            AcceptTos.INSTANCE
                        }
                        // Only when pageCount is not 1: the item4 continue event is logged and
                        // ResultSkip is passed to the callback.
                        state.settledPage == 3 -> {
                            Logger.trackEvent(AnalyticsEvent.walkthrough_item4_continue)
                            ResultSkip
                        }
                        else -> {
                            // On any other page the advance is launched in extra's work scope.
                            ActionModeWrapper.launchTask(
                                extra as WorkScope,
                                null,
                                null,
                                { StepAdvancer(state).advance() },
                                3
                            )
                            // The return leaves invokeAction early, so the payload callback is not
                            // called for this case.
                            return
                        }
                    }
                )
            }
        }
    }
}
