/*
 * A no-argument action bound to MainActivity. By its index it launches loadSuspend on the view
 * model, opens ChatActivity, opens the system input method settings, or shows the keyboard picker,
 * and it always returns Unit.
 */
package com.syremex.keyboard.sdk.callbacks;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainActivity;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainViewModel;

import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import im.crisp.client.ChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActivityAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int actionIndex;
    public final MainActivity hostActivity;

    public MainActivityAction(MainActivity mainActivity, int i) {
        super(0);
        this.actionIndex = i;
        this.hostActivity = mainActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.actionIndex;
        MainActivity mainActivity = this.hostActivity;
        switch (i) {
            // Clears the stored flag (LoadSuspendCoroutine) in the activity's view model's scope.
            case 0: {
                MainViewModel viewModel = mainActivity.getViewModel();
                // Launching in viewModelScope ties the work to the view model, so it is cancelled
                // when the view model is cleared; the empty context and DEFAULT start keep the
                // scope's own dispatcher and schedule the coroutine at once.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> LoadSuspendCoroutineKt.loadSuspend(viewModel, continuation));
                break;
            }
            case 1:
                // The activity itself is the context here, so no new-task flag is needed to start
                // the chat screen.
                mainActivity.startActivity(new Intent(mainActivity, ChatActivity.class));
                break;
            case 2:
                // This action string is the platform's input method settings screen, named by
                // action rather than by class.
                mainActivity.startActivity(new Intent("android.settings.INPUT_METHOD_SETTINGS"));
                break;
            // Any index other than 0, 1 or 2, negatives included, lands here.
            default: {
                // Shows the system keyboard picker when the service is available.
                InputMethodManager inputMethodManager =
                        (InputMethodManager) mainActivity.getViewModel().context.getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.showInputMethodPicker();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
