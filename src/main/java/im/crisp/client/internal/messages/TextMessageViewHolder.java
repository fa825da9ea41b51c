/*
 * Binds a chat message to a text bubble: it picks the text from the content type, places and
 * colours the bubble by sender, and fills the status line.
 */
package im.crisp.client.internal.messages;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.channel.Author;
import im.crisp.client.internal.channel.ChatMessage;
import im.crisp.client.internal.data.Attachment;
import im.crisp.client.internal.data.ChoiceField;
import im.crisp.client.internal.data.MessageContent;
import im.crisp.client.internal.data.TextContent;
import im.crisp.client.internal.tasks.ChatActions;
import im.crisp.client.internal.ui.Smiley;
import im.crisp.client.internal.ui.ThemeResolver.ThemeColor;

/**
 * A message shown as text: a text message, a file (its name; a tap opens it in the gallery) or a
 * picker (its question). Below it, the sending state of the user's own message, or the author of
 * another's.
 */
final class TextMessageViewHolder extends StateHolder {

    private final TextView textView;
    private final TextView statusView;

    TextMessageViewHolder(@NonNull View view) {
        super(view);
        this.textView = view.findViewById(R.id.crisp_text_message);
        this.statusView = view.findViewById(R.id.crisp_text_status);
    }

    void bind(@NonNull ChatMessage message) {
        MessageContent content = message.getContent();
        // Holders are reused for other rows, so a click listener left from an earlier file row is
        // cleared first; only file content sets a new one.
        contentView.setOnClickListener(null);
        if (content instanceof TextContent) {
            textView.setText(Smiley.getSmiledString(((TextContent) content).getText()));
        } else if (content instanceof Attachment) {
            Attachment attachment = (Attachment) content;
            textView.setText(attachment.getName());
            // The tap goes through ChatActions to its listeners as an attachment-opened event.
            contentView.setOnClickListener(v -> ChatActions.getInstance().openAttachment(attachment));
        } else if (content instanceof ChoiceField) {
            textView.setText(((ChoiceField) content).getText());
        }
        boolean mine = message.isFromUser();
        setMine(mine);
        // The user's own bubbles use the theme's regular colour with white text; other bubbles use
        // the fixed colours for other senders.
        contentView.setBackgroundColor(mine ? ThemeColor.getThemeColor().getRegular()
                : context.getResources().getColor(R.color.crisp_chat_bubble_theirs_background));
        textView.setTextColor(context.getResources().getColor(mine ? R.color.crisp_white_regular
                : R.color.crisp_chat_bubble_theirs_foreground));
        statusView.setGravity(mine ? Gravity.END : Gravity.START);
        if (mine) {
            // isSent turns true once the server's message:sent arrives or the message came from
            // session storage; until then the label reads as sending.
            statusView.setText(message.isSent() ? R.string.crisp_chat_chat_message_sent : R.string.crisp_chat_chat_message_sending);
        } else {
            Author user = message.getUser();
            // A missing author sets null text, which clears a nickname left by a previous row.
            statusView.setText(user != null ? user.getNickname() : null);
        }
    }
}
