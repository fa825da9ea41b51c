/*
 * IOException for a failed HTTP request that carries either a message from the caller or one built
 * from the status code.
 */
package com.syremex.keyboard.sdk.load;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    /**
     * For 404 this gives "Http request failed with status code: 404".
     */
    private static String buildMessage(int i) {
        return "Http request failed with status code: " + i;
    }

    // A kind of 1 yields an exception without a message.
    public HttpStatusException(int statusCode, int kind) {
        super(kind != 1 ? buildMessage(statusCode) : null, null);
    }

    public HttpStatusException(String message) {
        super(message, null);
    }

    public HttpStatusException(String message, int statusCode) {
        super(message, null);
    }
}
