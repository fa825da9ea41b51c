/*
 * Bundles many unrelated one-argument callbacks into one function class: each instance captures a
 * receiver and an integer, and invoke picks a branch by that integer, then casts both the argument
 * and the receiver to the types that branch expects. Whoever creates an instance must pair each
 * kind with a matching receiver and argument, because a mismatched pair fails at the first cast.
 * Kinds 3, 14 and 28, and any kind without a branch of its own, pass their argument to onFailure.
 * onFailure switches on the same integer: 3 cancels a pending continuation, 14 publishes a final
 * error state and unregisters a data store file, 28 resumes a continuation, and every other kind
 * releases a ReleasableHandle. Branches that only act return Unit, others return a Boolean answer
 * or a built object.
 */
package com.syremex.keyboard.sdk.painting

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.viewinterop.AndroidViewHolder
import co.tordara.android.feature.keyboardSetup.KeyboardSetupViewModel
import co.tordara.android.feature.webview.WebViewViewModel
import co.tordara.android.feature.writeReply.WriteReplyViewModel
import co.quavinia.syremex.core.bus.events.DictionaryEvent
import co.quavinia.syremex.core.keyboard.KeyboardHelper
import co.quavinia.syremex.core.keyboard.KeyboardManager
import co.quavinia.syremex.core.keyboard.KeyboardService
import co.quavinia.syremex.core.topbar.extensions.ExtensionButton
import co.quavinia.syremex.core.topbar.extensions.TopBarController
import co.quavinia.syremex.core.topbar.hotkeys.HotKey
import co.quavinia.syremex.core.topbar.hotkeys.HotKeyExtensionBar
import com.syremex.keyboard.sdk.valratra.WebViewArgsModel
import com.syremex.keyboard.sdk.cache.DiskCache
import com.syremex.keyboard.sdk.channels.SignalChannel
import com.syremex.keyboard.sdk.callbacks.LambdaTask
import com.syremex.keyboard.sdk.constraints.ConstrainedTransform
import com.syremex.keyboard.sdk.coroutines.CancellableContinuationHandle
import com.syremex.keyboard.sdk.datastore.FileDataStore
import com.syremex.keyboard.sdk.datastore.FinalState
import com.syremex.keyboard.sdk.dictionary.DictionarySync
import com.syremex.keyboard.sdk.drawables.DrawableLoader
import com.syremex.keyboard.sdk.effects.DisposableTask
import com.syremex.keyboard.sdk.events.EventTarget
import com.syremex.keyboard.sdk.feedback.FeedbackTrigger
import com.syremex.keyboard.sdk.focus.FocusObserverNode
import com.syremex.keyboard.sdk.focus.FocusState
import com.syremex.keyboard.sdk.fonts.FontRequest
import com.syremex.keyboard.sdk.fonts.FontResolver
import com.syremex.keyboard.sdk.fonts.FontSetting
import com.syremex.keyboard.sdk.graphics.DrawCanvas
import com.syremex.keyboard.sdk.graphics.LayerScope
import com.syremex.keyboard.sdk.graphics.MutableLayerScope
import com.syremex.keyboard.sdk.input.PendingRequestHolder
import com.syremex.keyboard.sdk.languages.LanguageSync
import com.syremex.keyboard.sdk.layers.ObserverCallbacks
import com.syremex.keyboard.sdk.layout.LayoutAlignmentLine
import com.syremex.keyboard.sdk.layout.SlotHandle
import com.syremex.keyboard.sdk.layout.SubcompositionsState
import com.syremex.keyboard.sdk.layoutnode.AlignmentOwner
import com.syremex.keyboard.sdk.layoutnode.AlignmentTracker
import com.syremex.keyboard.sdk.layoutnode.LayoutCoordinator
import com.syremex.keyboard.sdk.navhost.NavHostUtils
import com.syremex.keyboard.sdk.navigation.DeepLinkPattern
import com.syremex.keyboard.sdk.navigation.NavEntryState
import com.syremex.keyboard.sdk.navigation.QueryParam
import com.syremex.keyboard.sdk.platform.PlatformResource
import com.syremex.keyboard.sdk.platform.SnapshotManager
import com.syremex.keyboard.sdk.resources.ReleasableHandle
import com.syremex.keyboard.sdk.runtime.EffectScope
import com.syremex.keyboard.sdk.screens.ScreenState
import com.syremex.keyboard.sdk.semantics.SemanticsReceiver
import com.syremex.keyboard.sdk.semantics.SemanticsSetters
import com.syremex.keyboard.sdk.semantics.SemanticsValueHolder
import com.syremex.keyboard.sdk.setup.OwnerUtils
import com.syremex.keyboard.sdk.setup.SetupContent
import com.syremex.keyboard.sdk.setup2.SetupState
import com.syremex.keyboard.sdk.targets.TargetEvent
import com.syremex.keyboard.sdk.webview.WebViewState
import com.syremex.keyboard.sdk.webview.WebViewSuccess
import com.syremex.keyboard.sdk.writereply.WriteReplyState
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

