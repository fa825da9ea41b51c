package im.crisp.client.internal.errors;

/** An error described by a plain message (for example "Empty response"). */
public class MessageError extends Exception {

    public MessageError(String message) {
        super(message);
    }
}
