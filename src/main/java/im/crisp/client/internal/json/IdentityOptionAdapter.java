/*
 * Gson adapter mapping VerificationType to the JSON identity option and back:
 * PROVIDED_OR_NOT_REQUIRED is false, UNDECIDED is default, EMAIL is email and PHONE is phone.
 * Writing and reading use the same string constants, so each of these four values round-trips to
 * itself.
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
 * Adapter that parses the multi-value json "identity" option
 */
public final class IdentityOptionAdapter implements JsonSerializer<Object>, JsonDeserializer<Object> {

    private static final String DEFAULT = "default";
    private static final String EMAIL = "email";
    private static final String PHONE = "phone";

    public JsonElement toJsonElement(ChatState.Identity.VerificationType src, Type typeOfSrc, JsonSerializationContext context) {
        // A null src makes the switch throw NullPointerException.
        switch (src) {
            case PROVIDED_OR_NOT_REQUIRED:
                return new JsonPrimitive(false);
            case UNDECIDED:
                return new JsonPrimitive(DEFAULT);
            case EMAIL:
                return new JsonPrimitive(EMAIL);
            case PHONE:
                return new JsonPrimitive(PHONE);
        }
        // Any value without a case above is written as JsonNull.INSTANCE.
        return JsonNull.INSTANCE;
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return toJsonElement((ChatState.Identity.VerificationType) src, typeOfSrc, context);
    }

    @Override
    public ChatState.Identity.VerificationType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Unlike GameOptionAdapter there is no JsonNull check, so a JsonNull passed in makes
        // getAsJsonPrimitive throw IllegalStateException, which is rewrapped below.
        try {
            JsonPrimitive value = json.getAsJsonPrimitive();
            if (value.isBoolean()) {
                // true has no mapping and falls through to the final throw.
                if (!json.getAsBoolean()) {
                    return ChatState.Identity.VerificationType.PROVIDED_OR_NOT_REQUIRED;
                }
            } else if (value.isString()) {
                // The match is exact and case-sensitive, so Email or any unknown string falls
                // through to the final throw.
                switch (json.getAsString()) {
                    case DEFAULT:
                        return ChatState.Identity.VerificationType.UNDECIDED;
                    case EMAIL:
                        return ChatState.Identity.VerificationType.EMAIL;
                    case PHONE:
                        return ChatState.Identity.VerificationType.PHONE;
                }
            }
        } catch (IllegalStateException e) {
            // Objects and arrays reach here from getAsJsonPrimitive.
            throw new JsonParseException(e);
        }
        // The message names the element's class, not the rejected value.
        throw new JsonParseException(
                "identity field: expected false boolean or String, found " + json.getClass());
    }
}
