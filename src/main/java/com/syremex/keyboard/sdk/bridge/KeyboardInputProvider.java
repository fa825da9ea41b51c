package com.syremex.keyboard.sdk.bridge;

import android.content.Context;

import co.quavinia.syremex.core.bus.EventBus;
import co.quavinia.syremex.core.keyboard.InputMonitor;
import co.quavinia.syremex.core.keyboard.KeyboardDependencies;

import com.syremex.keyboard.sdk.inject.DelegateFactory;
import com.syremex.keyboard.sdk.inject.DependencyProvider;
import com.syremex.keyboard.sdk.provider.Provider2;
import com.syremex.keyboard.sdk.storage.FileStore;
import com.syremex.keyboard.sdk.suggestions.SuggestionsController;
import com.syremex.keyboard.sdk.tts.TtsManager;

/**
 * Builds KeyboardDependencies on each get() call. Three of its dependencies are handed over
 * unresolved, as providers.
 */
public final class KeyboardInputProvider implements DependencyProvider {
    public final Provider2 context;
    public final Provider2 eventBus;
    public final Provider2 inputHelper;
    public final Provider2 inputState;
    public final Provider2 keyboardScope;
    public final Provider2 keyboardState;
    public final Provider2 preferenceStore;
    public final Provider2 soundManager;
    public final Provider2 suggestions;
    public final Provider2 topBar;

    /**
     * Each resolved provider must yield the type cast for it. soundManager gives a TtsManager and
     * preferenceStore a SuggestionsController. suggestions gives a FileStore, inputHelper a
     * ComposingSession and keyboardScope an InputMonitor.
     */
    public KeyboardInputProvider(DependencyProvider contextProvider, Provider2 eventBusProvider, Provider2 soundManagerProvider, DelegateFactory keyboardStateProvider, DelegateFactory inputStateProvider, Provider2 preferenceStoreProvider, Provider2 suggestionsProvider, Provider2 inputHelperProvider, Provider2 keyboardScopeProvider, Provider2 topBarProvider) {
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
        Object contextValue = this.context.get();
        Context context = (Context) contextValue;
        Object eventBusValue = this.eventBus.get();
        EventBus eventBus = (EventBus) eventBusValue;
        Object soundManagerValue = this.soundManager.get();
        TtsManager ttsManager = (TtsManager) soundManagerValue;
        // These dependencies are passed on as providers, not resolved here
        Provider2 keyboardStateProvider = this.keyboardState;
        Provider2 inputStateProvider = this.inputState;
        Object preferenceStoreValue = this.preferenceStore.get();
        SuggestionsController suggestionsController = (SuggestionsController) preferenceStoreValue;
        Object suggestionsValue = this.suggestions.get();
        FileStore fileStore = (FileStore) suggestionsValue;
        Object inputHelperValue = this.inputHelper.get();
        ComposingSession composingSession = (ComposingSession) inputHelperValue;
        Object keyboardScopeValue = this.keyboardScope.get();
        InputMonitor inputMonitor = (InputMonitor) keyboardScopeValue;
        // Like keyboardState and inputState, topBar is not resolved in this call. Resolving it is
        // left to KeyboardDependencies.
        Provider2 topBarProvider = this.topBar;
        // The argument order must match KeyboardDependencies' constructor parameters.
        return new KeyboardDependencies(context, eventBus, ttsManager, keyboardStateProvider, inputStateProvider, suggestionsController, fileStore, composingSession, inputMonitor, topBarProvider);
    }
}
