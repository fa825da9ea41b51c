package im.crisp.client.internal.channel;

import com.syremex.keyboard.sdk.ak.b;

/**
 * Holds only the country value, with no constructor or accessor of its own.
 */
public final class Location {

    @b("country")
    private String country;


}
