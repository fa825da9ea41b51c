package im.crisp.client.internal.json;

import com.syremex.keyboard.sdk.oj.i;
import com.syremex.keyboard.sdk.zj.p;
import com.syremex.keyboard.sdk.zj.q;
import com.syremex.keyboard.sdk.zj.r;
import com.syremex.keyboard.sdk.zj.s;
import com.syremex.keyboard.sdk.zj.u;
import com.syremex.keyboard.sdk.zj.v;
import com.syremex.keyboard.sdk.zj.w;
import com.syremex.keyboard.sdk.zj.x;

import im.crisp.client.internal.channel.Author;
import im.crisp.client.internal.channel.Message;
import im.crisp.client.internal.data.MessageContent;
import im.crisp.client.internal.data.TextContent;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

/**
 * Adapter that delegates parsing {@link im.crisp.client.internal.channel.Message} objects, based on the {@link Message.MessageType}
 */
public final class MessageDeserializer implements r<Message> {

    @Override
    public Message deserialize(s json, Type typeOfT, q context) {
        try {
            v jsonObject = json.d();

            // Parse basic properties
            long fingerprint = jsonObject.A("fingerprint").h();
            i gsonContext = (i) context;
            Message.SenderRole from = (Message.SenderRole) gsonContext.e(jsonObject.A("from"), Message.SenderRole.class);
            // is_me and read are false when the field is absent.
            boolean isMe = jsonObject.B("is_me") && jsonObject.A("is_me").c();
            Message.Origin origin = (Message.Origin) gsonContext.e(jsonObject.A("origin"), Message.Origin.class);
            List preview = null;
            if (jsonObject.B("preview")) {
                s jsonPreview = jsonObject.y("preview");
                // The preview is parsed only when it is present and is not a u element. Otherwise
                // it stays null.
                if (! (jsonPreview instanceof u)) {
                    preview = (List) gsonContext.e((p) jsonObject.d.get("preview"), Message.PREVIEW_LIST_TYPE);
                }
            }
            boolean read = jsonObject.B("read") && jsonObject.A("read").c();
            Date timestamp = (Date) gsonContext.e(jsonObject.A("timestamp"), Date.class);
            Author author = (Author) gsonContext.e((v) jsonObject.d.get("user"), Author.class);

            // Parse content
            Message.MessageType type = (Message.MessageType) gsonContext.e(jsonObject.A("type"), Message.MessageType.class);
            Class<? extends MessageContent> contentClass = Message.MessageType.TYPE_TO_CLASS.get(type);
            // A missing or unmapped type makes the whole message fail to parse; it is not skipped.
            if (contentClass == null) {
                throw new w(
                        "type field: expected one of [text, file, animation, audio, picker, field] found " + type);
            }
            s jsonContent = jsonObject.y("content");
            MessageContent content;
            if (type == Message.MessageType.TEXT) {
                // Text content is accepted only as an x element holding a String. Anything else
                // leaves content null, and the method then returns null instead of a Message.
                if (jsonContent instanceof x && jsonContent.f().d instanceof String) {
                    String value = jsonContent.n();
                    content = new TextContent(value);
                } else {
                    content = null;
                }
            } else {
                // Every other type is parsed into the class that TYPE_TO_CLASS maps it to.
                content = (MessageContent) gsonContext.e(jsonContent.d(), contentClass);
            }
            if (content != null) {
                return new Message(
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
        } catch (w | IllegalStateException | NumberFormatException e) {
            // w, IllegalStateException and NumberFormatException are all rewrapped in a new w, so
            // callers only need to handle one type.
            throw new w(e);
        }
        // Reached only for TEXT messages whose content was not a string.
        return null;
    }
}
