/*
 * Holds one country string read from the JSON "country" field.
 */
package im.crisp.client.internal.channel;

import com.google.gson.annotations.SerializedName;

public final class Location {

    @SerializedName("country")
    private String country;


}
