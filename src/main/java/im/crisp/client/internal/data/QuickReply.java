package im.crisp.client.internal.data;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * <b>Private</b> Class {@code QuickReply} representing quick reply content sent through the chat message.
 */

public final class QuickReply implements MessageContent {

    @SerializedName("id")
    private String id;
    @SerializedName("text")
    private String text;
    @SerializedName("value")
    private String value;
    @SerializedName("explain")
    private String explain;
    /**
     * Transient and without an annotation, unlike the other fields. writeObject and readObject
     * still carry it, so it survives Java serialization.
     */
    private transient String label;

    //-------------
    //   GETTER
    //-------------

    /**
     * Obtain text of quick reply.
     *
     * @return The text.
     */

    public final String getText() {
        // id has no getter and is only carried through serialization.
        return this.text;
    }

    /**
     * Obtain value associated with text of quick reply.
     *
     * @return The value.
     */

    public final String getValue() {
        return this.value;
    }

    /**
     * Obtain label of quick reply.
     *
     * @return The label.
     */

    public final String getLabel() {
        return this.label;
    }

    /**
     * Obtain explain field of quick reply.
     *
     * @return The explain.
     */

    public final String getExplain() {
        return this.explain;
    }

    //-------------
    //   SETTER
    //-------------

    /**
     * Set label of quick reply.
     *
     * @param label The label.
     */

    public final void setLabel(String label) {
        this.label = label;
    }

    /**
     * Set a new value to quick reply.
     *
     * @param newValue The new value.
     */

    public final void setValue(String newValue) {
        // Replaces the value in place. The new value is persisted by writeObject along with the
        // other fields.
        this.value = newValue;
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
        // The order is id, text, explain, value, label, which differs from the declaration order.
        // It must stay identical to writeObject. All five are strings, so a mismatch puts values
        // in the wrong fields without raising any error.
        this.id = (String) ois.readObject();
        this.text = (String) ois.readObject();
        this.explain = (String) ois.readObject();
        this.value = (String) ois.readObject();
        this.label = (String) ois.readObject();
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
        oos.writeObject(this.id);
        oos.writeObject(this.text);
        oos.writeObject(this.explain);
        oos.writeObject(this.value);
        oos.writeObject(this.label);
    }

}
