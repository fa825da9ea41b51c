/*
 * Builds a message dialog without title or buttons, telling the user that the chat is connecting.
 */
package im.crisp.client.internal.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.ui.ThemeResolver;

/** Shown while the chat connects; dismissed once the session is joined. */
public final class ChatAlertDialog extends DialogFragment {

    public static ChatAlertDialog newInstance() {
        return new ChatAlertDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no buttons the user has nothing to tap, so the dialog stays until the code that
        // showed it dismisses it.
        return new AlertDialog.Builder(requireContext(), ThemeResolver.getDialogThemeRes())
                .setMessage(R.string.crisp_chat_chat_alerts_connecting)
                .setCancelable(false)
                .create();
    }
}
