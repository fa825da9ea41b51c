/*
 * Builds the smiley panel when the view is created. It adds one borderless image button per entry
 * of the smiley list to the grid, in list order, and forwards each tap to the chat-actions
 * singleton.
 */
package im.crisp.client.internal.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.tasks.ChatActions;
import im.crisp.client.internal.ui.Smiley;

/** The smiley panel under the compose bar; a tap inserts the smiley into the message. */
public final class MediaSelectionFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.crisp_fragment_media_selection, container, false);
        GridLayout grid = v.findViewById(R.id.crisp_grid_smileys);
        for (Smiley smiley : Smiley.getList()) {
            ImageButton button = new ImageButton(v.getContext());
            button.setImageResource(smiley.getDrawableResId());
            // The smiley's text form doubles as its accessibility description.
            button.setContentDescription(smiley.toText());
            // Clearing the background removes the default button frame, so only the smiley image
            // shows.
            button.setBackground(null);
            // Each lambda captures that iteration's smiley, so a tap sends the smiley of its own
            // button.
            button.setOnClickListener(b -> ChatActions.getInstance().pickSmiley(smiley));
            grid.addView(button);
        }
        return v;
    }
}
