package im.crisp.client.internal.json;

import com.syremex.keyboard.sdk.gson.JsonDeserializationContext;
import com.syremex.keyboard.sdk.gson.JsonDeserializer;
import com.syremex.keyboard.sdk.gson.JsonElement;
import com.syremex.keyboard.sdk.gson.JsonObject;
import com.syremex.keyboard.sdk.gson.JsonParseException;
import com.syremex.keyboard.sdk.gson.JsonPrimitive;
import com.syremex.keyboard.sdk.oj.i;
import im.crisp.client.internal.channel.Message2;
import im.crisp.client.internal.image.ChatManager;
import im.crisp.client.internal.data.MessageContent;
import im.crisp.client.internal.data.TextContent;
import im.crisp.client.internal.packet.MessageUpdatedPacket;

import java.lang.reflect.Type;

/**
 * Builds a MessageUpdatedPacket for a message ChatManager already holds; only fingerprint and
 * content come from the JSON.
 */
public final class CachedMessageDeserializer implements JsonDeserializer<MessageUpdatedPacket> {
    @Override
    public MessageUpdatedPacket deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        try {
            JsonObject obj = json.getAsJsonObject();

            long fingerprint = obj.getAsJsonPrimitive("fingerprint").getAsLong();
            // The type is taken from the stored message, not the payload, so new content is parsed
            // as the original type.
            Message2 message = ChatManager.getInstance().findMessage(fingerprint);

            // An unknown fingerprint becomes IllegalArgumentException, rewrapped below.
            if (message == null) {
                throw new IllegalArgumentException("message with fingerprint " + fingerprint + "not found");
            }

            Message2.MessageType type2 = message.getType2();
            Class<?> contentClass = Message2.MessageType.TYPE_TO_CLASS.get(type2);

            if (contentClass == null) {
                throw new JsonParseException("type field: expected one of [text, file, animation, audio, picker, field] found " + type2);
            }

            MessageContent content;
            JsonElement contentElement = obj.get("content");
            if (type2 == Message2.MessageType.TEXT) {
                // Text content is a plain string; anything else yields no update
                content = contentElement instanceof JsonPrimitive && contentElement.getAsJsonPrimitive().value instanceof String
                        ? new TextContent(contentElement.getAsString()) : null;
            } else {
                // Non-text content must be an object.
                content = (MessageContent) ((i) context).e(contentElement.getAsJsonObject(), contentClass);
            }

            return content != null ? new MessageUpdatedPacket(fingerprint, content) : null;
        } catch (JsonParseException | IllegalArgumentException e) {
            // NumberFormatException from a bad fingerprint is an IllegalArgumentException, so it
            // is rewrapped here too; IllegalStateException is not caught.
            throw new JsonParseException(e);
        }
    }
}
