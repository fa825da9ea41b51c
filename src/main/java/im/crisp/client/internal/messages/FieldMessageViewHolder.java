/*
 * Shows a message that asks the user to fill in a field, with an edit box and a send button under
 * the message text. bind copies the reply's text, hint and current content into the views. A null
 * value means the field is unanswered, so it stays editable and typing is saved as the label
 * through ChatActions. Submitting, by the send button or the keyboard's done action, stores the
 * text as the value and rebinds. The rebind locks the field and shows the check icon, and the
 * reply is then sent through ChatActions.
 */
package im.crisp.client.internal.messages;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import androidx.core.content.res.ResourcesCompat;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.tasks.ChatActions;
import im.crisp.client.internal.data.QuickReply;
import im.crisp.client.internal.ui.DateUtils;
import im.crisp.client.internal.ui.RoundedDrawable;
import im.crisp.client.internal.ui.Smiley;
import im.crisp.client.internal.ui.ThemeResolver.ThemeColor;

/**
 * <h6>INTERNAL.</h6>
 */
final class FieldMessageViewHolder extends StateHolder {

    // Views
    private final TextView textView;
    private final AppCompatEditText editText;
    private final LinearLayoutCompat container;
    private final AppCompatImageView checkIcon;
    private final AppCompatButton sendButton;

    private final CardView card;

    // State
    private QuickReply fieldMessage;
    /**
     * Kept with the reply so submitMessage and storeText can address ChatActions calls to the
     * right message.
     */
    private long messageId;
    /**
     * Kept so setInputEnabled can remove the previous watcher before adding a new one; otherwise
     * each bind would stack another watcher on a recycled edit box.
     */
    private TextWatcher textWatcher;

    public static AppCompatEditText getEditText(FieldMessageViewHolder fieldMessageViewHolder) {
        return fieldMessageViewHolder.editText;
    }

    // region BIND =====================================================================================

    public void bind(@NonNull QuickReply fieldMessage, long messageId) {
        // Assigned before setText below: on a rebind, the watcher from the previous bind is still
        // attached and stores the shown text through storeText. It must reach the new reply.
        this.fieldMessage = fieldMessage;
        this.messageId = messageId;

        this.textView.setText(Smiley.getSmiledString(fieldMessage.getText()));
        this.editText.setHint(fieldMessage.getExplain());
        String value = fieldMessage.getValue();
        String label = fieldMessage.getLabel();
        // An answered field shows its value. An open one shows the draft kept in the label, so
        // typed text survives rebinding.
        this.editText.setText(value != null ? value : label);
        // Example: value "x" gives a read-only bold field with the check icon; a null value gives
        // an editable field with a send button.
        boolean isEditable = value == null;
        this.applyStyle(isEditable);
        this.setInputEnabled(isEditable);
    }
    // endregion

    public FieldMessageViewHolder(@NonNull View view) {
        super(view);

        this.card = view.findViewById(R.id.crisp_message_content);
        this.textView = view.findViewById(R.id.crisp_text_message);
        this.container = view.findViewById(R.id.crisp_field_message);
        this.checkIcon = view.findViewById(R.id.crisp_check_field_message);
        this.editText = view.findViewById(R.id.crisp_text_field_message);
        this.sendButton = view.findViewById(R.id.crisp_button_field_message);
    }

    // region SUBMITTING ===============================================================================

    private void submitMessage(@NonNull String value) {
        // Setting the value before rebinding makes bind treat the field as answered, disabling
        // input and hiding the send button before the reply is sent.
        this.fieldMessage.setValue(value);
        // The rebind's setText still fires the current watcher, so the label is also set to the
        // submitted text before sendFieldMessage runs.
        this.bind(this.fieldMessage, this.messageId);
        ChatActions.getInstance().sendFieldMessage(this.messageId, this.fieldMessage);
    }

