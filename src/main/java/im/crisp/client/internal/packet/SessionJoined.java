package im.crisp.client.internal.packet;

import androidx.annotation.NonNull;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import im.crisp.client.data.Company;
import im.crisp.client.internal.base.ErrorPacket;
import im.crisp.client.internal.channel.ChatSnapshot;
import im.crisp.client.internal.channel.ChatState;
import im.crisp.client.internal.channel.ComposeMessages;
import im.crisp.client.internal.channel.Location;
import im.crisp.client.internal.channel.ChatMessage;
import im.crisp.client.internal.channel.OperatorHealth;
import im.crisp.client.internal.channel.TimingStats;
import im.crisp.client.internal.channel.Operator;
import im.crisp.client.internal.channel.WidgetSettings;
import im.crisp.client.internal.image.ChatManager;
import im.crisp.client.internal.json.GsonProvider;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.AbstractCollection;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Session state packet for the "session:joined" event. storage must be set before any method that
 * reads the chat state, or those methods throw NullPointerException.
 */
public final class SessionJoined extends ErrorPacket {

    public static final String EVENT = "session:joined";
    private URL url;
    @com.google.gson.annotations.SerializedName("session_id")
    private String sessionId;
    @com.google.gson.annotations.SerializedName("session_hash")
    private String sessionHash;
    @com.google.gson.annotations.SerializedName("last_active")
    private Date lastActive;
    @com.google.gson.annotations.SerializedName("buster")
    private long buster;
    @com.google.gson.annotations.SerializedName("initiated")
    private boolean initiated;
    @com.google.gson.annotations.SerializedName("socket")
    private boolean socket;
    private String email;
    private String name;
    private String locale;
    private Company company;
    @com.google.gson.annotations.SerializedName("segments")
    private List<String> segments;
    @com.google.gson.annotations.SerializedName("data")
    private JsonObject data;
    @com.google.gson.annotations.SerializedName("users_available")
    private boolean usersAvailable;
    @com.google.gson.annotations.SerializedName("last_available")
    private Date lastAvailable;
    @com.google.gson.annotations.SerializedName("response_metrics")
    private TimingStats responseMetrics;
    @com.google.gson.annotations.SerializedName("count_operators")
    private int countOperators;
    @com.google.gson.annotations.SerializedName("active_operators")
    private List<Operator> activeOperators;
    @com.google.gson.annotations.SerializedName("status")
    private OperatorHealth status;
    @com.google.gson.annotations.SerializedName("storage")
    @NonNull
    private ChatSnapshot storage;
    @com.google.gson.annotations.SerializedName("sync")
    private ComposeMessages sync;
    @com.google.gson.annotations.SerializedName("context")
    private Location context;

    public SessionJoined() {
        this.eventName = EVENT;
    }

