/*
 * Shows a date separator row: bind formats the given date with DateFormatter and sets it on the
 * text view found at construction.
 */
package im.crisp.client.internal.messages;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.ui.DateFormatter;

import java.util.Date;

/**
 * <h6>INTERNAL.</h6>
 */
final class DateViewHolder extends RecyclerView.ViewHolder {

    // Views
    private final TextView dateView;

    // region BIND =====================================================================================

    public final void bind(@NonNull Date date) {
        this.dateView.setText(DateFormatter.format(date));
    }

    // endregion

    public DateViewHolder(@NonNull View itemView) {
        super(itemView);

        // Looked up once so rebinding a recycled row only sets text.
        this.dateView = itemView.findViewById(R.id.crisp_date);
    }
}
