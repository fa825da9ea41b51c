/*
 * Builds a MessageReceivedPacket from a received-message JSON object. Most fields are decoded
 * through the Gson context, so the adapters registered for those types do the work, for example
 * sender role, origin, preview list, timestamp, author and message type. The decoded type selects
 * the content class from TYPE_TO_CLASS. Text content is taken as a bare string and other content
 * as an object. Any listed parse failure is rethrown as JsonParseException.
 */
package im.crisp.client.internal.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import im.crisp.client.internal.channel.Author;
import im.crisp.client.internal.channel.ChatMessage;
import im.crisp.client.internal.data.MessageContent;
import im.crisp.client.internal.data.TextContent;
import im.crisp.client.internal.packet.MessageReceivedPacket;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public final class ConversationMessageDeserializer implements JsonDeserializer<MessageReceivedPacket> {
    @Override
    public MessageReceivedPacket deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        try {
            JsonObject obj = json.getAsJsonObject();

            long fingerprint = obj.getAsJsonPrimitive("fingerprint").getAsLong();
            JsonDeserializationContext contextImpl = context;
            ChatMessage.SenderRole from = (ChatMessage.SenderRole) contextImpl.deserialize(obj.getAsJsonPrimitive("from"), ChatMessage.SenderRole.class);
            // is_me and read default to false when the key is absent, so senders may omit them.
            boolean isMe = obj.has("is_me") && obj.getAsJsonPrimitive("is_me").getAsBoolean();
            ChatMessage.Origin origin = (ChatMessage.Origin) contextImpl.deserialize(obj.getAsJsonPrimitive("origin"), ChatMessage.Origin.class);
            // preview stays null when the key is missing; a non-array value fails the JsonArray
            // cast with ClassCastException, which the catch wraps.
            List preview = obj.has("preview") ?
                    (List) contextImpl.deserialize((JsonArray) obj.get("preview"), ChatMessage.previewListType) : null;
            boolean read = obj.has("read") && obj.getAsJsonPrimitive("read").getAsBoolean();
            Date timestamp = (Date) contextImpl.deserialize(obj.getAsJsonPrimitive("timestamp"), Date.class);
            // The user value must be an object, or the cast throws ClassCastException, which is
            // wrapped below.
            Author user = (Author) contextImpl.deserialize((JsonObject) obj.get("user"), Author.class);
            ChatMessage.MessageType type2 = (ChatMessage.MessageType) contextImpl.deserialize(obj.getAsJsonPrimitive("type"), ChatMessage.MessageType.class);
            // A type with no entry in TYPE_TO_CLASS gives a null class and is rejected just after,
            // with the decoded value in the message.
            Class<?> contentClass = ChatMessage.MessageType.TYPE_TO_CLASS.get(type2);

            if (contentClass == null) {
                throw new JsonParseException("type field: expected one of [text, file, animation, audio, picker, field] found " + type2);
            }

            MessageContent content;
            JsonElement contentElement = obj.get("content");
            if (type2 == ChatMessage.MessageType.TEXT) {
                // Text content is a plain string; anything else yields no message
                content = contentElement instanceof JsonPrimitive && contentElement.getAsJsonPrimitive().isString()
                        ? new TextContent(contentElement.getAsString()) : null;
            } else {
                // getAsJsonObject throws IllegalStateException when non-text content is not an
                // object; the catch turns it into a JsonParseException.
                content = (MessageContent) contextImpl.deserialize(contentElement.getAsJsonObject(), contentClass);
            }

            // Returns null instead of throwing when text content is not a string, e.g.
            // {"content":{"text":"hi"}} for a text message.
            return content != null ? new MessageReceivedPacket(content, fingerprint, from, isMe, origin, preview, timestamp, type2, read, user) : null;
        } catch (JsonParseException | IllegalStateException | NumberFormatException | ClassCastException e) {
            // Wraps the caught exceptions so callers only ever handle JsonParseException from this
            // method.
            throw new JsonParseException(e);
        }
    }
}
