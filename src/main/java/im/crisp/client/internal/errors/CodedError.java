package im.crisp.client.internal.errors;

/** An error reported by the chat server or the settings host under a short code. */
public class CodedError extends Exception {

    public CodedError(String code) {
        super(code);
    }
}
