/*
 * Builds a KeyboardManager on demand from nineteen injected providers. get resolves each provider
 * in a fixed order and casts the result to the type KeyboardManager's constructor expects at that
 * position. It then passes the values straight to that constructor. settingsStore and keyboardView
 * arrive as Dagger DelegateFactory instances, so they can be wired after this provider exists, but
 * each must have its delegate set before get runs. Nothing is cached here, so every get call
 * builds a new manager.
 */
package com.syremex.keyboard.sdk.bridge;

import co.quavinia.syremex.core.bus.EventBus;
import co.quavinia.syremex.core.feedback.FeedbackPlayer;
import co.quavinia.syremex.core.keyboard.InputMonitor;
import co.quavinia.syremex.core.keyboard.KeyInputDispatcher;
import co.quavinia.syremex.core.keyboard.KeyboardController;
import co.quavinia.syremex.core.keyboard.KeyboardManager;
import co.quavinia.syremex.core.topbar.extensions.TopBarController;
import co.quavinia.syremex.core.ui.KeyboardFontManager;
import co.quavinia.syremex.services.languages.CoreLanguageManager;

import com.syremex.keyboard.sdk.activation4.ActivationContext;
import com.syremex.keyboard.sdk.activation4.ActivationsController;
import com.syremex.keyboard.sdk.engine.ServicesEngineAdapter;
import dagger.internal.DelegateFactory;
import com.syremex.keyboard.sdk.keyboard.BackgroundManager;
import com.syremex.keyboard.sdk.language2.LanguageSwitcher;
import com.syremex.keyboard.sdk.genericdata.GenericDataLogger;
import javax.inject.Provider;
import com.syremex.keyboard.sdk.service.ServiceHolder;
import com.syremex.keyboard.sdk.speech.Clipboard;
import com.syremex.keyboard.sdk.theming.ThemeConfigurator;
import com.syremex.keyboard.sdk.tts.SpeechRequest;
import com.syremex.keyboard.sdk.tts.TtsManager;

public final class KeyboardControllerProvider implements Provider<Object> {
    /**
     * The cast in get, not the field name, decides what each provider must yield. settingsStore
     * gives a ServicesEngineAdapter, languageSettings a BackgroundManager and preferences a
     * LanguageSwitcher. skinManager gives a GenericDataLogger, hapticFeedback a SpeechRequest and
     * extensions an ActivationsController. topBarManager gives an ActivationContext and haptics a
     * ServiceHolder.
     */
    public final Provider clipboard;
    public final Provider eventBus;
    public final Provider extensions;
    public final Provider feedbackManager;
    public final Provider fontManager;
    public final Provider hapticFeedback;
    public final Provider haptics;
    public final Provider keyboardLayout;
    public final Provider keyboardScope;
    public final Provider languageManager;
    public final Provider languageSettings;
    public final Provider preferences;
    public final Provider keyboardView;
    public final Provider settingsStore;
    public final Provider skinManager;
    public final Provider soundManager;
    public final Provider themeManager;
    public final Provider topBar;
    public final Provider topBarManager;

    /**
     * Only stores the providers and fetches nothing, so a DelegateFactory passed here may still
     * lack its delegate at this point. Most parameters share the raw Provider type, so passing two
     * in the wrong order still compiles and only fails with a ClassCastException in get.
     */
    public KeyboardControllerProvider(DelegateFactory settingsStoreProvider, Provider languageSettingsProvider, DelegateFactory keyboardViewProvider, Provider soundManagerProvider, Provider themeManagerProvider, Provider fontManagerProvider, Provider preferencesProvider, Provider languageManagerProvider, Provider eventBusProvider, Provider topBarProvider, Provider skinManagerProvider, Provider clipboardProvider, Provider hapticFeedbackProvider, Provider keyboardScopeProvider, Provider keyboardLayoutProvider, Provider extensionsProvider, Provider topBarManagerProvider, Provider hapticsProvider, Provider feedbackManagerProvider) {
        this.settingsStore = settingsStoreProvider;
        this.languageSettings = languageSettingsProvider;
        this.keyboardView = keyboardViewProvider;
        this.soundManager = soundManagerProvider;
        this.themeManager = themeManagerProvider;
        this.fontManager = fontManagerProvider;
        this.preferences = preferencesProvider;
        this.languageManager = languageManagerProvider;
        this.eventBus = eventBusProvider;
        this.topBar = topBarProvider;
        this.skinManager = skinManagerProvider;
        this.clipboard = clipboardProvider;
        this.hapticFeedback = hapticFeedbackProvider;
        this.keyboardScope = keyboardScopeProvider;
        this.keyboardLayout = keyboardLayoutProvider;
        this.extensions = extensionsProvider;
        this.topBarManager = topBarManagerProvider;
        this.haptics = hapticsProvider;
        this.feedbackManager = feedbackManagerProvider;
    }

