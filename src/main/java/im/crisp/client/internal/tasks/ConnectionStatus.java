package im.crisp.client.internal.tasks;

/** Whether the chat socket is connected right now. */
public final class ConnectionStatus {

    private static volatile boolean connected;

    private ConnectionStatus() {
    }

    public static boolean isConnected() {
        return connected;
    }

    static void setConnected(boolean isConnected) {
        connected = isConnected;
    }
}
