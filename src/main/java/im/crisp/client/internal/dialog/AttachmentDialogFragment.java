/*
 * Shows a two-button dialog asking whether to attach an image or a file, and posts the pressed
 * button to the parent fragment manager as a fragment result; the caller registers a listener
 * under REQUEST_KEY and reads the button from RESULT_EXTRA.
 */
package im.crisp.client.internal.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.ui.ThemeResolver;

/**
 * Asks what to attach: an image (positive button) or any file (negative button). The button is
 * handed back as a fragment result under {@link #RESULT_EXTRA}.
 */
public final class AttachmentDialogFragment extends DialogFragment {

    /**
     * The key a listener must register under on the parent fragment manager to receive the choice.
     */
    public static final String REQUEST_KEY = "im.crisp.client.internal.ui.fragment.dialog.AttachmentDialogFragment";
    public static final String RESULT_EXTRA = "im.crisp.client.internal.ui.fragment.dialog.AttachmentDialogFragment.RESULT_EXTRA";

    public static AttachmentDialogFragment newInstance() {
        return new AttachmentDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext(), ThemeResolver.getDialogThemeRes())
                .setTitle(R.string.crisp_chat_chat_form_attach_title)
                .setPositiveButton(R.string.crisp_chat_chat_form_attach_image, (d, which) -> sendResult(which))
                .setNegativeButton(R.string.crisp_chat_chat_form_attach_file, (d, which) -> sendResult(which))
                .create();
    }

    /**
     * which is DialogInterface.BUTTON_POSITIVE for an image or BUTTON_NEGATIVE for a file; the
     * result goes to the parent fragment manager, the one that holds this dialog.
     */
    private void sendResult(int which) {
        Bundle result = new Bundle();
        result.putInt(RESULT_EXTRA, which);
        getParentFragmentManager().setFragmentResult(REQUEST_KEY, result);
    }
}
