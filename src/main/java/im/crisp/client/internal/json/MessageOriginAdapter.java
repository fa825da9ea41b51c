package im.crisp.client.internal.json;

import com.syremex.keyboard.sdk.gson.JsonDeserializationContext;
import com.syremex.keyboard.sdk.gson.JsonDeserializer;
import com.syremex.keyboard.sdk.gson.JsonElement;
import com.syremex.keyboard.sdk.gson.JsonPrimitive;
import com.syremex.keyboard.sdk.gson.JsonSerializationContext;
import com.syremex.keyboard.sdk.gson.JsonSerializer;
import im.crisp.client.internal.channel.Message2;

import java.lang.reflect.Type;

/**
 * Origin is written as its bare string value and read back from one, so the JSON holds a
 * primitive, not an object.
 */
public class MessageOriginAdapter implements JsonSerializer<Message2.Origin>, JsonDeserializer<Message2.Origin> {
    @Override
    public JsonElement serialize(Message2.Origin src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getValue2());
    }

    @Override
    public Message2.Origin deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The text is taken as is; no value is checked here.
        return new Message2.Origin(json.getAsString());
    }
}
