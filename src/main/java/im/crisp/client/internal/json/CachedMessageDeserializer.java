/*
 * Turns a message-update JSON object into a MessageUpdatedPacket. The fingerprint is used to look
 * up a message ChatManager already holds, and that message's type, not anything in the JSON,
 * decides how "content" is read. Text content must be a plain string. Other types are handed back
 * to Gson through the context as the class listed in TYPE_TO_CLASS.
 */
package im.crisp.client.internal.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import im.crisp.client.internal.channel.ChatMessage;
import im.crisp.client.internal.image.ChatManager;
import im.crisp.client.internal.data.MessageContent;
import im.crisp.client.internal.data.TextContent;
import im.crisp.client.internal.packet.MessageUpdatedPacket;

import java.lang.reflect.Type;

public final class CachedMessageDeserializer implements JsonDeserializer<MessageUpdatedPacket> {
    @Override
    public MessageUpdatedPacket deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        try {
            JsonObject obj = json.getAsJsonObject();

            long fingerprint = obj.getAsJsonPrimitive("fingerprint").getAsLong();
            // Because the type comes from the cached message, an update can only be read for a
            // fingerprint ChatManager already knows; an unknown one fails below.
            ChatMessage message = ChatManager.getInstance().findMessage(fingerprint);

            if (message == null) {
                // This IllegalArgumentException is caught at the end of the method and rethrown as
                // a JsonParseException.
                throw new IllegalArgumentException("message with fingerprint " + fingerprint + "not found");
            }

            ChatMessage.MessageType type2 = message.getType();
            Class<?> contentClass = ChatMessage.MessageType.TYPE_TO_CLASS.get(type2);

            if (contentClass == null) {
                throw new JsonParseException("type field: expected one of [text, file, animation, audio, picker, field] found " + type2);
            }

            MessageContent content;
            JsonElement contentElement = obj.get("content");
            if (type2 == ChatMessage.MessageType.TEXT) {
                // Text content is a plain string; anything else yields no update
                content = contentElement instanceof JsonPrimitive && contentElement.getAsJsonPrimitive().isString()
                        ? new TextContent(contentElement.getAsString()) : null;
            } else {
                // Non-text content is read as an object into the mapped content class by whatever
                // adapters the Gson instance has for it.
                content = (MessageContent) context.deserialize(contentElement.getAsJsonObject(), contentClass);
            }

            // A null result means a text update whose content was not a string, so no packet is
            // built.
            return content != null ? new MessageUpdatedPacket(fingerprint, content) : null;
        } catch (JsonParseException | IllegalArgumentException e) {
            // Failures surface as a single JsonParseException type; a non-numeric fingerprint
            // string raises NumberFormatException, which falls under IllegalArgumentException and
            // is wrapped too.
            throw new JsonParseException(e);
        }
    }
}