    private boolean handleEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Editable content = this.editText.getText();
            // getText may return null, in which case nothing is submitted.
            if (content != null) {
                String value = content.toString();
                this.submitMessage(value);
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling for it
        // still runs.
        return false;
    }

    public static boolean onEditorAction(FieldMessageViewHolder fieldMessageViewHolder, TextView view, int actionId, KeyEvent event) {
        return fieldMessageViewHolder.handleEditorAction(view, actionId, event);
    }

    // endregion

    // region LISTENERS ================================================================================

    private void readInputAndSubmit(View view) {
        Editable content = this.editText.getText();
        if (content != null) {
            String value = content.toString();
            this.submitMessage(value);
        }
    }

    /**
     * A watcher is installed whether or not input is enabled, so text set on a locked field still
     * reaches storeText.
     */
    private void setInputEnabled(boolean isEnabled) {
        this.editText.setEnabled(isEnabled);
        if (this.textWatcher != null) {
            this.editText.removeTextChangedListener(this.textWatcher);
        }
        this.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {
                Editable content = getEditText(FieldMessageViewHolder.this).getText();
                if (content != null) {
                    updateText(FieldMessageViewHolder.this, content.toString());
                }
            }
        };
        this.editText.addTextChangedListener(this.textWatcher);
        // The editor and send listeners are cleared when disabled, so a recycled answered row
        // ignores the done action and send taps.
        EditorActionListener editorActionListener = isEnabled ? new EditorActionListener(FieldMessageViewHolder.this, 0) : null;
        this.editText.setOnEditorActionListener(editorActionListener);
        this.sendButton.setEnabled(isEnabled);
        SendClickListener sendButtonListener = isEnabled ? new SendClickListener(FieldMessageViewHolder.this, 2) : null;
        this.sendButton.setOnClickListener(sendButtonListener);
    }

    public static void onSendButtonClick(FieldMessageViewHolder fieldMessageViewHolder, View view) {
        fieldMessageViewHolder.readInputAndSubmit(view);
    }

    // endregion

    // region STYLE ====================================================================================

    private void applyStyle(boolean isEditable) {
        Resources resources = this.context.getResources();
        int primary = ThemeColor.getThemeColor().getRegular();
        this.card.setCardBackgroundColor(primary);
        this.editText.setHintTextColor(primary);

        // The send button is a rounded shape in the theme's 700 shade.
        this.sendButton.setBackgroundDrawable(new RoundedDrawable(ThemeColor.getThemeColor().getShade700(), DateUtils.dpToPx(2)));
        float mediumSpacing = DateUtils.dpToPx(2);
        // Editable fields get a rounded light background; answered ones use the disabled-border
        // drawable.
        this.container.setBackground(
                isEditable
                ? new RoundedDrawable(resources.getColor(R.color.crisp_chat_messages_field_theirs_textfield_background), mediumSpacing)
                : ResourcesCompat.getDrawable(resources, R.drawable.crisp_field_border_disabled, null)
        );
        this.checkIcon.setVisibility(isEditable ? View.GONE : View.VISIBLE);
        this.editText.setTextColor(resources.getColor(isEditable ? R.color.crisp_primarytext_regular : R.color.crisp_chat_bubble_theirs_foreground));
        // Style 0 is normal and 1 is bold, so answered values appear in bold.
        this.editText.setTypeface(this.editText.getTypeface(), isEditable ? 0 : 1);
        this.sendButton.setVisibility(isEditable ? View.VISIBLE : View.GONE);
    }
    // endregion

    // region STATE ====================================================================================

    private void storeText(@NonNull String value) {
        // Drafts go into the label rather than the value, so storing them never marks the field
        // answered.
        this.fieldMessage.setLabel(value);
        ChatActions.getInstance().updateFieldMessage(this.messageId, this.fieldMessage, false);
    }

    public static void updateText(FieldMessageViewHolder fieldMessageViewHolder, String text) {
        fieldMessageViewHolder.storeText(text);
    }

    // endregion

}
