/*
 * Shows a two-item list, e-mail then phone, and hands the picked method to
 * ChatActions.promptContactMethod, which tells its listeners the method and then asks them to
 * prompt for the contact.
 */
package im.crisp.client.internal.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.channel.WidgetSettings;
import im.crisp.client.internal.tasks.ChatActions;
import im.crisp.client.internal.ui.ThemeResolver;

/** Lets the user choose how to be reached: by e-mail or by phone. */
public final class ChooserDialog extends DialogFragment {

    public static ChooserDialog newInstance() {
        return new ChooserDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The order of these items fixes the mapping below: index 0 means e-mail, and any other
        // index means phone.
        CharSequence[] items = {
                getString(R.string.crisp_chat_chat_message_text_identity_pick_email),
                getString(R.string.crisp_chat_chat_message_text_identity_pick_phone)
        };
        // As with any AlertDialog built with setItems, a tap on an item also closes the list.
        return new AlertDialog.Builder(requireContext(), ThemeResolver.getDialogThemeRes())
                .setItems(items, (d, which) -> ChatActions.getInstance().promptContactMethod(
                        which == 0 ? WidgetSettings.ContactMethod.EMAIL : WidgetSettings.ContactMethod.PHONE))
                .create();
    }
}
