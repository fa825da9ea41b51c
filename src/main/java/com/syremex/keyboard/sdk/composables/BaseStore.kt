/*
 * Keeps screen state in a StateFlow seeded by initialState, runs handleEvent for each event
 * emitted into events, and delivers one-off effects through a channel. Events reach handleEvent
 * through a collector launched in viewModelScope at construction, and every state setter ends in
 * reduce.
 */
package com.syremex.keyboard.sdk.composables

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseStore<Event : UiAction> : ViewModel() {

    /**
     * initialState runs during this constructor, before subclass properties are set, so it must
     * not read them.
     */
    private val stateFlow = MutableStateFlow(lazy { initialState() }.value)

    val publicState: StateFlow<State> = stateFlow

    val events = MutableSharedFlow<Event>()

    /**
     * Each sent effect goes to a single collector of effectFlow, and send waits until one receives
     * it.
     */
    private val effects = Channel<Effect>()

    val effectFlow: Flow<Effect> = effects.receiveAsFlow()

    val eventFlow: Flow<Effect> get() = effectFlow

    init {
        viewModelScope.launch {
            events.collect { event ->
                handleEvent(event)
            }
        }
    }

    fun dispatch(builder: () -> Effect) {
        val value = builder()
        viewModelScope.launch {
            effects.send(value)
        }
    }

    fun dispatch(effect: Effect) = dispatch { effect }

    /** The screens' entry: queues the event for handleEvent. */
    fun handleEvents(event: Event) {
        viewModelScope.launch {
            events.emit(event)
        }
    }

    fun reduce(reducer: State.() -> State) {
        // update may rerun the reducer if the state changes concurrently, so reducers should have
        // no side effects.
        stateFlow.update { it.reducer() }
    }

    /** For the shared reducers (functions2.IndexedLambda and the like), typed as plain functions. */
    fun setState(reducer: (State) -> Any?) = reduce { reducer(this) as State }

    fun reduceState(reducer: (State) -> State) = reduce(reducer)

    open val state: StateFlow<State> get() = publicState

    abstract fun handleEvent(event: Event)

    abstract fun initialState(): State
}
