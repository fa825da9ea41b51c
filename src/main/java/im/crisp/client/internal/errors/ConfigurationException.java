package im.crisp.client.internal.errors;

/** Thrown when the SDK is used before {@code Crisp.configure} has set a website ID. */
public class ConfigurationException extends Exception {

    public ConfigurationException(String message) {
        super(message);
    }
}
