/*
 * Relays content-change notifications to the main screen's view model. Each onChange, after the
 * superclass call, casts the host to MainActivity, takes its view model and launches a coroutine
 * in that view model's scope that runs checkDefaultIme.
 */
package com.syremex.keyboard.sdk.callbacks;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainActivity;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainViewModel;

import android.database.ContentObserver;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {
    public final ObserverHost listener;

    public ContentChangeObserver(Handler handler, ObserverHost observerHost) {
        super(handler);
        this.listener = observerHost;
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        ObserverHost observerHost = this.listener;
        // A null host means the change is ignored.
        if (observerHost != null) {
            // The host must be a MainActivity, or this cast throws ClassCastException.
            MainViewModel viewModel = ((MainActivity) observerHost).getViewModel();
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> CheckDefaultImeCoroutineKt.checkDefaultIme(viewModel, continuation));
        }
    }
}
