/*
 * Holds the arguments of one call to a language composable so that Compose can run it again.
 * Compose calls the two-argument form with a Composer and a boxed changed count. That form unboxes
 * the count and calls the typed invoke. The typed invoke re-runs DownloadedLanguage or
 * LanguageEntry with the saved modifier, language model, selection callback and defaults.
 */
package com.syremex.keyboard.sdk.language;

import com.syremex.keyboard.sdk.valratra.LanguageModel;
import androidx.compose.ui.Modifier;
import com.syremex.keyboard.sdk.di.Logger2;
import com.syderix.valratra.feature.keyboardLanguage.DownloadedLanguageKt;
import com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageScreenKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda extends Lambda implements Function2 {
    // Selects which composable this shared lambda class renders
    public final int variant;
    /**
     * Defaults bitmask from the original call, passed unchanged as the composable's last argument.
     */
    public final int defaults;
    public final Modifier modifier;
    /**
     * Changed mask captured from the original call; invoke sets its lowest bit before reusing it.
     */
    public final int updateMask;
    public final LanguageModel state;
    public final Function1 onSelect;

    public ComposableContentLambda(Modifier contextElement, LanguageModel languageModel, Function1 function1, int changed, int defaults, int variant) {
        // Arity 2 matches Function2: the Composer and the changed integer.
        super(2);
        this.variant = variant;
        this.modifier = contextElement;
        this.state = languageModel;
        this.onSelect = function1;
        this.updateMask = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.variant) {
            case 0:
                invoke((Composer) obj, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) obj, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void invoke(Composer composer, int i) {
        int variant = this.variant;
        // The incoming i is not used; the saved mask is used with bit 0 set, so a mask of 6
        // becomes 7 before it goes through Logger2.changedFlags.
        int changed = this.updateMask | 1;
        // Variant 0 restarts DownloadedLanguage. Any other value restarts LanguageEntry with the
        // same arguments.
        switch (variant) {
            case 0:
                DownloadedLanguageKt.DownloadedLanguage(this.modifier, this.state, this.onSelect, composer, Logger2.changedFlags(changed), this.defaults);
                break;
            default:
                KeyboardLanguageScreenKt.LanguageEntry(this.modifier, this.state, this.onSelect, composer, Logger2.changedFlags(changed), this.defaults);
                break;
        }
    }
}
