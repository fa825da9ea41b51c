/*
 * Lists contact channel links as icon buttons, one row per entry in the list given at
 * construction. Each row is inflated from the channel row layout. Binding passes the adapter's
 * activity together with the channel at that position to the holder, which needs the activity to
 * open the channel when tapped.
 */
package im.crisp.client.internal.channels;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.channel.ContactChannels.ChannelLink;

import java.util.ArrayList;

/**
 * <h6>INTERNAL.</h6>
 */
public final class ChannelAdapter extends RecyclerView.Adapter {

    // Data requirements
    private final Activity activity;
    /**
     * Stored as passed and final, so the row count follows whatever this list contains when
     * RecyclerView asks.
     */
    private final ArrayList<ChannelLink> channels;

    // region LIST ADAPTER =============================================================================

    @Override
    public int getItemCount() {
        return this.channels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChannelLink channel = this.channels.get(position);
        ChannelViewHolder channelHolder = (ChannelViewHolder) holder;
        // The activity is handed down on every bind because the holder's click listener opens the
        // channel against it.
        channelHolder.bind(this.activity, channel);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false so RecyclerView attaches the row itself.
        View channelView = inflater.inflate(R.layout.crisp_row_channel, parent, false);
        return new ChannelViewHolder(channelView);
    }

    // endregion

    // Constructors

    public ChannelAdapter(@NonNull Activity activity, @NonNull ArrayList<ChannelLink> channels) {
        this.activity = activity;
        this.channels = channels;
    }
}
