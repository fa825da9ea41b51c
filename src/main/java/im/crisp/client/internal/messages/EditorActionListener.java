package im.crisp.client.internal.messages;

import android.view.KeyEvent;
import android.widget.TextView;

/** The field row's "done" key: kind 0 submits the answer typed in the field. */
final class EditorActionListener implements TextView.OnEditorActionListener {

    private final Object target;
    private final int kind;

    EditorActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (kind == 0) {
            return FieldMessageViewHolder.onEditorAction((FieldMessageViewHolder) target, view, actionId, event);
        }
        return false;
    }
}
