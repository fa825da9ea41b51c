/*
 * Builds two shared Gson instances once, in the static initializer, from a single GsonBuilder that
 * carries the date, option, message, author, packet and settings adapters. The first omits null
 * fields; the second is created after serializeNulls() on the same builder, so it has every
 * adapter plus null output.
 */
package im.crisp.client.internal.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import im.crisp.client.internal.channel.Author;
import im.crisp.client.internal.channel.ChatState;
import im.crisp.client.internal.channel.ChatMessage;
import im.crisp.client.internal.packet.MessageReceivedPacket;
import im.crisp.client.internal.packet.MessageSentPacket;
import im.crisp.client.internal.packet.MessageUpdatedPacket;

import java.util.Date;

/**
 * Shared GSON instances with pre-registered delegate type adapters.
 */
public final class GsonProvider {
    private static final GsonBuilder gsonBuilder;
    private static final Gson gson;
    private static final Gson gsonSerializeNulls;

    /**
     * Returns the same instance on each call, so all callers share it.
     */
    public static Gson getGson() {
        return gson;
    }

    public static Gson getGsonSerializeNulls() {
        return gsonSerializeNulls;
    }

    static {
        gsonBuilder = new GsonBuilder();

        // Register type adapters:

        // Core type adapters
        gsonBuilder.registerTypeAdapter(Date.class, new DateAdapter());

        // Chat module type adapters
        gsonBuilder.registerTypeAdapter(ChatState.Identity.VerificationType.class, new IdentityOptionAdapter());
        gsonBuilder.registerTypeAdapter(ChatState.Identity.GameState.class, new GameOptionAdapter());

        // Data module type adapters
        gsonBuilder.registerTypeAdapter(ChatMessage.class, new MessageDeserializer());
        // Registered for exact types, so these apply to ChatMessage.Origin and Author values,
        // including the context.deserialize calls in MessageDeserializer.
        gsonBuilder.registerTypeAdapter(ChatMessage.Origin.class, new MessageOriginAdapter());
        gsonBuilder.registerTypeAdapter(Author.class, new UserDeserializer());

        // Content delegate type adapters
        gsonBuilder.registerTypeAdapterFactory(new TextContentAdapter());

        // Incoming packet delegate type adapters
        gsonBuilder.registerTypeAdapter(MessageReceivedPacket.class, new ConversationMessageDeserializer());
        gsonBuilder.registerTypeAdapter(MessageSentPacket.class, new ExtendedMessageDeserializer());
        gsonBuilder.registerTypeAdapter(MessageUpdatedPacket.class, new CachedMessageDeserializer());

        // Other delegate type adapters
        gsonBuilder.registerTypeAdapterFactory(new SettingsAdapter());
        gsonBuilder.registerTypeAdapterFactory(new EventListAdapter());

        // Created before serializeNulls() is called, so this instance drops null fields;
        // GsonBuilder.create takes a snapshot of the configuration, so the later change doesn't
        // reach it.
        gson = gsonBuilder.create();

        // GSON with null serialization
        gsonBuilder.serializeNulls();
        // Same adapters as gson, but null fields are written as JSON null.
        gsonSerializeNulls = gsonBuilder.create();
    }
}
