/*
 * Like ComponentFactory, but with three wrapped providers and three component types chosen by
 * index, each built new on every get call. The role of each provider changes with the index. For a
 * Clipboard, all three values are taken. For a ThemeConfigurator, the context and loader values
 * are taken and secondProvider itself is passed along. For any index other than 0 or 1, a
 * LanguageSwitcher gets the context value, firstProvider itself and secondProvider's value. The
 * casts require each index to be paired with providers of matching types.
 */
package com.syremex.keyboard.sdk.tts;

import android.content.Context;

import co.quavinia.syremex.services.languages.CoreLanguageManager;

import com.syremex.keyboard.sdk.bridge.ComposingSession;
import com.syremex.keyboard.sdk.language2.LanguageSwitcher;
import javax.inject.Provider;
import com.syremex.keyboard.sdk.speech.Clipboard;
import com.syremex.keyboard.sdk.themes.ThemesFileLoader;
import com.syremex.keyboard.sdk.theming.ThemeConfigurator;

public final class ServiceFactory implements Provider<Object> {
    public final int index;
    public final Provider contextProvider;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public ServiceFactory(Provider contextProvider, Provider firstProvider, Provider secondProvider, int index) {
        this.index = index;
        this.contextProvider = contextProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                Context context = (Context) this.contextProvider.get();
                ThemeConfigurator themeConfigurator = (ThemeConfigurator) this.firstProvider.get();
                return new Clipboard(context, themeConfigurator, (ComposingSession) this.secondProvider.get());
            case 1:
                Context context2 = (Context) this.contextProvider.get();
                ThemesFileLoader themesFileLoader = (ThemesFileLoader) this.firstProvider.get();
                return new ThemeConfigurator(context2, themesFileLoader, this.secondProvider);
            default:
                Context context3 = (Context) this.contextProvider.get();
                CoreLanguageManager coreLanguageManager = (CoreLanguageManager) this.secondProvider.get();
                return new LanguageSwitcher(context3, this.firstProvider, coreLanguageManager);
        }
    }
}
