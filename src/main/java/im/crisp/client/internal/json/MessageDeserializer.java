/*
 * Builds a ChatMessage from a message JSON object. Metadata fields are read first, mostly through
 * the context, so the adapters registered in GsonProvider apply. Then the type picks a content
 * class from TYPE_TO_CLASS. Text content is built directly from a string, other types are
 * delegated to the context, and parse failures come out as JsonParseException.
 */
package im.crisp.client.internal.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import im.crisp.client.internal.channel.Author;
import im.crisp.client.internal.channel.ChatMessage;
import im.crisp.client.internal.data.MessageContent;
import im.crisp.client.internal.data.TextContent;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

/**
 * Adapter that delegates parsing {@link im.crisp.client.internal.channel.Message} objects, based on the {@link ChatMessage.MessageType}
 */
public final class MessageDeserializer implements JsonDeserializer<ChatMessage> {

    @Override
    public ChatMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            // getAsJsonObject throws IllegalStateException for a non-object, and a non-numeric
            // fingerprint throws NumberFormatException; the catch below rewraps both.
            JsonObject jsonObject = json.getAsJsonObject();

            // Parse basic properties
            long fingerprint = jsonObject.get("fingerprint").getAsLong();
            JsonDeserializationContext gsonContext = context;
            ChatMessage.SenderRole from = (ChatMessage.SenderRole) gsonContext.deserialize(jsonObject.get("from"), ChatMessage.SenderRole.class);
            // is_me is optional and defaults to false when absent; the same holds for read.
            boolean isMe = jsonObject.has("is_me") && jsonObject.get("is_me").getAsBoolean();
            ChatMessage.Origin origin = (ChatMessage.Origin) gsonContext.deserialize(jsonObject.get("origin"), ChatMessage.Origin.class);
            List preview = null;
            // preview stays null when the key is absent or JSON null; any other non-array value
            // fails the JsonArray cast with ClassCastException, rewrapped below.
            if (jsonObject.has("preview")) {
                JsonElement jsonPreview = jsonObject.get("preview");
                if (! (jsonPreview instanceof JsonNull)) {
                    preview = (List) gsonContext.deserialize((JsonArray) jsonObject.get("preview"), ChatMessage.previewListType);
                }
            }
            boolean read = jsonObject.has("read") && jsonObject.get("read").getAsBoolean();
            // Goes through DateAdapter, so timestamp is expected as a millisecond number.
            Date timestamp = (Date) gsonContext.deserialize(jsonObject.get("timestamp"), Date.class);
            // user must be a JSON object; otherwise the cast throws ClassCastException.
            Author author = (Author) gsonContext.deserialize((JsonObject) jsonObject.get("user"), Author.class);

            // Parse content
            ChatMessage.MessageType type = (ChatMessage.MessageType) gsonContext.deserialize(jsonObject.get("type"), ChatMessage.MessageType.class);
            Class<? extends MessageContent> contentClass = ChatMessage.MessageType.TYPE_TO_CLASS.get(type);
            if (contentClass == null) {
                // The catch below also catches this exception and wraps it once more, so callers
                // see it as the cause.
                throw new JsonParseException(
                        "type field: expected one of [text, file, animation, audio, picker, field] found " + type);
            }
            JsonElement jsonContent = jsonObject.get("content");
            MessageContent content;
            if (type == ChatMessage.MessageType.TEXT) {
                // Text content is accepted only as an x element holding a String. Anything else
                // leaves content null, and the method then returns null instead of a ChatMessage.
                if (jsonContent instanceof JsonPrimitive && jsonContent.getAsJsonPrimitive().isString()) {
                    String value = jsonContent.getAsString();
                    content = new TextContent(value);
                } else {
                    content = null;
                }
            } else {
                // Non-text content must be a JSON object, since getAsJsonObject throws
                // IllegalStateException on a primitive or an array.
                content = (MessageContent) gsonContext.deserialize(jsonContent.getAsJsonObject(), contentClass);
            }
            if (content != null) {
                return new ChatMessage(
                        content,
                        fingerprint,
                        from,
                        isMe,
                        origin,
                        preview,
                        timestamp,
                        type,
                        read,
                        author);
            }
        } catch (JsonParseException | IllegalStateException | NumberFormatException | ClassCastException e) {
            // w, IllegalStateException, NumberFormatException and ClassCastException are all
            // rewrapped in a new w, so callers only need to handle one type.
            throw new JsonParseException(e);
        }
        // Reached when content is null, for example a text message whose content is a number or an
        // object.
        return null;
    }
}
