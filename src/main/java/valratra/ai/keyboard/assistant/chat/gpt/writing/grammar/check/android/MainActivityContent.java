package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.syremex.keyboard.sdk.a.f0;

import kotlin.jvm.functions.Function2;

/**
 * MainActivity's setContent: the lowered composable a/f0 (theme around the app root) takes the
 * composer itself, so it is handed to setContent from Java, where its Function2 shape is visible.
 */
final class MainActivityContent {
    private MainActivityContent() {
    }

    static void show(MainActivity activity) {
        ComponentActivityKt.setContent(activity, null,
                (Function2) ComposableLambdaKt.composableLambdaInstance(-1003817398, true,
                        new f0(activity.getUiState(), activity)));
    }
}
