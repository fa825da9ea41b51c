package im.crisp.client.internal.data;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;

/**
 * <b>Private</b> Class {@code Resource} representing media resource sent through the chat message, e.g. animations.
 */

public final class Resource implements MessageContent {

    /**
     * Fields are written by writeObject and restored by readObject, so a new field has to be added
     * to both methods.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("url")
    private URL url;

    //---------------
    //  CONSTRUCTOR
    //---------------

    /**
     * Public {@code Resource} constructor.
     *
     * @param type {@code Resource} type.
     * @param url  {@code Resource} URL.
     */

    public Resource(String type, URL url) {
        // Both values are stored as given. Null is accepted, and the getters then return null.
        this.type = type;
        this.url = url;
    }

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

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        // Reads must follow the write order in writeObject: type first, then url. Swapping them
        // makes the casts fail with ClassCastException.
        this.type = (String) ois.readObject();
        this.url = (URL) ois.readObject();
    }

    /**
     * Private write-object method for the {@link java.io.Serializable} Interface.
     * Make sure fields are in the correct order.
     *
     * @param oos {@code ObjectOutputStream}.
     * @throws IOException Becomes visible to app, library should always handle 100% of the case.
     */

    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.writeObject(this.type);
        oos.writeObject(this.url);
    }

    //-----------
    //  GETTERS
    //-----------

    /**
     * Obtain the {@code Resource} type.
     *
     * @return {@code Resource} type, or {@code null} if failed.
     */

    public String getType() {
        return this.type;
    }

    /**
     * Obtain the {@code Resource} URL.
     *
     * @return {@code Resource} URL, or {@code null} if failed.
     */

    public URL getUrl() {
        return this.url;
    }

}
