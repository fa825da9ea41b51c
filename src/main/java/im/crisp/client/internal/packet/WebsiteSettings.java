/*
 * Holds the website configuration received as the "settings" packet: contact channels, domain,
 * mailer, online and trial flags, operators and widget settings. An endpoint URL and a token are
 * kept beside them and set through setters. Java serialization goes through Gson: writeObject
 * writes the whole object as one JSON string, and readObject parses it back and copies each field.
 * A field survives serialization only if that JSON form carries it.
 */
package im.crisp.client.internal.packet;

import androidx.annotation.NonNull;

import im.crisp.client.internal.base.ErrorPacket;
import im.crisp.client.internal.channel.ContactChannels;
import im.crisp.client.internal.channel.Operator;
import im.crisp.client.internal.channel.WidgetSettings;
import im.crisp.client.internal.json.GsonProvider;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.List;

public final class WebsiteSettings extends ErrorPacket {

    public static final String EVENT = "settings";
    /**
     * LOOKUP_NAME reuses the event name, so both are "settings".
     */
    public static final String LOOKUP_NAME = EVENT;
    @com.google.gson.annotations.SerializedName("channels")
    public ContactChannels channels;
    @com.google.gson.annotations.SerializedName("domain")
    public String domain;
    @com.google.gson.annotations.SerializedName("mailer")
    public String mailer;
    @com.google.gson.annotations.SerializedName("online")
    public boolean online;
    @com.google.gson.annotations.SerializedName("operators")
    public List<Operator> operators;
    @com.google.gson.annotations.SerializedName("settings")
    public WidgetSettings settings;
    @com.google.gson.annotations.SerializedName("trial")
    public boolean trial;
    @com.google.gson.annotations.SerializedName("website")
    public String website;
    @NonNull
    private URL endpoint;
    @NonNull
    private String token;

    public WebsiteSettings() {
        this.eventName = EVENT;
    }

    // Java serialization goes through the JSON form of the packet.
    private void readObject(ObjectInputStream ois) throws IOException {
        final String data = ois.readUTF();
        final WebsiteSettings deserialized = (WebsiteSettings) GsonProvider.getGson().fromJson(data, WebsiteSettings.class);
        // The event name is reset to EVENT instead of copied, so it is correct even if the JSON
        // lacks it.
        this.eventName = EVENT;
        this.channels = deserialized.channels;
        this.domain = deserialized.domain;
        this.mailer = deserialized.mailer;
        this.online = deserialized.online;
        this.operators = deserialized.operators;
        this.settings = deserialized.settings;
        this.trial = deserialized.trial;
        this.website = deserialized.website;
        // Token and endpoint are restored from the same JSON text as the server fields.
        this.token = deserialized.token;
        this.endpoint = deserialized.endpoint;
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        final String data = GsonProvider.getGson().toJson(this);
        // writeUTF accepts at most 65535 encoded bytes and throws UTFDataFormatException beyond
        // that, so this bounds the size of the settings that can be serialized.
        oos.writeUTF(data);
    }

    /**
     * Set the token manually.
     *
     * @param token website token.
     */
    public final void setToken(@NonNull String token) {
        // Replaces any earlier token. It is written out by writeObject together with the other
        // fields.
        this.token = token;
    }

    /**
     * Get the endpoint URL.
     *
     * @return a non-null {@link URL} object.
     */
    @NonNull
    public final URL getEndpoint() {
        return this.endpoint;
    }

    /**
     * Set the endpoint URL manually.
     *
     * @param url a non-null {@link URL} object.
     */
    public final void setEndpoint(@NonNull URL url) {
        // Replaces any earlier endpoint. readObject restores it, so it persists across Java
        // serialization.
        this.endpoint = url;
    }

    /**
     * Get the website token.
     *
     * @return a non-null token string.
     */
    @NonNull
    public final String getToken() {
        return this.token;
    }

}