/**
 * Single-argument function object whose behavior is selected by [kind];
 * [target] is the captured receiver the selected behavior works on.
 */
class DispatchLambda(val target: Any?, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Failure and completion path shared by several kinds; error may be null, and each case below
     * decides what a null error means for its receiver.
     */
    @Suppress("UNCHECKED_CAST")
    fun onFailure(error: Throwable?) {
        when (kind) {
            3 -> {
                // The continuation is cancelled with the error and then cleared, so a second call
                // finds null and cancels nothing.
                val holder = target as PendingRequestHolder
                val deferred = holder.pendingContinuation
                deferred?.cancel(error)
                holder.pendingContinuation = null
            }
            14 -> {
                // A null error counts as normal completion: no final state is emitted, but the
                // file is still unregistered below.
                if (error != null) {
                    (target as FileDataStore).downstream.emitState(FinalState(error))
                }
                val lock = FileDataStore.activeFilesLock
                val dataStore = target as FileDataStore
                // activeFiles is shared by all FileDataStore instances and keyed by absolute path,
                // so removal happens under the class-wide lock that guards it.
                synchronized(lock) {
                    FileDataStore.activeFiles.remove(dataStore.file.absolutePath)
                }
            }
            28 -> {
                // The error argument is ignored here; the continuation always resumes with
                // success.
                val continuation1: Continuation<Unit> = target as CancellableContinuationHandle<Unit>
                continuation1.resumeWith(Result.success(Unit))
            }
            else -> {
                (target as ReleasableHandle).release()
            }
        }
    }

    /**
     * Return values differ by kind: Unit for side effects, a Boolean for handled or dispose
     * answers, or a newly built object that the caller uses as a result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                // onTap, if set, runs only after applyFocusState has been called with the same
                // state.
                val state = p1 as FocusState
                val node = target as FocusObserverNode
                node.applyFocusState(state)
                val onTap = node.onTap

                onTap?.invoke(state)
                return Unit
            }
            2 -> {
                val ev = p1 as MotionEvent
                // The holder is used as a plain View, and this branch returns the Boolean from
                // whichever dispatch method is chosen.
                val view: View = target as AndroidViewHolder
                // Pointer actions are dispatched as touch events, everything else as generic motion
                val dispatched = when (ev.actionMasked) {
                    // Masked actions 0 to 6 take the touch path; any other masked value, for
                    // example 7 or 8, takes the generic motion path.
                    0, 1, 2, 3, 4, 5, 6 -> view.dispatchTouchEvent(ev)
                    else -> view.dispatchGenericMotionEvent(ev)
                }
                return dispatched
            }
            3 -> {
                onFailure(p1 as Throwable?)
                return Unit
            }
            4 -> {
                // Works as a removal predicate over slot entries: true means the handle has
                // already been disposed and the entry may be dropped.
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value as SlotHandle
                val state = target as SubcompositionsState
                val index = state.composedSlotIds.indexOf(key)
                // Slots that are no longer composed are disposed and removed
                return if (index < 0 || index >= state.currentSlotIndex) {
                    value.dispose()
                    true
                } else {
                    false
                }
            }
            5 -> {
                // Unplaced children are skipped entirely and contribute no lines.
                val childOwner = p1 as AlignmentOwner
                if (childOwner.isPlaced()) {
                    // A dirty child is laid out first, so lineMap is read only after
                    // layoutChildren has run.
                    if (childOwner.alignmentLines.dirty) {
                        childOwner.layoutChildren()
                    }
                    val lineMap = childOwner.alignmentLines.lineMap
                    val tracker = target as AlignmentTracker
                    // Child line offsets
                    for ((alignmentLine, initPos) in lineMap) {
                        // Each child line is recorded at its integer position relative to the
                        // child's inner coordinator.
                        tracker.addLine(
                            alignmentLine as LayoutAlignmentLine,
                            (initPos as Number).toInt(),
                            childOwner.innerCoordinator
                        )
                    }
                    // Position with parent
                    var child: LayoutCoordinator? = childOwner.innerCoordinator.wrappedBy
                    while (true) {
                        val current = child!!
                        if (current == tracker.owner.innerCoordinator) {
                            break
                        }
                        // At each wrapper, every line already known there is re-added at that
                        // wrapper's own position, carrying the offsets up one level at a time.
                        for (alignmentLine in tracker.linesOf(current).keys) {
                            tracker.addLine(alignmentLine, tracker.positionOf(current, alignmentLine), current)
                        }
                        child = current.wrappedBy
                    }
                }
                return Unit
            }
            6 -> {
                val event = p1 as TargetEvent
                (target as EventTarget).onEvent(event)
                // Always answers true after forwarding, so every event given to this branch counts
                // as handled.
                return true
            }
            7 -> {
                val canvas = p1 as DrawCanvas
                val coordinator = target as LayoutCoordinator
                var skipped = false
                // Only attached nodes draw; reads made during the draw are observed against this
                // coordinator with onCommitAffectingLayer, and the drawing itself is handed to a
                // LambdaTask that carries the canvas.
                if (coordinator.layoutNode.isAttached()) {
                    val snapshotObserver = OwnerUtils.requireOwner(coordinator.layoutNode).snapshotObserver
                    snapshotObserver.observeReads(
                        coordinator,
                        ObserverCallbacks.onCommitAffectingLayer,
                        LambdaTask(coordinator, 16, canvas)
                    )
                } else {
                    skipped = true
                }
                // Records true when the node was detached and nothing was drawn, false when the
                // draw ran under observation.
                coordinator.lastDrawSkipped = skipped
                return Unit
            }
            8 -> {
                // The scope is only type-checked; the result is a DisposableTask built from the
                // captured resource.
                p1 as EffectScope
                val resource = target as PlatformResource
                return DisposableTask(resource, 4)
            }
            9 -> {
                // compareAndSet lets only the call that flips the flag from false to true offer
                // the signal; while the flag stays true, further calls offer nothing.
                if (SnapshotManager.sent.compareAndSet(false, true)) {
                    (target as SignalChannel<Unit>).offer(Unit)
                }
                return Unit
            }
            10 -> {
                // Writes the holder's current value into the receiver each time the lambda runs.
                SemanticsSetters.applyProperty(p1 as SemanticsReceiver, (target as SemanticsValueHolder).value)
                return Unit
            }
            11 -> {
                val request = p1 as FontRequest
                val resolver = target as FontResolver
                // Weight, style, synthesis and cacheKey are carried over unchanged, so the new
                // request differs from the incoming one only in its first argument, which is null.
                val weight = request.weight
                val style = request.style
                val synthesis = request.synthesis
                val cacheKey = request.cacheKey
                // Resolved again without the font family
                return resolver.resolve(FontRequest(null, weight, style, synthesis, cacheKey)).value
            }
            12 -> {
                val setting = p1 as FontSetting
                // For an axis named abcd the result is 'abcd', then a space, then the value in its
                // string form.
                return "'" + setting.axisName() + "' " + setting.value()
            }
            13 -> {
                // A NaN field means unset: that layer property is left untouched, and only non-NaN
                // fields are written.
                val scope = p1 as LayerScope
                val transform = target as ConstrainedTransform
                // The pivot is written when at least one coordinate is set, and the missing one
                // falls back to 0.5; pivotX 0.2 with pivotY NaN passes 0.2 and 0.5.
                if (!transform.pivotX.isNaN() || !transform.pivotY.isNaN()) {
                    val origin = androidx.compose.ui.graphics.a.i(
                        if (transform.pivotX.isNaN()) 0.5f else transform.pivotX,
                        if (!transform.pivotY.isNaN()) transform.pivotY else 0.5f
                    )
                    (scope as MutableLayerScope).setTransformOrigin(origin)
                }
                if (!transform.rotationX.isNaN()) {
                    (scope as MutableLayerScope).setRotationX(transform.rotationX)
                }
                if (!transform.rotationY.isNaN()) {
                    (scope as MutableLayerScope).setRotationY(transform.rotationY)
                }
                if (!transform.rotationZ.isNaN()) {
                    (scope as MutableLayerScope).setRotationZ(transform.rotationZ)
                }
                if (!transform.translationX.isNaN()) {
                    (scope as MutableLayerScope).setTranslationX(transform.translationX)
                }
                if (!transform.translationY.isNaN()) {
                    (scope as MutableLayerScope).setTranslationY(transform.translationY)
                }
                // translationZ is applied as shadow elevation, not as a translation.
                if (!transform.translationZ.isNaN()) {
                    (scope as MutableLayerScope).setShadowElevation(transform.translationZ)
                }
                // Scale follows the pivot rule with a fallback of 1: only scaleX 2 set gives
                // scaleX 2 and scaleY 1, and both are written.
                if (!transform.scaleX.isNaN() || !transform.scaleY.isNaN()) {
                    val scaleX = if (transform.scaleX.isNaN()) 1f else transform.scaleX
                    val layerScope = scope as MutableLayerScope
                    layerScope.setScaleX(scaleX)
                    layerScope.setScaleY(if (!transform.scaleY.isNaN()) transform.scaleY else 1f)
                }
                if (!transform.alpha.isNaN()) {
                    (scope as MutableLayerScope).setAlpha(transform.alpha)
                }
                return Unit
            }
            14 -> {
                onFailure(p1 as Throwable?)
                return Unit
            }
            15 -> {
                // Collects every argument name of the link, query arguments, then path arguments,
                // then fragment arguments, and checks the key against the whole list.
                val key = p1 as String
                val deepLink = target as DeepLinkPattern
                val pathArgs = deepLink.pathArgs
                val queryParams = (deepLink.queryArgsMap.value as Map<*, *>).values
                val list = ArrayList<String>()
                for (param in queryParams) {
                    list.addAll((param as QueryParam).arguments)
                }
                // Example: query args [q], path args [id], no fragment args; key id yields false,
                // key page yields true.
                val withPathArgs = list + pathArgs
                // True when the key is none of the link's argument names
                return !((deepLink.fragmentArgs.value as List<String>) + withPathArgs).contains(key)
            }
            16 -> {
                val bundle = p1 as Bundle?
                val navController = NavHostUtils.createNavController(target as Context)
                if (bundle != null) {
                    // The class loader is set before any parcelable array is read, so those values
                    // are unmarshalled with the controller context's loader.
                    bundle.classLoader = navController.context.classLoader
                    navController.navigatorStateToRestore = bundle.getBundle("android-support-nav:controller:navigatorState")
                    navController.backStackToRestore = bundle.getParcelableArray("android-support-nav:controller:backStack")
                    val savedStates = navController.backStackStates
                    // Saved back stacks are cleared first, so the restore replaces earlier entries
                    // rather than merging with them.
                    savedStates.clear()
                    val backStackDestIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Destination ids and back stack ids are paired by position, and both arrays
                    // must be present; each destination id takes the next string id in order.
                    if ((backStackDestIds != null) && (backStackIds != null)) {
                        var index = 0
                        for (id: Int in backStackDestIds) {
                            navController.backStackMap.put(id, backStackIds[index++])
                        }
                    }
                    val backStackStateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (backStackStateIds != null) {
                        // Each saved id has its entries under a key built from that id; entries
                        // keep their stored order, and ids with no stored array are skipped.
                        for (id: String in backStackStateIds) {
                            val parcelleArray = bundle.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                            if (parcelleArray != null) {
                                val backStack = ArrayDeque<NavEntryState>(parcelleArray.size)
                                val buffer = parcelleArray.iterator()
                                while (buffer.hasNext()) {
                                    val parcelable = buffer.next() as NavEntryState
                                    backStack.addLast(parcelable)
                                }
                                savedStates.put(id, backStack)
                            }
                        }
                    }
                    // A missing deepLinkHandled key reads as false.
                    navController.deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                return navController
            }
            17 -> {
                p1 as SetupState
                // A missing or null showToolbarArg defaults to false.
                val showToolbar = (target as KeyboardSetupViewModel).savedStateHandle.get<Boolean>("showToolbarArg")
                return SetupContent(showToolbar ?: false)
            }
            18 -> {
                p1 as WebViewState
                val savedStateHandle = (target as WebViewViewModel).savedStateHandle
                // A missing WebviewArg throws IllegalArgumentException with this message; a
                // present value must be a WebViewArgsModel or the cast fails.
                val args = requireNotNull(savedStateHandle.get<Any>("WebviewArg")) { "webview args is null" }
                return WebViewSuccess(args as WebViewArgsModel)
            }
            19 -> {
                p1 as WriteReplyState
                // The incoming state is ignored; the view model's current stored state is returned
                // instead.
                return (target as WriteReplyViewModel).stateStore().state as WriteReplyState
            }
            20 -> {
                val event = p1 as DictionaryEvent
                (target as KeyboardService).`getUserDictionaryStrategy$core_productionRelease`().onDictionaryEvent(event)
                return Unit
            }
            21 -> {
                val showClose = p1 as Boolean
                val controller = target as TopBarController
                // Toggling needs both the toggleable flag and at least one action; only then is p1
                // read, true to close and false to open, and a matching feedback trigger played.
                if (controller.toggleable && !controller.actions.isEmpty()) {
                    val feedback = controller.feedback
                    val trigger: FeedbackTrigger
                    // On close, closeAppsBar runs only when an apps bar exists, but TOP_BAR_CLOSE
                    // feedback plays either way.
                    if (showClose) {
                        val appsBar = controller.appsBar
                        if (appsBar != null) {
                            controller.closeAppsBar(appsBar)
                        }
                        trigger = FeedbackTrigger.TOP_BAR_CLOSE
                    } else {
                        val appsBar = controller.appsBar
                        // On open, the context menu is hidden first when removeIdContextMenu is
                        // set, then the close button is shown with the close icon tinted by
                        // iconColor, the extensions context is shown and its actions layout
                        // hidden.
                        if (appsBar != null) {
                            if (controller.removeIdContextMenu) {
                                val idContextMenu = controller.idContextMenu
                                idContextMenu?.visibility = View.INVISIBLE
                            }
                            val closeIcon: Int? = R.drawable.ic_extensions_close
                            if (closeIcon != null) {
                                appsBar.binding.closeButtonContainer.visibility = View.VISIBLE
                                val iconView: AppCompatImageView = appsBar.binding.closeButtonIcon
                                iconView.setImageDrawable(DrawableLoader.load(appsBar.context, closeIcon))
                                appsBar.binding.closeButtonIcon.setColorFilter(appsBar.iconColor)
                            } else {
                                appsBar.binding.closeButtonContainer.visibility = View.GONE
                            }
                            appsBar.binding.uiSyremexExtensionsContext.visibility = View.VISIBLE
                            appsBar.binding.uiSyremexExtensionsContextActionsLayout.visibility = View.GONE
                        }
                        trigger = FeedbackTrigger.TOP_BAR_OPEN
                    }
                    feedback.play(trigger)
                } else {
                    // Without toggling, the click goes to the keyboard listener
                    (controller.managerProvider.get() as KeyboardManager).keyboardListener().onAppsButtonClicked()
                }
                return Unit
            }
            22 -> {
                p1 as IOException
                (target as DiskCache).hasJournalErrors = true
                return Unit
            }
            23 -> {
                p1 as HotKey
                // Nothing happens without an input connection, a hot key on the button and a
                // phrase for it; the HotKey argument itself is not read.
                val ic = KeyboardHelper.getInputConnection()
                if (ic != null) {
                    val hotKey = (target as ExtensionButton).hotKey
                    if (hotKey != null) {
                        val phrase = hotKey.getPhrase(true)
                        if (phrase != null) {
                            // Current composing text is finished first so the phrase starts a new
                            // composing region instead of replacing it; cursor position 1 places
                            // the cursor right after the phrase.
                            ic.finishComposingText()
                            ic.setComposingText(phrase, 1)
                        }
                    }
                }
                return Unit
            }
            24 -> {
                p1 as HotKey
                // A non-null listener is cast to TopBarController, so a listener of any other type
                // fails at that cast.
                val listener = (target as HotKeyExtensionBar).`getListener$core_productionRelease`()
                if (listener != null) {
                    ((listener as TopBarController).managerProvider.get() as KeyboardManager).keyboardListener()
                        .onHotKeysConfigurationClicked()
                }
                return Unit
            }
            25 -> {
                val event = p1 as DictionaryEvent
                (target as DictionarySync).keyboardService.`getUserDictionaryStrategy$core_productionRelease`()
                    .onDictionaryEvent(event)
                return Unit
            }
            26 -> {
                val map = p1 as Map<String, *>?
                val manager = (target as LanguageSync).keyboardManager.value as KeyboardManager
                // Only the map's keys are used; a null map gives an empty set, and refresh is
                // called after every update, including the empty one.
                val languages: Set<String> = map?.keys ?: emptySet()
                manager.config().language.`updateAvailableLanguages$core_productionRelease`(languages)
                manager.refresh()
                return Unit
            }
            27 -> {
                p1 as ScreenState
                // The argument is only type-checked; the captured ScreenState is returned
                // unchanged.
                return target as ScreenState
            }
            28 -> {
                onFailure(p1 as Throwable?)
                return Unit
            }
            else -> {
                // Any kind without its own branch, such as 0 or 29, is treated as a failure
                // callback and ends in onFailure's default release.
                onFailure(p1 as Throwable?)
                return Unit
            }
        }
    }
}
