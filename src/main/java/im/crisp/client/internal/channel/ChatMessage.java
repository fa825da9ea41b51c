/*
 * Models one chat message, with factories for user and operator messages and for local system
 * entries: the welcome text, the contact picker and the typing indicator. The private constructor
 * and createPicker read the session and website from the ChatManager singleton, so a session must
 * have joined first; without one the constructor throws and createPicker returns null. Identity is
 * the fingerprint alone, so system messages that share a fixed negative fingerprint count as
 * equal. MessageType pairs each content class with a type key, and both the constructor and
 * readObject depend on that pairing; writeObject and readObject define the stored binary layout.
 */
package im.crisp.client.internal.channel;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import im.crisp.client.Crisp;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.data.Attachment;
import im.crisp.client.internal.data.Audio;
import im.crisp.client.internal.data.ChoiceField;
import im.crisp.client.internal.data.MessageContent;
import im.crisp.client.internal.data.QuickReply;
import im.crisp.client.internal.data.Resource;
import im.crisp.client.internal.data.TextContent;
import im.crisp.client.internal.image.ChatManager;
import im.crisp.client.internal.json.GsonProvider;
import im.crisp.client.internal.packet.SessionJoined;
import im.crisp.client.internal.packet.WebsiteSettings;
import im.crisp.client.internal.ui.DateUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChatMessage implements Serializable
{
    public static final String TYPE_KEY = "type";
    public static final String CONTENT_KEY = "content";
    /**
     * Type token for parsing a JSON array into List<Website>; List.class alone would lose the
     * element type to erasure.
     */
    public static final Type previewListType = new TypeToken<List<Website>>()
    {
    }.getType();

    @com.google.gson.annotations.SerializedName("content")
    private MessageContent content;
    
    @com.google.gson.annotations.SerializedName("fingerprint")
    private long fingerprint;
    
    @com.google.gson.annotations.SerializedName("origin")
    private Origin origin;
    
    @com.google.gson.annotations.SerializedName("preview")
    private List<Website> preview;
    
    @com.google.gson.annotations.SerializedName("from")
    private SenderRole from;
    
    /**
     * The JSON key is is_me; isFromUser, hasAuthor and isAnonymous each read this flag together
     * with from.
     */
    @com.google.gson.annotations.SerializedName("is_me")
    private boolean fromMe;
    
    @com.google.gson.annotations.SerializedName("timestamp")
    private Date timestamp;
    
    @com.google.gson.annotations.SerializedName("type")
    private MessageType type;
    
    @com.google.gson.annotations.SerializedName("read")
    private boolean read;
    
    @com.google.gson.annotations.SerializedName("user")
    private Author user;

    /**
     * visible starts true, so a message shows until setVisible(false); the other flags start false
     * unless a constructor or factory sets them.
     */
    private transient boolean visible = true;
    private transient boolean notified = false;
    private transient Date lastUpdate;
    private transient boolean delivered;
    private transient boolean loaded;
    private transient boolean sent;
    private transient boolean isTyping;

    /**
     * Throws IllegalStateException("no_session") before any field is set when ChatManager holds no
     * session. The type is looked up by the content's exact runtime class, so a subclass of a
     * mapped class leaves type null. loaded and sent start true and read starts false.
     */
    private ChatMessage(@Nullable Origin origin, @NonNull MessageContent content, boolean fromOperator) throws IllegalStateException
    {
        final ChatManager instance = ChatManager.getInstance();
        final SessionJoined session = instance.getSession();
        
        if (session == null)
        {
            throw new IllegalStateException("no_session");
        }
        
        this.origin = origin;
        this.content = content;
        this.type = MessageType.CLASS_TO_TYPE.get(content.getClass());
        // timestamp and lastUpdate share one Date instance until setLastUpdate replaces it, and
        // the fingerprint is derived from that creation time.
        this.timestamp = this.lastUpdate = new Date();
        this.fingerprint = DateUtils.toFingerprint(this.timestamp);
        this.from = fromOperator ? SenderRole.OPERATOR : SenderRole.USER;
        this.fromMe = !fromOperator;
        this.preview = null;
        this.read = false;
        this.loaded = true;
        this.sent = true;

        final String sessionId = session.getSessionId();
        final String locale = session.getLocale();
        // Operator messages get the system author; user messages carry the session's locale and
        // id.
        this.user = fromOperator ? Author.createSystem() : new Author(locale, sessionId);
    }
    
    @NonNull
    public static ChatMessage createFromContent(@NonNull MessageContent content, boolean fromOperator)
    {
        return new ChatMessage(new Origin(Origin.OriginType.CHAT), content, fromOperator);
    }
    
    @NonNull
    public static ChatMessage createFromUser(@NonNull MessageContent content)
    {
        return createFromContent(content, false);
    }
    
    /**
     * Returns null when the website has no contact channel, when there is no session, when a
     * user-side call finds that availability is not required, or when ChoiceField has no field for
     * the type. The operator-side call picks the identity type and saves it in session storage,
     * and later user-side calls such as createAt read that saved type. A built picker uses the
     * fixed fingerprint -10002.
     */
    public static ChatMessage createPicker(@NonNull Date timestamp, boolean fromOperator)
    {
        ChatManager instance = ChatManager.getInstance();
        WebsiteSettings website = instance.getWebsite();
        SessionJoined session = instance.getSession();
        if (website == null || !website.settings.hasContactChannel())
        {
            return null;
        }
        if (session == null)
        {
            return null;
        }
        if (!fromOperator && !session.isAvailabilityRequired())
        {
            return null;
        }
        ChatState.Identity.VerificationType type;
        if (fromOperator)
        {
            // Email wins whenever it is configured. Example: [PHONE, EMAIL] gives EMAIL, while
            // [PHONE] or an empty set gives PHONE.
            type = website.settings.getContactMethods().contains(WidgetSettings.ContactMethod.EMAIL) ? ChatState.Identity.VerificationType.EMAIL : ChatState.Identity.VerificationType.PHONE;
            session.getStorageState().setIdentityType(type);
        }
        else
        {
            type = session.getStorageState().getIdentityType();
        }
        ChoiceField field = ChoiceField.createFor(type);

        if (field == null)
        {
            return null;
        }
        else
        {
            return new ChatMessage(field, -10002, SenderRole.OPERATOR, false, new Origin(Origin.OriginType.CHAT), null, timestamp, MessageType.PICKER, true, Author.createSystem());
        }
    }
    
    @Override
    public boolean equals(Object obj)
    {
        // Content is ignored: two objects with different content but the same fingerprint are
        // equal, which keeps equals consistent with hashCode.
        return super.equals(obj) || (obj instanceof ChatMessage && ((ChatMessage) obj).getFingerprint() == this.fingerprint);
    }

    @Override
    public int hashCode()
    {
        // XORs the high and low halves of the fingerprint, as Long.hashCode does. Example: -10001
        // has high half 0xFFFFFFFF and low half ~10000, so the result is 10000.
        return (int) (this.fingerprint ^ (this.fingerprint >>> 32));
    }

    public long getFingerprint()
    {
        return this.fingerprint;
    }

    public List<Website> getPreview()
    {
        return this.preview;
    }

    @NonNull
    public Date getLastUpdate()
    {
        return this.lastUpdate;
    }

    public MessageContent getContent()
    {
        return this.content;
    }

    public Date getTimestamp()
    {
        return this.timestamp;
    }

    public MessageType getType()
    {
        return this.type;
    }

    public Author getUser()
    {
        return this.user;
    }

    public SenderRole getFrom()
    {
        return this.from;
    }

    public Origin getOrigin()
    {
        return this.origin;
    }

    public boolean isLoaded()
    {
        return this.loaded;
    }

    public boolean isSent()
    {
        return this.sent;
    }

    public boolean isDelivered()
    {
        return this.delivered;
    }

    public boolean isFromUser()
    {
        return this.fromMe || this.from == SenderRole.USER;
    }

    /**
     * Applies only to messages not marked fromMe, or marked fromMe but with the OPERATOR role; a
     * user's own message returns false here and in isAnonymous. Inside that scope it is true when
     * user is set and its id differs from the fixed sentinel id.
     */
    public boolean hasAuthor()
    {
        return (!this.fromMe || this.from == SenderRole.OPERATOR) && this.user != null && !"\u00af\\_(\u30c4)_/\u00af".equals(this.user.getUserId());
    }

    public boolean isAnonymous()
    {
        return (!this.fromMe || this.from == SenderRole.OPERATOR) && (this.user == null || "\u00af\\_(\u30c4)_/\u00af".equals(this.user.getUserId()));
    }

    /**
     * The Attachment cast is reached only when type is FILE, the type MessageType pairs with
     * Attachment.
     */
    public boolean isFileAvailable()
    {
        return this.type == MessageType.FILE && this.content != null && ((Attachment) this.content).isImage();
    }

    public boolean isVisible()
    {
        return this.visible;
    }

    public void setVisible(boolean isVisible)
    {
        this.visible = isVisible;
    }

    public boolean isFromMe()
    {
        return this.fromMe;
    }

    public boolean isRead()
    {
        return this.read;
    }

    /**
     * User-side createPicker: it returns null unless the session requires availability, and it
     * reuses the saved identity type.
     */
    public static ChatMessage createAt(@NonNull Date timestamp)
    {
        return createPicker(timestamp, false);
    }

    /**
     * Returns null when there is no Android context; otherwise it builds an operator message with
     * the fixed fingerprint -10001. Example: welcomeMessage "x" looks up
     * crisp_theme_welcome_x_chat. With no website the key uses default, and a resource id of 0
     * falls back to the default welcome string. The website name is the format argument, or null
     * when there is no website.
     */
    public static ChatMessage createWelcome(@NonNull Date timestamp)
    {
        Context context = Crisp.getContext();
        if(context == null)
        {
            return null;
        }
        WebsiteSettings website = ChatManager.getInstance().getWebsite();
        String welcomeKey = "crisp_theme_welcome_" + (website != null ? website.settings.welcomeMessage : "default") + "_chat";
        int resId = DateUtils.findResourceId(welcomeKey);
        TextContent content = new TextContent(context.getResources().getString(resId != 0 ? resId : R.string.crisp_theme_welcome_default_chat, website != null ? website.website : null));
        Uri helpdeskUri = website != null && website.channels.hasHelpdesk() ? website.channels.getHelpdeskLink().getUri() : null;
        // Without a helpdesk, helpdeskLink is null and preview becomes a one-element list holding
        // null, so getFirstPreview returns null.
        Website helpdeskLink = helpdeskUri != null ? Website.fromUri(context, helpdeskUri) : null;
        return new ChatMessage(content, -10001, SenderRole.OPERATOR, false, new Origin(Origin.OriginType.CHAT), Collections.singletonList(helpdeskLink), timestamp, MessageType.TEXT, true, Author.createSystem());
    }
    /**
     * Keeps the raw origin string next to its parsed type, so an unknown value is stored verbatim
     * while its type becomes OTHER.
     */
    public static final class Origin
    {
        private final String value;
        private OriginType type;

        public Origin(@NonNull Origin.OriginType type)
        {
            this.type = type;
            this.value = type.getValue();
        }

        /**
         * Matches case-sensitively: "history" gives HISTORY, while "History" or "api" gives OTHER,
         * and value keeps the string as given. A null argument throws NullPointerException at the
         * first equals call.
         */
        public Origin(@NonNull String value)
        {
            Origin.OriginType[] values = Origin.OriginType.values();
            for (Origin.OriginType originType : values)
            {
                if (value.equals(originType.getValue()))
                {
                    this.type = originType;
                    break;
                }
            }
            if (this.type == null)
            {
                this.type = Origin.OriginType.OTHER;
            }
            this.value = value;
        }
        
        public OriginType getType()
        {
            return this.type;
        }

        public String getValue()
        {
            return this.value;
        }
        
        public enum OriginType
        {
            @com.google.gson.annotations.SerializedName("network")
            NETWORK("network"),
            @com.google.gson.annotations.SerializedName("chat")
            CHAT("chat"),
            @com.google.gson.annotations.SerializedName("diff")
            DIFF("diff"),
            @com.google.gson.annotations.SerializedName("email")
            EMAIL("email"),
            @com.google.gson.annotations.SerializedName("history")
            HISTORY("history"),
            @com.google.gson.annotations.SerializedName("other")
            OTHER("other");

            private final String value;

            OriginType(String value)
            {
                this.value = value;
            }
            
            public String getValue()
            {
                return this.value;
            }
        }
    }

    public enum MessageType
    {
        @com.google.gson.annotations.SerializedName("text")
        TEXT("text"),
        @com.google.gson.annotations.SerializedName("file")
        FILE("file"),
        @com.google.gson.annotations.SerializedName("animation")
        ANIMATION("animation"),
        @com.google.gson.annotations.SerializedName("audio")
        AUDIO("audio"),
        @com.google.gson.annotations.SerializedName("picker")
        PICKER("picker"),
        @com.google.gson.annotations.SerializedName("field")
        FIELD("field");

        /**
         * Raw-typed tables filled once by the static block and keyed by exact class. A new content
         * type needs an entry in both maps; otherwise the constructor leaves type null and
         * readObject rejects stored messages of that type.
         */
        public static final Map<Class, MessageType> CLASS_TO_TYPE = new HashMap();
        public static final Map<MessageType, Class> TYPE_TO_CLASS = new HashMap();
        private final String key;

        MessageType(String key)
        {
            this.key = key;
        }

        public final String getKey()
        {
            return this.key;
        }

        static
        {
            CLASS_TO_TYPE.put(TextContent.class, TEXT);
            CLASS_TO_TYPE.put(Attachment.class, FILE);
            CLASS_TO_TYPE.put(Resource.class, ANIMATION);
            CLASS_TO_TYPE.put(Audio.class, AUDIO);
            CLASS_TO_TYPE.put(ChoiceField.class, PICKER);
            CLASS_TO_TYPE.put(QuickReply.class, FIELD);

            TYPE_TO_CLASS.put(TEXT, TextContent.class);
            TYPE_TO_CLASS.put(FILE, Attachment.class);
            TYPE_TO_CLASS.put(ANIMATION, Resource.class);
            TYPE_TO_CLASS.put(AUDIO, Audio.class);
            TYPE_TO_CLASS.put(PICKER, ChoiceField.class);
            TYPE_TO_CLASS.put(FIELD, QuickReply.class);
        }
    }

    /**
     * The fixed fingerprint -10003 makes every typing indicator equal to every other. isTyping is
     * set afterwards because no constructor takes it.
     */
    public static ChatMessage createTyping()
    {
        TextContent typingMessage = new TextContent("typing…");
        ChatMessage message = new ChatMessage(typingMessage, -10003, SenderRole.OPERATOR, false, new Origin(Origin.OriginType.CHAT), null, DateUtils.EPOCH_DATE, MessageType.TEXT, true, Author.createSystem());
        message.isTyping = true;
        return message;
    }

    public void setDelivered(boolean delivered)
    {
        this.delivered = delivered;
    }

    public void setRead(boolean isRead)
    {
        this.read = isRead;
    }

    public boolean isNotified()
    {
        return this.notified;
    }

    /**
     * Swaps the reference instead of changing the shared instance, so timestamp keeps its value.
     */
    public void setLastUpdate(@NonNull Date lastUpdate)
    {
        this.lastUpdate = lastUpdate;
    }

    public void setNotified(boolean isNotified)
    {
        this.notified = isNotified;
    }

    public void setSent(boolean isSent)
    {
        this.sent = isSent;
    }

    public void setContent(@NonNull MessageContent content)
    {
        this.content = content;
    }

    public void setLoaded(boolean isLoaded)
    {
        this.loaded = isLoaded;
    }

    public boolean matchesFingerprint(long fingerprint)
    {
        return fingerprint == this.fingerprint;
    }

    /**
     * Returns a new list of the non-null entries in their original order and leaves the input
     * unchanged.
     */
    public static List<ChatMessage> filterNulls(@NonNull List<ChatMessage> list)
    {
        ArrayList<ChatMessage> outputList = new ArrayList<>(list.size());
        for (ChatMessage message : list)
        {
            if (message != null)
            {
                outputList.add(message);
            }
        }
        return outputList;
    }

    /**
     * Fields must be read in exactly the order writeObject writes them. Changing one method
     * without the other breaks reading messages already stored. The type is read before the
     * content because it selects the content class. An unmapped type, including null, throws
     * ClassNotFoundException. delivered and notified are not stored and come back false; visible
     * is not stored either and comes back true, as for a newly built message.
     */
    private void readObject(@NonNull ObjectInputStream inputStream) throws IOException, ClassNotFoundException
    {
        final Gson gson = GsonProvider.getGson();
        this.visible = true;
        this.fingerprint = inputStream.readLong();
        // Gson parses each stored JSON string, and a stored "null" comes back as a null field.
        this.from = (SenderRole) gson.fromJson(inputStream.readUTF(), SenderRole.class);
        this.fromMe = inputStream.readBoolean();
        this.origin = (Origin) gson.fromJson(inputStream.readUTF(), Origin.class);
        this.preview = (List<Website>)inputStream.readObject();
        this.timestamp = new Date(inputStream.readLong());
        this.type = (MessageType) gson.fromJson(inputStream.readUTF(), MessageType.class);
        // Example: a stored type "file" selects Attachment.class, and the next string is parsed as
        // an Attachment.
        Class contentClass = (Class) MessageType.TYPE_TO_CLASS.get(this.type);
        if (contentClass == null)
        {
            throw new ClassNotFoundException("type field: expected one of [text, file, animation, audio, picker, field] found " + this.type);
        }
        this.content = (MessageContent) gson.fromJson(inputStream.readUTF(), contentClass);
        this.read = inputStream.readBoolean();
        this.user = (Author) gson.fromJson(inputStream.readUTF(), Author.class);
        this.lastUpdate = new Date(inputStream.readLong());
        this.loaded = inputStream.readBoolean();
        this.sent = inputStream.readBoolean();
        this.isTyping = inputStream.readBoolean();
    }

    /**
     * Sets fields directly with no session check, which is what the system-message factories rely
     * on. lastUpdate shares the timestamp instance, and loaded and sent stay false, unlike in the
     * private constructor.
     */
    public ChatMessage(MessageContent content, long fingerprint, SenderRole from, boolean fromMe, Origin origin, List<Website> preview, Date timestamp, MessageType type, boolean read, Author user)
    {
        this.content = content;
        this.fingerprint = fingerprint;
        this.from = from;
        this.fromMe = fromMe;
        this.origin = origin;
        this.preview = preview;
        this.timestamp = timestamp;
        this.lastUpdate = timestamp;
        this.type = type;
        this.read = read;
        this.user = user;
    }

    public enum SenderRole
    {
        @com.google.gson.annotations.SerializedName("user")
        USER,
        @com.google.gson.annotations.SerializedName("operator")
        OPERATOR;
    }

    public Website getFirstPreview()
    {
        return this.preview != null && !this.preview.isEmpty() ? this.preview.get(0) : null;
    }

    /**
     * writeUTF throws UTFDataFormatException when a JSON string encodes to more than 65535 bytes.
     * timestamp and lastUpdate must be non-null, or getTime throws. preview goes through Java
     * serialization, so its elements must be Serializable.
     */
    private void writeObject(@NonNull ObjectOutputStream outputStream) throws IOException
    {
        final Gson gson = GsonProvider.getGson();
        outputStream.writeLong(this.fingerprint);
        outputStream.writeUTF(gson.toJson(this.from));
        outputStream.writeBoolean(this.fromMe);
        outputStream.writeUTF(gson.toJson(this.origin));
        outputStream.writeObject(this.preview);
        outputStream.writeLong(this.timestamp.getTime());
        outputStream.writeUTF(gson.toJson(this.type));
        outputStream.writeUTF(gson.toJson(this.content));
        outputStream.writeBoolean(this.read);
        outputStream.writeUTF(gson.toJson(this.user));
        outputStream.writeLong(this.lastUpdate.getTime());
        outputStream.writeBoolean(this.loaded);
        outputStream.writeBoolean(this.sent);
        outputStream.writeBoolean(this.isTyping);
    }
    
}
