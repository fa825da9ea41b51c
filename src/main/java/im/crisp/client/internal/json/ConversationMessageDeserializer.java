package im.crisp.client.internal.json;

import com.syremex.keyboard.sdk.gson.JsonArray;
import com.syremex.keyboard.sdk.gson.JsonDeserializationContext;
import com.syremex.keyboard.sdk.gson.JsonDeserializer;
import com.syremex.keyboard.sdk.gson.JsonElement;
import com.syremex.keyboard.sdk.gson.JsonObject;
import com.syremex.keyboard.sdk.gson.JsonParseException;
import com.syremex.keyboard.sdk.gson.JsonPrimitive;
import com.syremex.keyboard.sdk.oj.i;
import im.crisp.client.internal.channel.Author;
import im.crisp.client.internal.channel.Message2;
import im.crisp.client.internal.data.MessageContent;
import im.crisp.client.internal.data.TextContent;
import im.crisp.client.internal.packet.MessageReceivedPacket;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

/**
 * Builds a MessageReceivedPacket from one message object, or returns null when a text message's
 * content is not a string.
 */
public final class ConversationMessageDeserializer implements JsonDeserializer<MessageReceivedPacket> {
    @Override
    public MessageReceivedPacket deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        try {
            JsonObject obj = json.getAsJsonObject();

            long fingerprint = obj.getAsJsonPrimitive("fingerprint").getAsLong();
            i contextImpl = (i) context;
            Message2.SenderRole from = (Message2.SenderRole) contextImpl.e(obj.getAsJsonPrimitive("from"), Message2.SenderRole.class);
            // A missing is_me or read counts as false, while fingerprint, from, origin, timestamp
            // and type have no fallback.
            boolean isMe = obj.has("is_me") && obj.getAsJsonPrimitive("is_me").getAsBoolean();
            Message2.Origin origin = (Message2.Origin) contextImpl.e(obj.getAsJsonPrimitive("origin"), Message2.Origin.class);
            // preview stays null when the key is absent.
            List preview = obj.has("preview") ?
                    (List) contextImpl.e((JsonArray) obj.members.get("preview"), Message2.PREVIEW_LIST_TYPE) : null;
            boolean read = obj.has("read") && obj.getAsJsonPrimitive("read").getAsBoolean();
            Date timestamp = (Date) contextImpl.e(obj.getAsJsonPrimitive("timestamp"), Date.class);
            Author user = (Author) contextImpl.e((JsonObject) obj.members.get("user"), Author.class);
            Message2.MessageType type2 = (Message2.MessageType) contextImpl.e(obj.getAsJsonPrimitive("type"), Message2.MessageType.class);
            Class<?> contentClass = Message2.MessageType.TYPE_TO_CLASS.get(type2);

            // A type with no entry in TYPE_TO_CLASS is rejected before any content is read.
            if (contentClass == null) {
                throw new JsonParseException("type field: expected one of [text, file, animation, audio, picker, field] found " + type2);
            }

            MessageContent content;
            JsonElement contentElement = obj.get("content");
            if (type2 == Message2.MessageType.TEXT) {
                // Text content is a plain string; anything else yields no message
                content = contentElement instanceof JsonPrimitive && contentElement.getAsJsonPrimitive().value instanceof String
                        ? new TextContent(contentElement.getAsString()) : null;
            } else {
                // Non-text content must be a JSON object; otherwise getAsJsonObject throws
                // IllegalStateException, which the catch below rewraps.
                content = (MessageContent) contextImpl.e(contentElement.getAsJsonObject(), contentClass);
            }

            return content != null ? new MessageReceivedPacket(content, fingerprint, from, isMe, origin, preview, timestamp, type2, read, user) : null;
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            // Callers see one exception type, whether a field had the wrong shape, a number failed
            // to parse or a value was refused.
            throw new JsonParseException(e);
        }
    }
}
