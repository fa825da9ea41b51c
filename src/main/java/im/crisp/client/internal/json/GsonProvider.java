package im.crisp.client.internal.json;

import com.syremex.keyboard.sdk.zj.n;
import com.syremex.keyboard.sdk.zj.o;

import im.crisp.client.internal.channel.Author;
import im.crisp.client.internal.channel.ChatState;
import im.crisp.client.internal.channel.Message;
import im.crisp.client.internal.packet.MessageReceivedPacket;
import im.crisp.client.internal.packet.MessageSentPacket;
import im.crisp.client.internal.packet.MessageUpdatedPacket;

import java.util.Date;

/**
 * Shared GSON instances with pre-registered delegate type adapters.
 */
public final class GsonProvider {
    /**
     * Both Gson instances come from this one builder and are shared by all callers.
     */
    private static final o gsonBuilder;
    private static final n gson;
    private static final n gsonSerializeNulls;

    public static n getGson() {
        return gson;
    }

    public static n getGsonSerializeNulls() {
        return gsonSerializeNulls;
    }

    static {
        gsonBuilder = new o();

        // Register type adapters:

        // Core type adapters
        gsonBuilder.b(new DateAdapter(), Date.class);

        // Chat module type adapters
        gsonBuilder.b(new IdentityOptionAdapter(), ChatState.Identity.VerificationType.class);
        // Each adapter applies only to the exact type it is registered with.
        gsonBuilder.b(new GameOptionAdapter(), ChatState.Identity.GameState.class);

        // Data module type adapters
        gsonBuilder.b(new MessageDeserializer(), Message.class);
        gsonBuilder.b(new MessageOriginAdapter(), Message.Origin.class);
        gsonBuilder.b(new UserDeserializer(), Author.class);

        // Content delegate type adapters
        gsonBuilder.e_2.add(new TextContentAdapter());

        // Incoming packet delegate type adapters
        gsonBuilder.b(new ConversationMessageDeserializer(), MessageReceivedPacket.class);
        gsonBuilder.b(new ExtendedMessageDeserializer(), MessageSentPacket.class);
        gsonBuilder.b(new CachedMessageDeserializer(), MessageUpdatedPacket.class);

        // Other delegate type adapters
        gsonBuilder.e_2.add(new SettingsAdapter());
        gsonBuilder.e_2.add(new EventListAdapter());

        // gson is built before the flag below is set, so only gsonSerializeNulls gets that
        // setting. Keep this order.
        gson = gsonBuilder.a();

        // GSON with null serialization
        gsonBuilder.j = true;
        gsonSerializeNulls = gsonBuilder.a();
    }
}
