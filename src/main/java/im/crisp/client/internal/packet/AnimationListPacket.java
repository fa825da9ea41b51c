package im.crisp.client.internal.packet;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.ErrorPacket;
import im.crisp.client.internal.data.Resource;

import java.util.Date;
import java.util.List;

/**
 * <b>Private</b> Class {@code AnimationListPacket} representing packet related to the
 * animation results. Is in the form of: {@link #EVENT_NAME}.
 */

public final class AnimationListPacket extends ErrorPacket {

    public static final String EVENT_NAME = "media:animation:listed";

    @SerializedName("id")
    private Date id;
    /**
     * Each entry is a Resource, filled from the same type and url keys that Resource maps.
     */
    @SerializedName("results")
    private List<Resource> results;

    //--------------
    //  CONSTRUCTOR
    //--------------

    // This is a pure constructor, not available publicly
    private AnimationListPacket() {
        this.eventName = EVENT_NAME;
    }

    //------------
    //  GETTERS
    //------------

    /**
     * Obtain the list of animations we got as a result of the query.
     *
     * @return List of animations.
     */

    public List<Resource> getResults() {
        // The held list itself, or null when no results were set.
        return this.results;
    }

}
