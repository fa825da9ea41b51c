/*
 * Click handler that holds a channel link and an activity. On a tap it forwards both to
 * ChannelViewHolder.onChannelClick, which opens the channel.
 */
package im.crisp.client.internal.channels;

import android.app.Activity;
import android.view.View;

import im.crisp.client.internal.channel.ContactChannels.ChannelLink;

public final /* synthetic */ class ChannelClickListener implements View.OnClickListener {
    public final /* synthetic */ ChannelLink channel;
    public final /* synthetic */ Activity activity;

    public ChannelClickListener(Activity activity, ChannelLink channel) {
        this.channel = channel;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The tapped view is passed along, but the channel is opened with the stored activity.
        ChannelViewHolder.onChannelClick(this.channel, this.activity, view);
    }

}
