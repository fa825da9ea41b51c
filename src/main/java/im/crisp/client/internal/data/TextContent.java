package im.crisp.client.internal.data;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * <b>Private</b> Class {@code TextContent} representing plain text content sent through the chat message.
 */

public final class TextContent implements MessageContent {

    /**
     * Shared with the field annotation below, so other code can refer to the same key.
     */
    public static final String TEXT_KEY = "text";

    @SerializedName(TEXT_KEY)
    private String text;

    //---------------
    //  CONSTRUCTOR
    //---------------

    /**
     * Public {@code TextContent} constructor.
     *
     * @param text The {@link String}.
     */

    public TextContent(String text) {
        // Null is accepted and kept as is.
        this.text = text;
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

    private void readObject(ObjectInputStream ois)
            throws IOException, ClassNotFoundException {
        // Only one field is written, so the order matches trivially. A second field must take the
        // same position in both methods.
        this.text = (String) ois.readObject();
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
        oos.writeObject(this.text);
    }

    //-----------
    //  GETTERS
    //-----------

    /**
     * Obtain the plain text.
     *
     * @return {@link String} of plain text.
     */

    public final String getText() {
        return this.text;
    }

}
