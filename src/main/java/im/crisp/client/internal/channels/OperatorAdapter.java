/*
 * Shows up to three operator avatars, followed by one extra badge row when there are more
 * operators. getItemCount caps rows at MAX_VISIBLE + 1. onBindViewHolder sends positions below
 * MAX_VISIBLE to bindOperator and the last position to showOverflowCount. Every row uses the same
 * layout.
 */
package im.crisp.client.internal.channels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.channel.Operator;

import java.util.ArrayList;
import java.util.List;

/**
 * <h6>INTERNAL.</h6>
 */
public final class OperatorAdapter extends RecyclerView.Adapter {

    private static final int MAX_VISIBLE = 3;

    // Data
    private final ArrayList<Operator> operators;

    // region LIST ADAPTER =============================================================================

    @Override
    public int getItemCount() {
        // Example: 2 operators give 2 avatar rows. Both 4 and 10 operators give 4 rows, the fourth
        // being the badge, so with exactly 4 the fourth operator appears only as the count.
        return Math.min(this.operators.size(), MAX_VISIBLE + 1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OperatorViewHolder operatorHolder = (OperatorViewHolder) holder;
        if (position < MAX_VISIBLE) {
            operatorHolder.bindOperator(this.operators.get(position));
        } else {
            // The badge receives the full operator count, not the number hidden, so 10 operators
            // show as 10+.
            operatorHolder.showOverflowCount(this.operators.size());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View operatorView = inflater.inflate(R.layout.crisp_row_operator, parent, false);
        return new OperatorViewHolder(operatorView);
    }


    // endregion

    // Constructors

    public OperatorAdapter(@NonNull List<Operator> operators) {
        // Copies the list, so later changes to the caller's list do not change the rows.
        this.operators = new ArrayList<>(operators);
    }

}
