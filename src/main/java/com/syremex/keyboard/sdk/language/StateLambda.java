/*
 * No-argument handler that sends one action about a LanguageModel to a callback. Variant 0 sends
 * ShowLayoutDialogAction, 1 sends DeleteLanguageAction, and any other value sends
 * DownloadLanguageAction. invoke always delegates to invokeWithAction and returns Unit.
 */
package com.syremex.keyboard.sdk.language;

import com.syremex.keyboard.sdk.valratra.LanguageModel;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateLambda extends Lambda implements Function0 {
    // Selects which action is sent to the callback
    public final int variant;
    public final Function1 callback;
    public final LanguageModel state;

    public StateLambda(Function1 function1, LanguageModel languageModel, int i) {
        // Arity 0 matches Function0; the callback and model are captured here and reused on every
        // call.
        super(0);
        this.variant = i;
        this.callback = function1;
        this.state = languageModel;
    }

    public final void invokeWithAction() {
        int i = this.variant;
        Function1 function1 = this.callback;
        LanguageModel languageModel = this.state;
        switch (i) {
            case 0:
                function1.invoke(new ShowLayoutDialogAction(languageModel));
                break;
            case 1:
                function1.invoke(new DeleteLanguageAction(languageModel));
                break;
            // Every variant other than 0 and 1, negative values included, falls here, so both 2
            // and -1 send a download action.
            default:
                function1.invoke(new DownloadLanguageAction(languageModel));
                break;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                invokeWithAction();
                return Unit.INSTANCE;
            case 1:
                invokeWithAction();
                return Unit.INSTANCE;
            default:
                invokeWithAction();
                return Unit.INSTANCE;
        }
    }
}
