/*
 * Packs many small callbacks into one Function0 object, each picked by caseIndex, with first and
 * second cast to whatever that case needs. invoke() is the entry point. It sends the listed effect
 * cases to runEffect and returns Unit, sends 7 and 20 to evaluate for a Boolean, and computes the
 * other cases inline. Every cast is unchecked against caseIndex, so a pairing of index and
 * captured values that doesn't match ends in a ClassCastException. No state is kept between calls
 * beyond the two captured values.
 */
package com.syremex.keyboard.sdk.callbacks

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard.KeyboardService
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.speech.tts.TextToSpeech
import androidx.activity.ComponentActivity
import co.quavinia.syremex.core.keyboard.KeyboardController
import com.syremex.keyboard.sdk.ai.AiAction
import com.syremex.keyboard.sdk.askai.MenuAction
import com.syremex.keyboard.sdk.askai.ResponseAction
import com.syremex.keyboard.sdk.valratra.ResponseChoice
import com.syremex.keyboard.sdk.chat.ChatError
import com.syremex.keyboard.sdk.chat.ChatOutcome
import com.syremex.keyboard.sdk.writereply.Failure
import com.syremex.keyboard.sdk.chat.ShowError
import com.syremex.keyboard.sdk.chat.ShowNothing
import com.syremex.keyboard.sdk.chat.ShowTypedError
import com.syremex.keyboard.sdk.compose3.BillingModeSwitchMap
import com.syremex.keyboard.sdk.collection.IdentityArraySet
import com.syremex.keyboard.sdk.collection.MutableVector
import com.syremex.keyboard.sdk.datastore.dataStoreFile
import com.syremex.keyboard.sdk.errors.ChatErrorType
import com.syremex.keyboard.sdk.events.KeyboardEvent
import com.syremex.keyboard.sdk.exceptions.UnmatchedBranchException
import com.syremex.keyboard.sdk.foundation.LocalConsumerNode
import com.syremex.keyboard.sdk.functions.AskAiSession
import com.syremex.keyboard.sdk.functions.LambdaBase
import com.syremex.keyboard.sdk.geometry.Offset
import com.syremex.keyboard.sdk.geometry.Rect
import com.syremex.keyboard.sdk.graphics.Canvas
import com.syremex.keyboard.sdk.hooks.CallbackModifier
import com.syremex.keyboard.sdk.hooks.CallbackScope
import com.syremex.keyboard.sdk.input.EditorValue
import com.syremex.keyboard.sdk.input.ImeAction
import com.syremex.keyboard.sdk.input.ImeOptions
import com.syremex.keyboard.sdk.intmath.packInts
import com.syremex.keyboard.sdk.layout.LocalLayoutValue
import com.syremex.keyboard.sdk.layout.PlacementScope
import com.syremex.keyboard.sdk.lazygrid.GridIntervalContent
import com.syremex.keyboard.sdk.lazygrid.GridItemProvider
import com.syremex.keyboard.sdk.lazygrid.GridState
import com.syremex.keyboard.sdk.lazylayout.ViewportRequest
import com.syremex.keyboard.sdk.lazylist.ListItemInfo
import com.syremex.keyboard.sdk.lazylist.ListLayoutResult
import com.syremex.keyboard.sdk.lazylist.ListScrollState
import com.syremex.keyboard.sdk.lazylist.MeasuredListItem
import com.syremex.keyboard.sdk.modifier.ModifierNode
import com.syremex.keyboard.sdk.functions2.NavBackStackEntry
import com.syremex.keyboard.sdk.navstate.NavigatorState
import com.syremex.keyboard.sdk.node.DelegatingNode
import com.syremex.keyboard.sdk.dispatch2.LayoutNodeOwner
import com.syremex.keyboard.sdk.dispatch2.NodeCoordinator
import com.syremex.keyboard.sdk.node.PlacementRequest
import com.syremex.keyboard.sdk.node.SemanticsModifier
import com.syremex.keyboard.sdk.nodeowner.requireOwner
import com.syremex.keyboard.sdk.prefs.PreferenceStoreSpec
import com.syremex.keyboard.sdk.relocation.LayoutAwareNode
import com.syremex.keyboard.sdk.render.TargetNode
import com.syremex.keyboard.sdk.runtime.Composer
import com.syremex.keyboard.sdk.runtime.Composition
import com.syremex.keyboard.sdk.runtime.CompositionImpl
import com.syremex.keyboard.sdk.runtime.MutableValue
import com.syremex.keyboard.sdk.runtime.ReadableValue
import com.syremex.keyboard.sdk.runtime.RecordedScope
import com.syremex.keyboard.sdk.selection.HandleSwitchMap
import com.syremex.keyboard.sdk.selection.SelectionManager
import com.syremex.keyboard.sdk.semantics.SemanticsConfig
import com.syremex.keyboard.sdk.shapes.rectOf
import com.syremex.keyboard.sdk.tts.TtsManager
import com.syremex.keyboard.sdk.text.TextRange
import com.syremex.keyboard.sdk.textfield.Handle
import com.syremex.keyboard.sdk.home.OpenTosWebViewEvent
import com.syremex.keyboard.sdk.home.SuccessResult
import com.syremex.keyboard.sdk.askai.ui.UiState
import com.syremex.keyboard.sdk.unit.IntOffset
import com.syremex.keyboard.sdk.unit.PackedSize
import com.syremex.keyboard.sdk.util.currentValueOf
import com.syremex.keyboard.sdk.util.packOffset
import com.syremex.keyboard.sdk.util.popOrNull
import com.syremex.keyboard.sdk.util.toSize
import com.syremex.keyboard.sdk.viewmodel.CreationExtras
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.IntRange

