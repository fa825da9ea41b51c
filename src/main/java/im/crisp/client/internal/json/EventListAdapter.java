/*
 * Edits the JSON written for a StorageSyncUpdate in place through the TypeHookAdapterFactory
 * hooks. For message updates, each text event in the "data" array has its content object replaced
 * by its text string, which is the string form the message deserializers here read for text.
 * Reading is left unchanged.
 */
package im.crisp.client.internal.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import im.crisp.client.internal.channel.ChatMessage;
import im.crisp.client.internal.event.StorageSyncUpdate;

public final class EventListAdapter extends TypeHookAdapterFactory<StorageSyncUpdate> {
    public EventListAdapter() {
        super(StorageSyncUpdate.class);
    }

    @Override
    public void onWrite(StorageSyncUpdate tObj, JsonElement json) {
        if (tObj.getType() == StorageSyncUpdate.UpdateType.MESSAGE) {
            // "data" must be a JSON array here, or the cast throws ClassCastException.
            JsonArray data = (JsonArray) json.getAsJsonObject().get("data");

            // Text messages are stored with their content flattened to the plain text
            int len = data.size();
            for (int i = 0; i < len; i++) {
                JsonObject evt = data.get(i).getAsJsonObject();
                String type = evt.get("type").getAsString();
                if (type.equals(ChatMessage.MessageType.TEXT.getKey())) {
                    String text = evt.get("content").getAsJsonObject().get("text").getAsString();
                    // addProperty overwrites the existing key, so content {"text":"hi"} becomes
                    // "hi" in the stored event.
                    evt.addProperty("content", text);
                }
            }
        }
    }

    /**
     * No fix-up is needed on read.
     */
    @Override
    public void onRead(JsonElement json, StorageSyncUpdate tObj) {
    }
}
