/*
 * Gson adapter that writes a Date as its millisecond timestamp number and reads such a number
 * back, so 1500 becomes new Date(1500) and back again.
 */
package im.crisp.client.internal.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Adapter converting {@link Date} to and from a {@code long} millisecond timestamp
 */
public final class DateAdapter implements JsonSerializer<Object>, JsonDeserializer<Object> {
    public JsonElement toJsonElement(Date src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getTime());
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // Gson passes an Object, so the cast throws ClassCastException for anything other than a
        // Date.
        return toJsonElement((Date) src, typeOfSrc, context);
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            // Only ClassCastException is rewrapped as JsonParseException; other exceptions from
            // getAsLong, such as NumberFormatException for a non-numeric string, pass through
            // unchanged.
            return new Date(json.getAsLong());
        } catch (ClassCastException e) {
            throw new JsonParseException(e);
        }
    }
}
