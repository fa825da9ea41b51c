/*
 * Builds a KeyboardEventHandler from eleven injected providers. get resolves every provider at
 * once in constructor order and casts each value to the type the handler's constructor expects in
 * that slot. It returns a new handler on each call, with nothing cached. settingsStore arrives as
 * a Dagger DelegateFactory, so it can be wired after this provider exists but needs its delegate
 * by the time get runs. KeyboardViewProvider casts its keyboardState value to this handler type.
 */
package com.syremex.keyboard.sdk.bridge;

import co.quavinia.syremex.core.bus.EventBus;
import co.quavinia.syremex.core.feedback.FeedbackPlayer;
import co.quavinia.syremex.core.keyboard.KeyInputDispatcher;
import co.quavinia.syremex.core.keyboard.KeyboardEventHandler;
import co.quavinia.syremex.core.topbar.extensions.TopBarController;

import com.syremex.keyboard.sdk.analytics.AnalyticsTracker;
import com.syremex.keyboard.sdk.emoji.EmojiPanelConfigurator;
import com.syremex.keyboard.sdk.engine.ServicesEngineAdapter;
import dagger.internal.DelegateFactory;
import com.syremex.keyboard.sdk.language2.LanguageSwitcher;
import javax.inject.Provider;
import com.syremex.keyboard.sdk.speech.Clipboard;
import com.syremex.keyboard.sdk.suggestions.SuggestionsController;
import com.syremex.keyboard.sdk.theming.ThemeConfigurator;

public final class KeyboardStateProvider implements Provider<Object> {
    /**
     * The cast in get, not the name, fixes what each field must yield. settingsStore gives a
     * ServicesEngineAdapter, preferenceStore a SuggestionsController and languageSettings an
     * EmojiPanelConfigurator. preferences gives a LanguageSwitcher, keyboardLayout a
     * KeyInputDispatcher and topBar a TopBarController.
     */
    public final Provider analyticsTracker;
    public final Provider clipboard;
    public final Provider eventBus;
    public final Provider feedbackManager;
    public final Provider keyboardLayout;
    public final Provider languageSettings;
    public final Provider preferenceStore;
    public final Provider preferences;
    public final Provider settingsStore;
    public final Provider themeManager;
    public final Provider topBar;

    /**
     * Only stores the providers. Most parameters share the raw Provider type, so a swapped
     * argument still compiles and surfaces as a ClassCastException in get.
     */
    public KeyboardStateProvider(DelegateFactory settingsStoreProvider, Provider themeManagerProvider, Provider preferenceStoreProvider, Provider analyticsTrackerProvider, Provider languageSettingsProvider, Provider clipboardProvider, Provider preferencesProvider, Provider eventBusProvider, Provider keyboardLayoutProvider, Provider topBarProvider, Provider feedbackManagerProvider) {
        this.settingsStore = settingsStoreProvider;
        this.themeManager = themeManagerProvider;
        this.preferenceStore = preferenceStoreProvider;
        this.analyticsTracker = analyticsTrackerProvider;
        this.languageSettings = languageSettingsProvider;
        this.clipboard = clipboardProvider;
        this.preferences = preferencesProvider;
        this.eventBus = eventBusProvider;
        this.keyboardLayout = keyboardLayoutProvider;
        this.topBar = topBarProvider;
        this.feedbackManager = feedbackManagerProvider;
    }

    /**
     * Unlike KeyboardInputProvider, nothing is forwarded as a provider, so every dependency is
     * created before the handler itself.
     */
    @Override
    public Object get() {
        Object settingsStoreValue = this.settingsStore.get();
        ServicesEngineAdapter servicesEngineAdapter = (ServicesEngineAdapter) settingsStoreValue;
        Object themeManagerValue = this.themeManager.get();
        ThemeConfigurator themeConfigurator = (ThemeConfigurator) themeManagerValue;
        Object preferenceStoreValue = this.preferenceStore.get();
        SuggestionsController suggestionsController = (SuggestionsController) preferenceStoreValue;
        Object analyticsTrackerValue = this.analyticsTracker.get();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) analyticsTrackerValue;
        Object languageSettingsValue = this.languageSettings.get();
        EmojiPanelConfigurator emojiPanelConfigurator = (EmojiPanelConfigurator) languageSettingsValue;
        Object clipboardValue = this.clipboard.get();
        Clipboard clipboard = (Clipboard) clipboardValue;
        Object preferencesValue = this.preferences.get();
        LanguageSwitcher languageSwitcher = (LanguageSwitcher) preferencesValue;
        Object eventBusValue = this.eventBus.get();
        EventBus eventBus = (EventBus) eventBusValue;
        Object keyboardLayoutValue = this.keyboardLayout.get();
        KeyInputDispatcher keyInputDispatcher = (KeyInputDispatcher) keyboardLayoutValue;
        Object topBarValue = this.topBar.get();
        TopBarController topBarController = (TopBarController) topBarValue;
        // The feedbackManager value is cast to FeedbackPlayer inline for the handler's last
        // argument.
        Object feedbackManagerValue = this.feedbackManager.get();
        return new KeyboardEventHandler(servicesEngineAdapter, themeConfigurator, suggestionsController, analyticsTracker, emojiPanelConfigurator, clipboard, languageSwitcher, eventBus, keyInputDispatcher, topBarController, (FeedbackPlayer) feedbackManagerValue);
    }
}
