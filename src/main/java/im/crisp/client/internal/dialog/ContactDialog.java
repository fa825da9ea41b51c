/*
 * Opens a one-field dialog for the user's phone number or e-mail address and, on OK, passes the
 * trimmed text to Crisp.setUserPhone or Crisp.setUserEmail. The joined session's stored identity
 * type decides which of the two is asked.
 */
package im.crisp.client.internal.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.Crisp;
import im.crisp.client.internal.channel.ChatState;
import im.crisp.client.internal.image.ChatManager;
import im.crisp.client.internal.packet.SessionJoined;
import im.crisp.client.internal.ui.ThemeResolver;

/** Asks the user for the phone number or the e-mail address the session needs. */
public final class ContactDialog extends DialogFragment {

    public static ContactDialog newInstance() {
        return new ContactDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SessionJoined session = ChatManager.getInstance().getSessionJoined();
        // Phone only when a session is joined and its storage state asks for phone verification;
        // with no session, or any other type, the dialog asks for an e-mail address.
        final boolean phone = session != null
                && session.getStorageState().getIdentityType() == ChatState.Identity.VerificationType.PHONE;
        final EditText input = new EditText(requireContext());
        // The e-mail variation is combined with TYPE_CLASS_TEXT, the class it belongs to; the
        // phone class brings up a number keypad.
        input.setInputType(phone ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        return new AlertDialog.Builder(requireContext(), ThemeResolver.getDialogThemeRes())
                .setTitle(phone ? R.string.crisp_chat_chat_message_text_identity_pick_phone : R.string.crisp_chat_chat_message_text_identity_pick_email)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // Surrounding spaces are trimmed; an empty field still reaches the setter, as
                    // an empty string.
                    String value = input.getText().toString().trim();
                    if (phone) {
                        Crisp.setUserPhone(value);
                    } else {
                        Crisp.setUserEmail(value);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
