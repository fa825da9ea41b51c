/*
 * Packet for the incoming "storage:sync:update" event, carrying a ray value. Its only constructor
 * is private and sets just the event name, so no code here assigns ray.
 */
package im.crisp.client.internal.packet;

import androidx.annotation.NonNull;

import im.crisp.client.internal.base.ErrorPacket;

public final class StorageSyncUpdate extends ErrorPacket {

    public static final String EVENT = "storage:sync:update";
    @com.google.gson.annotations.SerializedName("ray")
    @NonNull
    private String ray;

    private StorageSyncUpdate() {
        this.eventName = EVENT;
    }

}
