package im.crisp.client.internal.messages;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.ui.DateUtils;

/**
 * A message row: its bubble ({@code crisp_message_content}) sits at the end for the user's own
 * messages and at the start for the others', with more space above the first of a group.
 */
class StateHolder extends RecyclerView.ViewHolder {

    private static final float SPACING_SMALL = 2;
    private static final float SPACING_LARGE = 12;

    final Context context;
    final View contentView;

    StateHolder(@NonNull View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        this.contentView = itemView.findViewById(R.id.crisp_message_content);
    }

    public void setMine(boolean isMine) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        params.gravity = isMine ? android.view.Gravity.END : android.view.Gravity.START;
        contentView.setLayoutParams(params);
    }

    public void setTopSpacing(boolean larger) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        params.topMargin = (int) DateUtils.dpToPx(larger ? SPACING_LARGE : SPACING_SMALL);
        contentView.setLayoutParams(params);
    }
}
