/*
 * One Provider type that serves several components, choosing which one by the index fixed at
 * construction. Each get call builds a new instance from the single wrapped provider. Its value is
 * cast to whatever that component needs, so an index paired with a provider of the wrong type
 * throws ClassCastException at get. Case 1 receives the provider itself instead of its value. Any
 * index outside 0 to 8, negatives included, builds a LanguageStore.
 */
package com.syremex.keyboard.sdk.tts;

import android.content.Context;

import co.quavinia.syremex.core.bus.EventBus;
import co.quavinia.syremex.core.feedback.FeedbackPlayer;
import co.quavinia.syremex.core.keyboard.InputMonitor;
import co.quavinia.syremex.core.ui.KeyboardFontManager;

import com.syremex.keyboard.sdk.activation4.ActivationsController;
import com.syremex.keyboard.sdk.bridge.AppIconState;
import com.syremex.keyboard.sdk.engine.KeyboardSessionManager;
import com.syremex.keyboard.sdk.engine.ServicesEngineAdapter;
import com.syremex.keyboard.sdk.feedback.FeedbackWrapper;
import com.syremex.keyboard.sdk.keyboard.BackgroundManager;
import javax.inject.Provider;
import com.syremex.keyboard.sdk.personalisation.LanguageStore;
import com.syremex.keyboard.sdk.suggestions.SuggestionsController;

public final class ComponentFactory implements Provider<Object> {
    public final int index;
    public final Provider provider;

    public ComponentFactory(Provider provider, int index) {
        this.index = index;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                // Nothing is cached: each call creates a new object and calls the wrapped provider
                // again.
                return new TtsManager((Context) this.provider.get());
            case 1:
                return new SuggestionsController(this.provider);
            case 2:
                return new ActivationsController((Context) this.provider.get());
            case 3:
                return new ServicesEngineAdapter((KeyboardSessionManager) this.provider.get());
            case 4:
                return new KeyboardFontManager((Context) this.provider.get());
            case 5:
                return new FeedbackPlayer((FeedbackWrapper) this.provider.get());
            case 6:
                return new InputMonitor((EventBus) this.provider.get());
            case 7:
                return new AppIconState((EventBus) this.provider.get());
            case 8:
                return new BackgroundManager((AppIconState) this.provider.get());
            default:
                return new LanguageStore((Context) this.provider.get());
        }
    }
}
