/*
 * Alters the JSON written for a MessageSend so that text messages carry their content as the plain
 * string from TextContent.getText. Other types and reads are unchanged.
 */
package im.crisp.client.internal.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import im.crisp.client.internal.channel.ChatMessage;
import im.crisp.client.internal.data.TextContent;
import im.crisp.client.internal.event.MessageSend;

public final class TextContentAdapter extends TypeHookAdapterFactory<MessageSend> {
    public TextContentAdapter() {
        super(MessageSend.class);
    }

    @Override
    public void onWrite(MessageSend msg, JsonElement json) {
        // Text messages are sent with their content flattened to the plain text
        if (msg.getType() == ChatMessage.MessageType.TEXT) {
            // Assumes a TEXT message holds a TextContent, else the cast throws ClassCastException;
            // add replaces the object Gson already wrote under "content".
            json.getAsJsonObject().add("content", new JsonPrimitive(((TextContent) msg.getContent()).getText()));
        }
    }

    @Override
    public void onRead(JsonElement json, MessageSend msg) {
    }
}