/**
 * Shared lambda whose behaviour is picked by [caseIndex]; [first] and [second] are the captured values.
 */
class LambdaTask(
    val first: Any?,
    val caseIndex: Int,
    val second: Any?
) : LambdaBase(0), Function0<Any?> {

    /**
     * Runs the side-effect cases and returns nothing. From invoke, index 27 is the only one that
     * reaches the else branch at the end.
     */
    fun runEffect() {
        when (caseIndex) {
            // The session's current value must be a String here, or the cast throws before the
            // request is made.
            1 -> {
                (first as KeyboardService).requestAiFunction(
                    AiAction.CHANGE_TONE,
                    (second as AskAiSession).value as String
                )
            }

            2 -> {
                val service = first as KeyboardService
                // The AI state is reset first, then the text in second is submitted with a null
                // second argument.
                service.resetAiState()
                service.viewModel.submit(second as String, null)
            }

            3 -> {
                (first as AskAiSession).value =
                    currentValueOf(second as LocalConsumerNode, LocalLayoutValue)
            }

            6 -> {
                // Writes value into state only when its selection or its composition differs from
                // the stored one. Only those two fields are compared before the early return.
                val value = first as EditorValue
                val state = second as MutableValue
                if (TextRange.sameRange(
                        value.selection,
                        (state.value as EditorValue).selection
                    ) && value.composition == (state.value as EditorValue).composition
                ) {
                    return
                }
                state.value = value
            }

            9 -> {
                val composer = first as Composer
                // This cast only checks the type; it throws if second is not a RecordedScope,
                // before the composer is reset with two null arguments.
                second as RecordedScope
                Composer.reset(composer, null, null)
            }

            10 -> {
                val set = first as IdentityArraySet
                val composition = second as Composition
                // Iterates up to size, not the length of the backing array. With size 3 in a
                // 16-slot array, only indices 0 to 2 are recorded as writes.
                val values = set.values
                val size = set.size
                for (index in 0 until size) {
                    val value = values[index] as Any
                    (composition as CompositionImpl).recordWrite(value)
                }
            }

            11 -> (first as CallbackModifier).callback.invoke(second as CallbackScope)
            12 -> (first as AskAiSession).value = (second as TargetNode).collectProperties()
            14 -> {
                // Bit 8 marks nodes of interest. Checking the tail's aggregate kinds skips the
                // whole chain when no node carries that bit.
                val chain = (first as androidx.compose.ui.node.a).z
                val ref = second as AskAiSession
                // Applies every semantics node of the chain, including delegates, to the configuration held by ref
                if ((chain.tail.aggregateKinds and 8) != 0) {
                    var node: ModifierNode? = chain.head
                    while (node != null) {
                        if ((node.kinds and 8) != 0) {
                            // This is a depth-first walk of one node and its delegates, using an
                            // explicit stack instead of recursion.
                            var current: ModifierNode? = node
                            var stack: MutableVector<ModifierNode>? = null
                            while (current != null) {
                                if (current is SemanticsModifier) {
                                    // A clearing node replaces ref's configuration with a new one
                                    // flagged as clearing, so anything applied earlier is no
                                    // longer in ref.
                                    if (current.clearsDescendants()) {
                                        val config = SemanticsConfig()
                                        ref.value = config
                                        config.clearing = true
                                    }
                                    if (current.mergesDescendants()) {
                                        (ref.value as SemanticsConfig).merging = true
                                    }
                                    current.applyTo(ref.value as SemanticsConfig)
                                } else if ((current.kinds and 8) != 0 && current is DelegatingNode) {
                                    var delegate = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kinds and 8) != 0) {
                                            // The first matching delegate becomes current and is
                                            // handled inline. On a second match, the pending
                                            // current and each later delegate go onto the stack.
                                            // With delegates A and B both flagged, A is taken
                                            // first, then A and B are both pushed.
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    // The stack is only allocated once a node has two or
                                                    // more flagged delegates, with 16 initial slots.
                                                    stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.next
                                    }
                                    if (count == 1) {
                                        // Skips popOrNull so that the single matching delegate is
                                        // processed on the next loop pass.
                                        continue
                                    }
                                }
                                // Otherwise the next pending node comes from the stack, and null
                                // ends the inner walk.
                                current = popOrNull(stack)
                            }
                        }
                        node = node.child
                    }
                }
            }

            15 -> {
                val owner = first as LayoutNodeOwner
                val lookahead = owner.coordinator().lookahead
                val scope = lookahead?.placementScope
                    ?: requireOwner(owner.layoutNode).placementScope
                val request = second as PlacementRequest
                val function = request.layerBlock
                // Without a layer block, the coordinator is placed at the requested position and
                // zIndex through PlacementScope.place.
                if (function == null) {
                    val coordinator = owner.coordinator()
                    val position = request.position
                    val zIndex = request.zIndex
                    PlacementScope.place(coordinator, position, zIndex)
                } else {
                    val coordinator = owner.coordinator()
                    val position = request.position
                    val zIndex = request.zIndex
                    val current = coordinator.position
                    val y = IntOffset.y(position)
                    // With a layer block the node is also placed at the requested position as
                    // given, and the layer block is applied.
                    coordinator.placeWithLayer(
                        position,
                        zIndex,
                        function
                    )
                }
            }

            16 -> (first as NodeCoordinator).draw(second as Canvas)
            // Pops the given back-stack entry, passing false as the flag.
            18 -> (first as NavigatorState).pop(second as NavBackStackEntry, false)
            19 -> {
                (second as MutableValue).value = null
                (first as Function0<*>).invoke()
            }

            // Cases 21 and 22 pass the action straight to the captured callback.
            21 -> (first as Function1<Any?, Unit>).invoke(second as ResponseAction)
            22 -> (first as Function1<Any?, Unit>).invoke(second as MenuAction)
            23 -> (first as Function1<Any?, Unit>).invoke(
                OpenTosWebViewEvent((second as SuccessResult).config.legal.termsOfService.url)
            )

            24 -> {
                val content = (first as Pair<*, *>).second as String
                val context = second as Context
                val url = if (!content.startsWith(
                        "http://",
                        false
                    ) && !content.startsWith("https://", false)
                ) "http://" + content else content
                // Opens the URL with a VIEW intent on the given context.
                context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
            }

            25 -> {
                val error = (first as Failure).error
                // Maps the failure's error code to a ChatErrorType, which may be null for an
                // unknown code.
                val chatError = ChatErrorType.fromValue(error.code)

                // An unknown code, or a type without an entry in the switch map, gives -1.
                val mappedIndex = chatError?.let { BillingModeSwitchMap.chatErrorTypes[it.ordinal] } ?: -1

                val function = second as Function1<Any?, Unit>
                // Mapped value 1 shows the typed error and 2 shows nothing. Any other value,
                // including -1, falls through to ShowError.
                if (mappedIndex == 1) {
                    function.invoke(ShowTypedError)
                    return
                } else if (mappedIndex == 2) {
                    function.invoke(ShowNothing)
                    return
                }
                function.invoke(ShowError)
            }

            // Stores the chosen response in the state.
            26 -> (second as MutableValue).value = first as ResponseChoice

            else -> {
                // Only a ChatError outcome shows an error; every other outcome sends ShowNothing.
                val isError = (first as ChatOutcome) is ChatError
                val function1 = second as Function1<Any?, Unit>
                if (!isError) {
                    function1.invoke(ShowNothing)
                    return
                }
                function1.invoke(ShowError)
            }
        }
    }

    /**
     * Dispatches on caseIndex. Effect cases return Unit, 7 and 20 return a Boolean, and the rest
     * return the value they compute.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // When the optional lambda is present and yields non-null extras, those are
                // returned. Otherwise the activity's default creation extras are used.
                val lambda = first as Function0<*>?
                if (lambda != null) {
                    val result = lambda.invoke() as CreationExtras?
                    if (result != null) {
                        return result
                    }
                }
                (second as ComponentActivity).defaultViewModelCreationExtras
            }

            // These indices only cause side effects, so the result is Unit.
            1, 2, 3, 6, 9, 10, 11, 12, 14, 15, 16, 18, 19, 21, 22, 23, 24, 25, 26, 27 -> {
                runEffect()
                Unit
            }

            7 -> evaluate()
            20 -> evaluate()
            4 -> {
                // Builds a grid item provider from the current interval content, the grid state
                // and a viewport request over the state's nearest range.
                val storage = (first as ReadableValue).value as GridIntervalContent
                val store = second as GridState
                val scrollPosition = store.scrollPosition
                val currentRange = scrollPosition.nearestRange.value as IntRange
                val request = ViewportRequest(
                    currentRange,
                    storage
                )
                GridItemProvider(store, storage, request)
            }

            5 -> {
                // A non-null Rect in first is returned as is. Otherwise a rectangle is built by
                // rectOf from the node's layout size, or null when the node has no layout
                // coordinates yet.
                val result = first as Rect?
                if (result == null) {
                    val coordinates = (second as LayoutAwareNode).layoutCoordinates()
                    if (coordinates != null) {
                        rectOf(toSize(coordinates.size()))
                    } else {
                        null
                    }
                } else {
                    result
                }
            }

            8 -> {
                val sizeState = second as MutableValue
                val store = first as SelectionManager
                val currentResult = sizeState.value as PackedSize
                // Only the high 32 bits of this packed size are used later, halved, as the allowed
                // horizontal distance.
                val minTouchTargetSize = currentResult.packed
                val position = store.dragPosition()
                // Center for the dragged handle, or unspecified when the drag is too far from its line
                var layout: Long? = null
                // Any missing piece, such as no drag position, empty text, no handle or no layout
                // result, leaves layout null, and the result is Unspecified.
                if (position != null) {
                    val textLayoutResult = store.state?.d()
                    val charsSequence = textLayoutResult?.text
                    if (charsSequence != null && charsSequence.length != 0) {
                        val handle = store.draggingHandle.value as Handle?
                        val offset = handle?.let { HandleSwitchMap.handles[it.ordinal] } ?: -1
                        if (offset != -1) {
                            // Mapped values 1 and 2 take the high 32 bits of the selection, and 3
                            // takes its end. Any other mapped value throws.
                            val offsetValue = when (offset) {
                                1, 2 -> (store.editorValue().selection shr 32).toInt()
                                3 -> TextRange.end(store.editorValue().selection)
                                else -> {
                                    throw UnmatchedBranchException()
                                }
                            }
                            layout =
                                store.state?.layoutResult?.let { currentMultiParagraph ->
                                    val currentTextLayout = store.state?.d()
                                    currentTextLayout?.text?.let { text ->
                                        val offsetIndex = store.offsetMapping.toTransformed(offsetValue).coerceIn(
                                            0,
                                            text.length
                                        )
                                        val localX =
                                            Offset.x(currentMultiParagraph.translate(position.packedValue))

                                        val paragraphIndex =
                                            currentMultiParagraph.result().lineForOffset(offsetIndex)
                                        val startBidi =
                                            currentMultiParagraph.result().lineLeft(paragraphIndex)
                                        val endBidi =
                                            currentMultiParagraph.result().lineRight(paragraphIndex)

                                        // Using min and max lets the clamp work whichever of
                                        // lineLeft and lineRight is larger. With left 10, right
                                        // 110 and localX 130, clampedX is 110.
                                        val clampedX =
                                            localX.coerceIn(
                                                min(
                                                    startBidi,
                                                    endBidi
                                                ),
                                                max(
                                                    startBidi,
                                                    endBidi
                                                )
                                            )
                                        // The drag is too far when it lies more than half the
                                        // touch width outside the line. For the example above, a
                                        // distance of 20 against a width of 48 gives 20 ≤ 24, so a
                                        // point is produced.
                                        if (!(abs(localX - clampedX) > (minTouchTargetSize shr 32).toInt() / 2)) {
                                            val startY =
                                                currentMultiParagraph.result().lineTop(paragraphIndex)
                                            val endY =
                                                currentMultiParagraph.result().lineBottom(paragraphIndex)
                                            // The y value is the line's vertical middle. Top 40
                                            // and bottom 60 give 10 + 40 = 50.
                                            val middleY = (endY - startY) / 2
                                            packOffset(
                                                clampedX,
                                                middleY + startY
                                            )
                                        } else {
                                            Offset.Unspecified
                                        }
                                    }
                                }
                        }
                    }
                }
                // A null layout, from any early exit, becomes Unspecified before being wrapped in
                // an Offset.
                Offset(layout ?: Offset.Unspecified)
            }

            17 -> {
                val context = first as Context
                val name = (second as PreferenceStoreSpec).name
                // The store name gets the ".preferences_pb" suffix, so "settings" becomes the file
                // "settings.preferences_pb" through dataStoreFile.
                context.dataStoreFile(name + ".preferences_pb")
            }

            28 -> {
                (first as KeyboardController).handleEvent(second as KeyboardEvent)
                Unit
            }

            else -> {
                // Reached by 13 and any index not listed above. The locale is set before the
                // TextToSpeech engine is created, with the manager as its init listener, so the
                // locale is already in place when initialization reports back.
                val manager = first as TtsManager
                manager.locale = Locale(second as String)
                manager.textToSpeech = TextToSpeech(manager.context, manager)
                Unit
            }
        }
    }

    /**
     * Computes the Boolean cases. Index 7 takes its own branch, and 20, like any other index,
     * takes the list comparison.
     */
    fun evaluate(): Boolean {
        return when (caseIndex) {
            7 -> {
                // Passes an ImeAction built from the options' imeAction to the function read from
                // first, then reports true whatever that function does.
                val state = (first as androidx.compose.foundation.text.a).t
                state.invoke(ImeAction((second as ImeOptions).imeAction))
                true
            }
            else -> {
                // Returns true when the last visible item's index differs from chat.lastIndex + 1.
                // With 5 chat entries the target is 5, so a last visible index of 5 gives false
                // and 3 gives true. With no visible items, 1 is compared.
                val lastVisible =
                    ((first as ListScrollState).layoutInfo() as ListLayoutResult).visibleItems.lastOrNull() as ListItemInfo?
                (if (lastVisible != null) (lastVisible as MeasuredListItem).index else 1) !=
                    (second as UiState).chat.lastIndex + 1
            }
        }
    }
}
