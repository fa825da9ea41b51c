package im.crisp.client.internal.messages;

import android.view.View;

/** The field row's send button: kind 2 submits the answer typed in the field. */
final class SendClickListener implements View.OnClickListener {

    private final Object target;
    private final int kind;

    SendClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            FieldMessageViewHolder.onSendButtonClick((FieldMessageViewHolder) target, view);
        }
    }
}
