package im.crisp.client.internal.data;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;

/**
 * <b>Private</b> Class {@code Audio} representing audio content sent through the chat message.
 */

public final class Audio implements MessageContent {

    /**
     * No constructor is declared, so these fields get values only through field mapping or
     * readObject.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("url")
    private URL url;
    @SerializedName("duration")
    private int duration;

    //------------
    //  METHODS
    //------------

    /**
     * Private read-object method for the {@link java.io.Serializable} Interface.
     * Make sure fields are in the correct order.
     *
     * @param ois {@code ObjectInputStream}.
     * @throws IOException Becomes visible to app, library should always handle 100% of the case.
     */

    private void readObject(ObjectInputStream ois)
            throws IOException, ClassNotFoundException {
        // The order must mirror writeObject: type, url, then duration. Duration is a primitive int
        // written with writeInt, so it is read back with readInt rather than readObject.
        this.type = (String) ois.readObject();
        this.url = (URL) ois.readObject();
        this.duration = ois.readInt();
    }

    /**
     * Private write-object method for the {@link java.io.Serializable} Interface.
     * Make sure fields are in the correct order.
     *
     * @param oos {@code ObjectOutputStream}.
     * @throws IOException Becomes visible to app, library should always handle 100% of the case.
     */

    private void writeObject(ObjectOutputStream oos)
            throws IOException {
        oos.writeObject(this.type);
        oos.writeObject(this.url);
        oos.writeInt(this.duration);
    }

    //-----------
    //  GETTERS
    //-----------

    /**
     * Obtain the {@code Audio} duration, as an {@code int}.
     *
     * @return {@code Audio} duration, or {@code 0} if failed.
     */

    public final int getDuration() {
        // 0 when the value was never set.
        return this.duration;
    }

    /**
     * Obtain the {@code Audio} URL.
     *
     * @return {@code Audio} URL, or {@code null} if failed.
     */

    public final URL getUrl() {
        return this.url;
    }

}
