/*
 * Packet for session:set_company wrapping a single Company object, which Gson serializes under the
 * company key alongside the event name set in the constructor.
 */
package im.crisp.client.internal.event;

import androidx.annotation.NonNull;

import im.crisp.client.data.Company;

/**
 * Represents a {@code session:set_company} event to send
 */
public final class SessionCompany extends im.crisp.client.internal.base.BasePacket {

    public static final String EVENT = "session:set_company";

    @com.google.gson.annotations.SerializedName("company")
    private final Company company;

    public SessionCompany(@NonNull Company company) {
        eventName = EVENT;
        this.company = company;
    }
}
