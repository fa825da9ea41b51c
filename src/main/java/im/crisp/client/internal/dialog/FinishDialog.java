/*
 * Offers two choices after a session error, exit or continue, and reports the tap to a
 * FinishCallback: the one given to newInstance, or else the parent fragment or the activity when
 * either implements the interface.
 */
package im.crisp.client.internal.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.ui.ThemeResolver;

/** After a session error: leave the chat, or continue with a new session. */
public final class FinishDialog extends DialogFragment {

    /**
     * Not kept in the arguments, so a dialog recreated by the framework starts with it null and
     * looks it up again in onCreateDialog.
     */
    private FinishCallback callback;

    public static FinishDialog newInstance(@NonNull FinishCallback callback) {
        FinishDialog dialog = new FinishDialog();
        dialog.callback = callback;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (callback == null) {
            if (getParentFragment() instanceof FinishCallback) {
                callback = (FinishCallback) getParentFragment();
            } else if (getActivity() instanceof FinishCallback) {
                callback = (FinishCallback) getActivity();
            }
        }
        return new AlertDialog.Builder(requireContext(), ThemeResolver.getDialogThemeRes())
                .setMessage(R.string.crisp_chat_chat_alerts_session_error)
                .setNegativeButton(R.string.crisp_chat_chat_alerts_exit, (d, which) -> {
                    // With no callback found, either button just closes the dialog; the negative
                    // button maps to onExit, the positive one to onContinue.
                    if (callback != null) callback.onExit();
                })
                .setPositiveButton(R.string.crisp_chat_chat_alerts_continue, (d, which) -> {
                    if (callback != null) callback.onContinue();
                })
                .create();
    }

    public interface FinishCallback {

        void onExit();

        void onContinue();
    }
}
