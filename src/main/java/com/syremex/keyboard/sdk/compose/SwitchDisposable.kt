/*
 * Undoes one earlier registration when disposed, and kind chooses how target and argument are cast
 * and what is released. Most kinds remove a listener or observer from a navigation controller,
 * registry, lifecycle or application context. Kind 5 is reference-counted, kind 7 emits a final
 * value change before clearing state, and the last branch completes transitions for back stack
 * entries. A target or argument of the wrong type for its kind fails with ClassCastException at
 * dispose time.
 */
package com.syremex.keyboard.sdk.compose

import android.content.Context
import android.view.View
import com.syremex.keyboard.sdk.functions2.NavBackStackEntry
import com.syremex.keyboard.sdk.functions2.NavHostController
import com.syremex.keyboard.sdk.holder.ListHolder
import com.syremex.keyboard.sdk.interaction.PressEvent
import com.syremex.keyboard.sdk.interaction.ValueChange
import com.syremex.keyboard.sdk.interaction.ValueConsumer
import com.syremex.keyboard.sdk.layout.AttachStateListener
import com.syremex.keyboard.sdk.lifecycle.ListenerWrapper
import com.syremex.keyboard.sdk.components.ListenerRegistry
import com.syremex.keyboard.sdk.platform.ComponentCallbacksListener
import com.syremex.keyboard.sdk.registry.BackStackValue
import com.syremex.keyboard.sdk.registry.NavObserver
import com.syremex.keyboard.sdk.registry.NavRegistry
import com.syremex.keyboard.sdk.registry.ObserverOwner
import com.syremex.keyboard.sdk.registry.StateHolder
import com.syremex.keyboard.sdk.registry.Unregistrable
import com.syremex.keyboard.sdk.runtime.ComposeState2
import com.syremex.keyboard.sdk.runtime.DisposableHandle
import com.syremex.keyboard.sdk.runtime.LazyValue
import com.syremex.keyboard.sdk.view.ViewCompat
import com.syremex.keyboard.sdk.view.ViewCompatImpl

class SwitchDisposable(val target: Any, val kind: Int, val argument: Any?) : DisposableHandle {

    /**
     * Any kind outside 0 to 9, including negative values, falls through to the else branch.
     */
    override fun dispose() {
        when (kind) {
            0 -> {
                val navController = target as NavHostController
                val listener = argument as DestinationChangeListener
                navController.destinationListeners.remove(listener)
            }
            1 -> {
                val owner = target as ObserverOwner
                val wrapper = argument as Unregistrable
                owner.registrations.unregister(wrapper)
            }
            2 -> {
                val registry = target as NavRegistry
                val registryDisposable = argument as NavRegistry
                registry.children.remove(registryDisposable)
            }
            3 -> {
                val registry = target as NavRegistry
                val stateHolder = argument as StateHolder
                // The observer is read from the holder's current value at dispose time, so a null
                // value or a null observer removes nothing.
                val backStackValue = stateHolder.state.value as BackStackValue?
                if (backStackValue != null) {
                    val observer = backStackValue.observer
                    if (observer != null) {
                        registry.observers.remove(observer)
                    }
                }
            }
            4 -> {
                val registry = target as NavRegistry
                val wrapper = argument as NavObserver
                registry.observers.remove(wrapper)
            }
            5 -> {
                val stateListener = target as AttachStateListener
                val container = argument as View
                // useCount is shared by everyone using this container's listeners. With two users,
                // the first dispose takes it from 2 to 1 and leaves them in place; only the
                // dispose that reaches 0 clears both inset callbacks and detaches the attach
                // listener.
                stateListener.useCount--
                if (stateListener.useCount == 0) {
                    ViewCompatImpl.setInsetsAnimationCallback(container, null)
                    ViewCompat.setInsetsListener(container, null)
                    container.removeOnAttachStateChangeListener(stateListener.attachListener)
                }
            }
            6 -> {
                (target as ListHolder).items.add(argument)
            }
            7 -> {
                val composeState = target as ComposeState2
                // Acts only while a press is still pending: it is wrapped in a ValueChange and
                // emitted to the optional consumer, then the state is cleared so a second dispose
                // emits nothing.
                val previous = composeState.value as PressEvent?
                if (previous != null) {
                    val value = ValueChange(previous)
                    val action = argument as ValueConsumer?
                    action?.emit(value)
                    composeState.value = null
                }
            }
            // Unregistering goes through applicationContext rather than the given context itself.
            8 -> {
                (target as Context).applicationContext.unregisterComponentCallbacks(argument as ComponentCallbacksListener)
            }
            9 -> {
                val resumableEntry = target as NavBackStackEntry
                resumableEntry.lifecycleRegistry.removeObserver(argument as ListenerWrapper)
            }
            else -> {
                val stack = target as LazyValue
                @Suppress("UNCHECKED_CAST")
                val content = stack.value as List<NavBackStackEntry>
                // Each entry in the lazy value's list is passed to completeTransition on the
                // registry's state; an empty list does nothing.
                for (element in content) {
                    (argument as ListenerRegistry).state().completeTransition(element)
                }
            }
        }
    }
}
