package im.crisp.client.internal.data;

import java.io.Serializable;

/** The content of a chat message: text, file, animation, audio, picker or field. */
public interface MessageContent extends Serializable {
}
