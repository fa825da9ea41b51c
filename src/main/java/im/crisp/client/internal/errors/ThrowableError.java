package im.crisp.client.internal.errors;

/** An error wrapping a failure of the network layer, or a code when there is no throwable. */
public class ThrowableError extends Exception {

    public ThrowableError(Throwable cause) {
        super(cause);
    }

    public ThrowableError(String message) {
        super(message);
    }
}
