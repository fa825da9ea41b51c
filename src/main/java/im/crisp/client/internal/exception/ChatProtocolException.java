package im.crisp.client.internal.exception;

/**
 * A session error from the chat server (session:error). The finish dialog offers to leave, or to
 * continue with the action given here.
 */
public class ChatProtocolException extends Exception {

    private final Runnable continueAction;

    public ChatProtocolException(String message, Runnable continueAction) {
        super(message);
        this.continueAction = continueAction;
    }

    public Runnable getContinueAction() {
        return continueAction;
    }
}
