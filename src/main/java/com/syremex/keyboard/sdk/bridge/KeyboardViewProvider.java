/*
 * Builds a KeyboardController from thirteen injected providers. get resolves all of them in a
 * fixed order and casts each to the type expected in its constructor slot. It returns a new
 * controller on every call. The keyboardState provider must yield a KeyboardEventHandler, the type
 * KeyboardStateProvider builds. The result is the type KeyboardControllerProvider casts its
 * keyboardView value to, so this class sits between those two in the build chain. settingsStore is
 * a Dagger DelegateFactory and needs its delegate set before get runs.
 */
package com.syremex.keyboard.sdk.bridge;

import android.content.Context;

import co.quavinia.syremex.core.bus.EventBus;
import co.quavinia.syremex.core.keyboard.KeyboardController;
import co.quavinia.syremex.core.keyboard.KeyboardEventHandler;
import co.quavinia.syremex.core.topbar.extensions.TopBarController;
import co.quavinia.syremex.core.ui.KeyboardFontManager;

import com.syremex.keyboard.sdk.ab.AppTilesController;
import com.syremex.keyboard.sdk.engine.ServicesEngineAdapter;
import dagger.internal.DelegateFactory;
import com.syremex.keyboard.sdk.keyboard.BackgroundManager;
import com.syremex.keyboard.sdk.language2.LanguageSwitcher;
import com.syremex.keyboard.sdk.genericdata.GenericDataLogger;
import javax.inject.Provider;
import com.syremex.keyboard.sdk.suggestions.SuggestionsController;
import com.syremex.keyboard.sdk.theming.ThemeConfigurator;
import com.syremex.keyboard.sdk.tts.SpeechRequest;

public final class KeyboardViewProvider implements Provider<Object> {
    /**
     * The casts in get fix what each field yields. languageSettings gives a BackgroundManager,
     * keyboardState a KeyboardEventHandler and preferences a LanguageSwitcher. preferenceStore
     * gives a SuggestionsController, hapticFeedback a SpeechRequest, keyboardSkin an
     * AppTilesController and skinManager a GenericDataLogger.
     */
    public final Provider context;
    public final Provider eventBus;
    public final Provider fontManager;
    public final Provider hapticFeedback;
    public final Provider keyboardSkin;
    public final Provider keyboardState;
    public final Provider languageSettings;
    public final Provider preferences;
    public final Provider preferenceStore;
    public final Provider skinManager;
    public final Provider settingsStore;
    public final Provider themeManager;
    public final Provider topBar;

    /**
     * Parameters come in the same order as KeyboardController's constructor arguments. Only
     * settingsStore is typed as DelegateFactory, so swapping any of the others compiles and fails
     * at the casts in get.
     */
    public KeyboardViewProvider(Provider contextProvider, Provider languageSettingsProvider, Provider keyboardStateProvider, DelegateFactory settingsStoreProvider, Provider topBarProvider, Provider themeManagerProvider, Provider preferencesProvider, Provider preferenceStoreProvider, Provider fontManagerProvider, Provider hapticFeedbackProvider, Provider eventBusProvider, Provider keyboardSkinProvider, Provider skinManagerProvider) {
        this.context = contextProvider;
        this.languageSettings = languageSettingsProvider;
        this.keyboardState = keyboardStateProvider;
        this.settingsStore = settingsStoreProvider;
        this.topBar = topBarProvider;
        this.themeManager = themeManagerProvider;
        this.preferences = preferencesProvider;
        this.preferenceStore = preferenceStoreProvider;
        this.fontManager = fontManagerProvider;
        this.hapticFeedback = hapticFeedbackProvider;
        this.eventBus = eventBusProvider;
        this.keyboardSkin = keyboardSkinProvider;
        this.skinManager = skinManagerProvider;
    }

    @Override // com.syremex.keyboard.sdk.inject.Provider
    public Object get() {
        Object contextValue = this.context.get();
        Context context = (Context) contextValue;
        Object languageSettingsValue = this.languageSettings.get();
        BackgroundManager backgroundManager = (BackgroundManager) languageSettingsValue;
        // Resolving keyboardState can build a KeyboardEventHandler, and with it every dependency
        // that handler needs, before this controller is constructed.
        Object keyboardStateValue = this.keyboardState.get();
        KeyboardEventHandler keyboardEventHandler = (KeyboardEventHandler) keyboardStateValue;
        Object settingsStoreValue = this.settingsStore.get();
        ServicesEngineAdapter servicesEngineAdapter = (ServicesEngineAdapter) settingsStoreValue;
        Object topBarValue = this.topBar.get();
        TopBarController topBarController = (TopBarController) topBarValue;
        Object themeManagerValue = this.themeManager.get();
        ThemeConfigurator themeConfigurator = (ThemeConfigurator) themeManagerValue;
        Object preferencesValue = this.preferences.get();
        LanguageSwitcher languageSwitcher = (LanguageSwitcher) preferencesValue;
        Object preferenceStoreValue = this.preferenceStore.get();
        SuggestionsController suggestionsController = (SuggestionsController) preferenceStoreValue;
        Object fontManagerValue = this.fontManager.get();
        KeyboardFontManager keyboardFontManager = (KeyboardFontManager) fontManagerValue;
        Object hapticFeedbackValue = this.hapticFeedback.get();
        SpeechRequest speechRequest = (SpeechRequest) hapticFeedbackValue;
        Object eventBusValue = this.eventBus.get();
        EventBus eventBus = (EventBus) eventBusValue;
        Object keyboardSkinValue = this.keyboardSkin.get();
        AppTilesController appTilesController = (AppTilesController) keyboardSkinValue;
        // The skinManager value is cast to GenericDataLogger inline as the controller's last
        // argument.
        Object skinManagerValue = this.skinManager.get();
        return new KeyboardController(context, backgroundManager, keyboardEventHandler, servicesEngineAdapter, topBarController, themeConfigurator, languageSwitcher, suggestionsController, keyboardFontManager, speechRequest, eventBus, appTilesController, (GenericDataLogger) skinManagerValue);
    }
}