    /**
     * Adds the given values to this session's data and returns them as a separate object.
     *
     * @param boolData    boolean values to add.
     * @param integerData integer values to add.
     * @param stringData  string values to add.
     * @return an object holding only the given values.
     */
    public final JsonObject mergeData(HashMap<String, Boolean> boolData, HashMap<String, Integer> integerData, HashMap<String, String> stringData) {
        // data is created on first use, so a packet without a "data" field can still be merged
        // into.
        if (data == null) {
            data = new JsonObject();
        }

        JsonObject result = new JsonObject();

        if (boolData != null) {
            for (Map.Entry<String, Boolean> entry : boolData.entrySet()) {
                String key = entry.getKey();
                Boolean value = entry.getValue();
                data.add(key, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
                result.add(key, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
            }
        }

        if (integerData != null) {
            for (Map.Entry<String, Integer> entry : integerData.entrySet()) {
                String key = entry.getKey();
                Integer value = entry.getValue();
                data.add(key, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
                result.add(key, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
            }
        }

        if (stringData != null) {
            for (Map.Entry<String, String> entry : stringData.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                data.addProperty(key, value);
                result.addProperty(key, value);
            }
        }

        return result;
    }

    /**
     * Set company properties.
     *
     * @param company {@link Company} object.
     */
    public void setCompany(Company company) {
        this.company = company;
    }

    /**
     * Manually set user e-mail address.
     *
     * @param email user e-mail address.
     */
    public void setEmail(String email) {
        // Like setName, this also calls showAll on the stored chat state, so storage must already
        // be set.
        this.email = email;
        getStorageState().showAll();
    }

    /**
     * Manually set url.
     *
     * @param url current URL.
     */
    public void setUrl(URL url) {
        this.url = url;
    }

    /**
     * Manually set the last availability timestamp.
     *
     * @param lastAvailable last availability timestamp.
     */
    public void setLastAvailable(Date lastAvailable) {
        this.lastAvailable = lastAvailable;
    }

    /**
     * Manually set segments.
     *
     * @param segments list of segments.
     */
    public final void setSegments(@NonNull List<String> segments) {
        this.segments = segments;
    }

    /**
     * Manually set the availability state of the users.
     *
     * @param usersAvailable {@code true} users are available, {@code false} otherwise.
     */
    public final void setUsersAvailable(boolean usersAvailable) {
        this.usersAvailable = usersAvailable;
    }

    // Java serialization goes through the JSON form of the packet.
    private void readObject(ObjectInputStream ois) throws IOException {
        final String data = ois.readUTF();
        final SessionJoined deserialized = (SessionJoined) GsonProvider.getGson().fromJson(data, SessionJoined.class);
        this.eventName = EVENT;
        this.sessionId = deserialized.sessionId;
        this.sessionHash = deserialized.sessionHash;
        this.lastActive = deserialized.lastActive;
        this.buster = deserialized.buster;
        this.initiated = deserialized.initiated;
        this.socket = deserialized.socket;
        this.email = deserialized.email;
        this.name = deserialized.name;
        this.locale = deserialized.locale;
        this.url = deserialized.url;
        this.company = deserialized.company;
        this.segments = deserialized.segments;
        this.data = deserialized.data;
        this.usersAvailable = deserialized.usersAvailable;
        this.lastAvailable = deserialized.lastAvailable;
        this.responseMetrics = deserialized.responseMetrics;
        this.countOperators = deserialized.countOperators;
        this.activeOperators = deserialized.activeOperators;
        this.status = deserialized.status;
        this.storage = deserialized.storage;
        this.sync = deserialized.sync;
        this.context = deserialized.context;
        this.error = deserialized.error;
    }

    /**
     * This needs website settings to be loaded and to have a contact channel. After that, any one
     * of the three chat state flags is enough.
     */
    private boolean isChatAvailable() {
        final ChatManager chatManager = ChatManager.getInstance();
        final WebsiteSettings websiteSettings = chatManager.getWebsiteSettings();
        final ChatState chatState = this.storage.getState();
        return websiteSettings != null && websiteSettings.settings.hasContactChannel() &&
                (chatState.isWarnReply() || chatState.isEmailInvalid() || chatState.hasIdentityType());
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        // writeUTF limits the encoded JSON to 65535 bytes. A larger packet throws
        // UTFDataFormatException.
        final String data = GsonProvider.getGson().toJson(this);
        oos.writeUTF(data);
    }

    /**
     * Manually set user locale.
     *
     * @param locale current user locale.
     */
    public void setLocale(String locale) {
        this.locale = locale;
    }

    /**
     * Manually set the name of the user.
     *
     * @param name user name.
     */
    public void setName(String name) {
        this.name = name;
        getStorageState().showAll();
    }

    /**
     * Retrieves list of active operators.
     *
     * @return active operators.
     */
    public final List<Operator> getActiveOperators() {
        return this.activeOperators;
    }

    /**
     * Returns SessionJoined's cache buster value.
     *
     * @return The packet's cache buster value.
     */
    public final long getBuster() {
        return this.buster;
    }

    /**
     * Retrieves last availability timestamp.
     *
     * @return last availability timestamp, {@code null} if unavailable.
     */
    public Date getLastAvailable() {
        return this.lastAvailable;
    }

    /**
     * Retrieves list of sync messages.
     *
     * @return sync messages.
     */
    public final List<ChatMessage> getSyncItems() {
        return this.sync.getMessages();
    }

    /**
     * Retrieves user locale string.
     *
     * @return user locale string.
     */
    public final String getLocale() {
        return this.locale;
    }

    /**
     * Retrieves list of metrics for the time that operator respond.
     *
     * @return metrics.
     */
    public final TimingStats getResponseMetrics() {
        return this.responseMetrics;
    }

    /**
     * Retrieves current SessionJoined's hash value.
     *
     * @return The packet's current hash.
     */
    public final String getSessionHash() {
        return this.sessionHash;
    }

    /**
     * Retrieves current SessionJoined's identifier.
     *
     * @return The packet's identifier.
     */
    public final String getSessionId() {
        return this.sessionId;
    }

    /**
     * Get {@link ChatState} object from storage.
     *
     * @return a non-null {@link ChatState} object.
     */
    @NonNull
    public final ChatState getStorageState() {
        return this.storage.getState();
    }

    /**
     * Returns status of current SessionJoined object.
     *
     * @return Status object if available, {@code null} otherwise.
     */
    public final OperatorHealth getStatus() {
        return this.status;
    }

    /**
     * Get list of messages from storage.
     *
     * @return list of messages.
     */
    public final List<ChatMessage> getStorageItems() {
        return this.storage.getMessages();
    }

    /**
     * Returns the availability state of the users.
     *
     * @return {@code true} if operators are available, {@code false} otherwise.
     */
    public final boolean isUsersAvailable() {
        return this.usersAvailable;
    }

    /**
     * Update chat availability state.
     *
     * @return {@code true} - a state change occurred, {@code false} - no change.
     */
    public final boolean updateAvailability() {
        if (this.storage.getState().isInitialized()) return false;

        final ChatManager chatManager = ChatManager.getInstance();
        final WebsiteSettings websiteSettings = chatManager.getWebsiteSettings();
        // Missing settings count as no contact channel and no contact methods, which leads to
        // PROVIDED_OR_NOT_REQUIRED.
        final boolean hasContactChannel = websiteSettings != null && websiteSettings.settings.hasContactChannel();
        AbstractCollection<WidgetSettings.ContactMethod> contactMethods = websiteSettings != null ? websiteSettings.settings.getContactMethods() : EnumSet.noneOf(WidgetSettings.ContactMethod.class);
        final int countMethods = contactMethods.size();
        final WidgetSettings.ContactMethod firstMethod;
        final ChatState.Identity.VerificationType verificationType;

        // The array is sized to the exact count, so toArray fills it in place.
        WidgetSettings.ContactMethod[] methods = new WidgetSettings.ContactMethod[countMethods];
        contactMethods.toArray(methods);

        // Two methods leave the choice UNDECIDED. With one method, or more than two, the first one
        // decides: PHONE gives PHONE and anything else gives EMAIL. For example, {EMAIL} gives
        // EMAIL and {PHONE, EMAIL} gives UNDECIDED.
        if (hasContactChannel && countMethods != 0) {
            firstMethod = methods[0];
            if (countMethods == 2) {
                verificationType = ChatState.Identity.VerificationType.UNDECIDED;
            } else {
                verificationType = firstMethod == WidgetSettings.ContactMethod.PHONE ? ChatState.Identity.VerificationType.PHONE : ChatState.Identity.VerificationType.EMAIL;
            }
        } else {
            verificationType = ChatState.Identity.VerificationType.PROVIDED_OR_NOT_REQUIRED;
        }

        this.storage.getState().setup(hasContactChannel, verificationType);

        return true;
    }

    /**
     * Whether chat is online or not.
     *
     * @return {@code true} - chat should appear as {@code online}, {@code false} - chat should appear as {@code offline}.
     */
    public final boolean isChatOnline() {
        // This reads the same flag that resetAvailability hides.
        return this.storage.getState().isEmailInvalid();
    }

    /**
     * Whether chat is busy.
     *
     * @return {@code true} - user is busy, chat should appear as {@code busy}, {@code false} otherwise.
     */
    public final boolean isBusy() {
        return this.storage.getState().isWarnReply();
    }

    /**
     * Determine if the user can start a chat.
     *
     * @return {@code true} - chat can be started, {@code false} otherwise.
     */
    public final boolean canStartChat() {
        final ChatManager chatManager = ChatManager.getInstance();
        final WebsiteSettings websiteSettings = chatManager.getWebsiteSettings();
        // In addition to the checks in isChatAvailable, this requires identification to be enabled
        // in the website settings.
        return websiteSettings != null && websiteSettings.settings.isIdentifyRequired() && isChatAvailable();
    }

    /**
     * Reset chat availability state.
     */
    public final void resetAvailability() {
        this.storage.getState().hideEmailInvalid();
    }

    /**
     * Whether verification type is specified or not.
     *
     * @return {@code true} a verification type is specified, {@code false} otherwise.
     */
    public final boolean isAvailabilityRequired() {
        // This is true for UNDECIDED, PHONE and EMAIL.
        return this.storage.getState().getIdentityType() != ChatState.Identity.VerificationType.PROVIDED_OR_NOT_REQUIRED;
    }

}
