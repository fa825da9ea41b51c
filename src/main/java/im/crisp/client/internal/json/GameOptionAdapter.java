/*
 * Gson adapter mapping GameState to the JSON game option and back: ALREADY_PLAYED_OR_DECLINED is
 * false, POSSIBLE is the string default, and JSON null reads as null. Every other input is
 * rejected with JsonParseException.
 */
package im.crisp.client.internal.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import im.crisp.client.internal.channel.ChatState;

import java.lang.reflect.Type;

/**
 * Adapter that parses the multi-value json "game" option
 */
public final class GameOptionAdapter implements JsonSerializer<Object>, JsonDeserializer<Object> {

    private static final String DEFAULT = "default";

    public JsonElement toJsonElement(ChatState.Identity.GameState src, Type typeOfSrc, JsonSerializationContext context) {
        // A null src makes the switch throw NullPointerException.
        switch (src) {
            case ALREADY_PLAYED_OR_DECLINED:
                return new JsonPrimitive(false);
            case POSSIBLE:
                return new JsonPrimitive(DEFAULT);
        }
        return JsonNull.INSTANCE;
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return toJsonElement((ChatState.Identity.GameState) src, typeOfSrc, context);
    }

    @Override
    public ChatState.Identity.GameState deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Checked first because getAsJsonPrimitive would throw on JsonNull.
        if (json instanceof JsonNull) {
            return null;
        }
        try {
            JsonPrimitive value = json.getAsJsonPrimitive();
            if (value.isBoolean()) {
                // true is not a valid value and falls through to the final throw.
                if (!json.getAsBoolean()) {
                    return ChatState.Identity.GameState.ALREADY_PLAYED_OR_DECLINED;
                }
            } else if (value.isString() && DEFAULT.equals(json.getAsString())) {
                return ChatState.Identity.GameState.POSSIBLE;
            }
        } catch (IllegalStateException e) {
            // Objects and arrays make getAsJsonPrimitive throw IllegalStateException, which is
            // rewrapped here.
            throw new JsonParseException(e);
        }
        // Reached for true, for numbers and for strings other than default; the message names the
        // element's class, such as JsonPrimitive, not its value.
        throw new JsonParseException(
                "game field: expected false boolean, default String or null, found " + json.getClass());
    }
}
