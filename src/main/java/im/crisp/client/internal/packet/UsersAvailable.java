package im.crisp.client.internal.packet;

import im.crisp.client.internal.base.ErrorPacket;

public final class UsersAvailable extends ErrorPacket {

    public static final String EVENT = "website:users:available";
    @com.google.gson.annotations.SerializedName("available")
    private boolean available;

    /**
     * Carries a single flag, serialized as "available". The event name is fixed when the packet is
     * built.
     */
    public UsersAvailable(boolean available) {
        this.eventName = EVENT;
        this.available = available;
    }

    /**
     * Returns the availability state of the users.
     *
     * @return {@code true} if users are available on the website, {@code false} otherwise.
     */
    public final boolean isAvailable() {
        return this.available;
    }

}