    /**
     * Resolves the providers one after another, so any objects they create are built in this
     * order. A provider yielding the wrong type throws ClassCastException at its cast, before any
     * KeyboardManager exists. A DelegateFactory whose delegate was never set throws as soon as its
     * get is called.
     */
    @Override
    public Object get() {
        Object settingsStoreValue = this.settingsStore.get();
        ServicesEngineAdapter servicesEngineAdapter = (ServicesEngineAdapter) settingsStoreValue;
        Object languageSettingsValue = this.languageSettings.get();
        BackgroundManager backgroundManager = (BackgroundManager) languageSettingsValue;
        // KeyboardController is the type KeyboardViewProvider builds, and that provider's own get
        // needs a KeyboardEventHandler built by KeyboardStateProvider. When those classes back
        // this provider, resolving it builds that whole chain first.
        Object keyboardViewValue = this.keyboardView.get();
        KeyboardController keyboardController = (KeyboardController) keyboardViewValue;
        Object soundManagerValue = this.soundManager.get();
        TtsManager ttsManager = (TtsManager) soundManagerValue;
        Object themeManagerValue = this.themeManager.get();
        ThemeConfigurator themeConfigurator = (ThemeConfigurator) themeManagerValue;
        Object fontManagerValue = this.fontManager.get();
        KeyboardFontManager keyboardFontManager = (KeyboardFontManager) fontManagerValue;
        Object preferencesValue = this.preferences.get();
        LanguageSwitcher languageSwitcher = (LanguageSwitcher) preferencesValue;
        Object languageManagerValue = this.languageManager.get();
        CoreLanguageManager coreLanguageManager = (CoreLanguageManager) languageManagerValue;
        Object eventBusValue = this.eventBus.get();
        EventBus eventBus = (EventBus) eventBusValue;
        Object topBarValue = this.topBar.get();
        TopBarController topBarController = (TopBarController) topBarValue;
        Object skinManagerValue = this.skinManager.get();
        GenericDataLogger genericDataLogger = (GenericDataLogger) skinManagerValue;
        Object clipboardValue = this.clipboard.get();
        Clipboard clipboard = (Clipboard) clipboardValue;
        Object hapticFeedbackValue = this.hapticFeedback.get();
        SpeechRequest speechRequest = (SpeechRequest) hapticFeedbackValue;
        Object keyboardScopeValue = this.keyboardScope.get();
        InputMonitor inputMonitor = (InputMonitor) keyboardScopeValue;
        Object keyboardLayoutValue = this.keyboardLayout.get();
        KeyInputDispatcher keyInputDispatcher = (KeyInputDispatcher) keyboardLayoutValue;
        Object extensionsValue = this.extensions.get();
        ActivationsController activationsController = (ActivationsController) extensionsValue;
        Object topBarManagerValue = this.topBarManager.get();
        ActivationContext activationContext = (ActivationContext) topBarManagerValue;
        Object hapticsValue = this.haptics.get();
        ServiceHolder serviceHolder = (ServiceHolder) hapticsValue;
        // The feedbackManager value is not held in a typed local; it is cast to FeedbackPlayer
        // inline as the last constructor argument.
        Object feedbackManagerValue = this.feedbackManager.get();
        // Returns a new KeyboardManager on each call; sharing one instance depends on whatever
        // wraps this provider.
        return new KeyboardManager(servicesEngineAdapter, backgroundManager, keyboardController, ttsManager, themeConfigurator, keyboardFontManager, languageSwitcher, coreLanguageManager, eventBus, topBarController, genericDataLogger, clipboard, speechRequest, inputMonitor, keyInputDispatcher, activationsController, activationContext, serviceHolder, (FeedbackPlayer) feedbackManagerValue);
    }
}
