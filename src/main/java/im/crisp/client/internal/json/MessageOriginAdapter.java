/*
 * Converts ChatMessage.Origin to and from a bare JSON string, writing getValue and reading through
 * the String constructor.
 */
package im.crisp.client.internal.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import im.crisp.client.internal.channel.ChatMessage;

import java.lang.reflect.Type;

public class MessageOriginAdapter implements JsonSerializer<ChatMessage.Origin>, JsonDeserializer<ChatMessage.Origin> {
    @Override
    public JsonElement serialize(ChatMessage.Origin src, Type typeOfSrc, JsonSerializationContext context) {
        // The origin is written as a primitive, so it appears as "origin": "value" rather than as
        // an object.
        return new JsonPrimitive(src.getValue());
    }

    @Override
    public ChatMessage.Origin deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Any primitive is accepted through getAsString, so a number such as 5 becomes the origin
        // "5".
        return new ChatMessage.Origin(json.getAsString());
    }
}
