package im.crisp.client.internal.base;

import com.google.gson.annotations.SerializedName;

/**
 * <b>Private</b> Class {@code ErrorPacket} representing private base packet structure,
 * providing access to {@link #getError()}, to make sure that errors are properly checked.
 */

public abstract class ErrorPacket extends BasePacket {

    /**
     * Null unless the packet carries an error entry. SessionErrorPacket overwrites it with its
     * type.
     */
    @SerializedName("error")
    protected String error;

    //-----------
    //  GETTERS
    //-----------

    /**
     * Obtain the Error string.
     *
     * @return Error string if occurred.
     */

    public String getError() {
        return this.error;
    }

}
