package im.crisp.client.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** An event of the user's session, pushed with {@code Crisp.pushSessionEvent}. */
public final class SessionEvent implements Serializable {

    @SerializedName("text")
    private final String name;

    @SerializedName("color")
    private final String color;

    public SessionEvent(String name, String color) {
        this.name = name;
        this.color = color;
    }
}
