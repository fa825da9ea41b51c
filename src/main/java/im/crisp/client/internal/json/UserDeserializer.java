/*
 * Reads an Author leniently from a JSON object. nickname, user_id and type are used only when they
 * are JSON strings and otherwise count as null. A user id gives an Author with that id and
 * nickname. With no id, type "website" gives Author.createWebsite(). Anything else, including
 * non-object input, returns null without throwing.
 */
package im.crisp.client.internal.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import im.crisp.client.internal.channel.Author;

import java.lang.reflect.Type;

public final class UserDeserializer implements JsonDeserializer<Author> {
    private static final String nicknameKey = "nickname";
    private static final String userIdKey = "user_id";
    private static final String typeKey = "type";
    private static final String avatarKey = "avatar";
    private static final String websiteKey = "website";

    @Override
    public Author deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        Author author = null;

        if (json instanceof JsonObject) {
            JsonObject obj = json.getAsJsonObject();
            // The instanceof check avoids the ClassCastException getAsJsonPrimitive would raise
            // for an object or array value; a missing key yields null and fails the check.
            JsonPrimitive elemNickname = obj.get(nicknameKey) instanceof JsonPrimitive ? obj.getAsJsonPrimitive(nicknameKey) : null;
            String nickname = elemNickname != null && (elemNickname.isString()) ? elemNickname.getAsString() : null;
            JsonPrimitive elemUserId = obj.get(userIdKey) instanceof JsonPrimitive ? obj.getAsJsonPrimitive(userIdKey) : null;
            // isString rejects numbers, so "user_id": 42 counts as no id.
            String userId = elemUserId != null && (elemUserId.isString()) ? elemUserId.getAsString() : null;
            JsonPrimitive elemType = obj.get(typeKey) instanceof JsonPrimitive ? obj.getAsJsonPrimitive(typeKey) : null;
            String type2 = elemType != null && (elemType.isString()) ? elemType.getAsString() : null;

            // The user id wins over type, so {"user_id":"u1","type":"website"} gives a regular
            // Author with id "u1" and a possibly null nickname.
            if (userId != null) {
                author = new Author(nickname, userId);
            } else if (websiteKey.equals(type2)) {
                author = Author.createWebsite();
            }
        }

        // null means the JSON did not describe a recognisable author.
        return author;
    }
}
