package im.crisp.client.internal.base;

import androidx.annotation.NonNull;

import im.crisp.client.internal.json.GsonProvider;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <b>Private</b> Base class {@code BasePacket} representing a packet structure,
 * to provide with {@link Serializable} interface use.
 */

public abstract class BasePacket implements Serializable {

    /**
     * Transient, so it is left out of Java serialization. Each subclass constructor sets it.
     */
    @NonNull
    protected transient String eventName;

    //------------------------
    //  STATIC METHODS
    //------------------------

    public static <T> T fromJson(JSONObject json, Class<T> kind) {
        // Unchecked cast. The result type comes only from the kind argument.
        return (T) GsonProvider.getGson().fromJson(json.toString(), kind);
    }

    //-----------
    //  GETTERS
    //-----------

    /**
     * Obtain the event name.
     *
     * @return Event name, as a {@link String}.
     */

    @NonNull
    public final String getEventName() {
        return this.eventName;
    }

    //------------
    //  METHODS
    //------------

    public JSONObject toJson() {
        // Returns null when JSONObject cannot parse the produced string. The exception is only
        // printed.
        JSONObject obj = null;
        try {
            obj = new JSONObject(GsonProvider.getGson().toJson(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Same as toJson but uses the provider from getGsonSerializeNulls. It also returns null on
     * failure.
     */
    public JSONObject toJsonExposed() {
        JSONObject obj = null;
        try {
            obj = new JSONObject(GsonProvider.getGsonSerializeNulls().toJson(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

}
