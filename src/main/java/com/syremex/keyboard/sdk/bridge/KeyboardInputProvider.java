/*
 * Builds a KeyboardDependencies bundle for the keyboard's input side from ten providers. get
 * resolves and casts most of them at once. keyboardState, inputState and topBar are instead handed
 * on as providers, so this get never creates those objects. That lets keyboardState and
 * inputState, which arrive as Dagger DelegateFactory instances, be wired after this provider is
 * made.
 */
package com.syremex.keyboard.sdk.bridge;

import android.content.Context;

import co.quavinia.syremex.core.bus.EventBus;
import co.quavinia.syremex.core.keyboard.InputMonitor;
import co.quavinia.syremex.core.keyboard.KeyboardDependencies;

import dagger.internal.DelegateFactory;
import javax.inject.Provider;
import com.google.gson.Gson;
import com.syremex.keyboard.sdk.suggestions.SuggestionsController;
import com.syremex.keyboard.sdk.tts.TtsManager;

public final class KeyboardInputProvider implements Provider<Object> {
    public final Provider context;
    public final Provider eventBus;
    public final Provider inputHelper;
    public final Provider inputState;
    public final Provider keyboardScope;
    public final Provider keyboardState;
    public final Provider preferenceStore;
    public final Provider soundManager;
    public final Provider suggestions;
    public final Provider topBar;

    /**
     * Each resolved provider must yield the type cast for it. soundManager gives a TtsManager and
     * preferenceStore a SuggestionsController. suggestions gives a Gson, inputHelper a
     * ComposingSession and keyboardScope an InputMonitor.
     */
    public KeyboardInputProvider(Provider contextProvider, Provider eventBusProvider, Provider soundManagerProvider, DelegateFactory keyboardStateProvider, DelegateFactory inputStateProvider, Provider preferenceStoreProvider, Provider suggestionsProvider, Provider inputHelperProvider, Provider keyboardScopeProvider, Provider topBarProvider) {
        this.context = contextProvider;
        this.eventBus = eventBusProvider;
        this.soundManager = soundManagerProvider;
        this.keyboardState = keyboardStateProvider;
        this.inputState = inputStateProvider;
        this.preferenceStore = preferenceStoreProvider;
        this.suggestions = suggestionsProvider;
        this.inputHelper = inputHelperProvider;
        this.keyboardScope = keyboardScopeProvider;
        this.topBar = topBarProvider;
    }

    @Override
    public Object get() {
        // Values are resolved in constructor order. A provider yielding the wrong type fails with
        // ClassCastException at its cast, before the bundle is built.
        Object contextValue = this.context.get();
        Context context = (Context) contextValue;
        Object eventBusValue = this.eventBus.get();
        EventBus eventBus = (EventBus) eventBusValue;
        Object soundManagerValue = this.soundManager.get();
        TtsManager ttsManager = (TtsManager) soundManagerValue;
        // These dependencies are passed on as providers, not resolved here
        Provider keyboardStateProvider = this.keyboardState;
        // inputState is passed before keyboardState in the constructor call below, the reverse of
        // the order they arrive in here. Any change must keep each one in the slot
        // KeyboardDependencies expects for it.
        Provider inputStateProvider = this.inputState;
        Object preferenceStoreValue = this.preferenceStore.get();
        SuggestionsController suggestionsController = (SuggestionsController) preferenceStoreValue;
        Object suggestionsValue = this.suggestions.get();
        // The Gson from the suggestions provider is held in a local named fileStore. It goes in
        // the slot right after the SuggestionsController.
        Gson fileStore = (Gson) suggestionsValue;
        Object inputHelperValue = this.inputHelper.get();
        ComposingSession composingSession = (ComposingSession) inputHelperValue;
        Object keyboardScopeValue = this.keyboardScope.get();
        InputMonitor inputMonitor = (InputMonitor) keyboardScopeValue;
        Provider topBarProvider = this.topBar;
        // Builds a new bundle on each call. The held providers are passed by reference, so every
        // bundle receives the same provider objects.
        return new KeyboardDependencies(context, eventBus, ttsManager, inputStateProvider, keyboardStateProvider, suggestionsController, fileStore, composingSession, inputMonitor, topBarProvider);
    }
}
