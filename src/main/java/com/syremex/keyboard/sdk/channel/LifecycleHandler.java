/*
 * Reacts to start and stop notifications from StateHolder by switching on kind and casting target
 * to the matching type. Kind 0 reports a subchannel transport as in use or not in use to its
 * channel's in-use state. Kind 1 leaves idle mode on start and restarts the idle timer on stop.
 * Any other kind forwards the in-use flag to a NetTransport's listener.
 */
package com.syremex.keyboard.sdk.channel;

import com.syremex.keyboard.sdk.nettransport.NetTransport;
import com.syremex.keyboard.sdk.rpc.RpcObject;
import com.syremex.keyboard.sdk.state.StateHolder;

public final class LifecycleHandler extends StateHolder {
    public int kind;
    public final RpcObject target;

    /**
     * The target's runtime type must match kind, or the casts in onStart and onStop throw
     * ClassCastException.
     */
    public LifecycleHandler(RpcObject rpcObject, int i) {
        super(12);
        this.kind = i;
        this.target = rpcObject;
    }

    @Override
    public final void onStart() {
        switch (this.kind) {
            case 0:
                SubchannelTransport transport = (SubchannelTransport) this.target;
                ((SubchannelOwner) transport.parent.owner).channel.inUseState.updateInUse(transport, true);
                return;
            case 1:
                ((ChannelConfig) this.target).exitIdleMode();
                return;
            default:
                ((NetTransport) this.target).inUseListener.onInUseChanged(true);
                return;
        }
    }

    @Override
    public final void onStop() {
        switch (this.kind) {
            case 0:
                SubchannelTransport transport = (SubchannelTransport) this.target;
                ((SubchannelOwner) transport.parent.owner).channel.inUseState.updateInUse(transport, false);
                return;
            case 1:
                ChannelConfig channelConfig = (ChannelConfig) this.target;
                // Once shutdown is set, no idle timer is started, so a shut-down channel is not
                // scheduled to go idle.
                if (!channelConfig.shutdown.get()) {
                    channelConfig.startIdleTimer();
                    return;
                }
                return;
            default:
                ((NetTransport) this.target).inUseListener.onInUseChanged(false);
                return;
        }
    }

    /**
     * Fixes kind to 1, so a ChannelConfig target always takes the idle-mode branches.
     */
    public LifecycleHandler(ChannelConfig channelConfig) {
        this(channelConfig, 1);
    }
}
