/*
 * Holds a single decoded flag, whether the current terms were accepted, with value-based equals,
 * hashCode and toString; construction fails when the presence mask lacks that field.
 */
package com.syremex.keyboard.sdk.network;

import org.jetbrains.annotations.NotNull;

public final class NetworkLoadTosStatus {

    @NotNull
    public static final NetworkLoadTosStatusCompanion Companion = new NetworkLoadTosStatusCompanion();
    public final boolean hasAcceptedCurrentTos;

    /**
     * seen is a bitmask of fields found in the input, and bit 0 stands for hasAcceptedCurrentTos:
     * seen 1 or 3 passes, while seen 0 or 2 throws MissingFieldException.
     */
    public NetworkLoadTosStatus(int seen, boolean hasAcceptedCurrentTos) {
        // hasAcceptedCurrentTos is required
        if (1 != (seen & 1)) {
            throw new kotlinx.serialization.MissingFieldException("hasAcceptedCurrentTos", NetworkLoadTosStatusSerializer.INSTANCE.getDescriptor().getSerialName());
        }
        this.hasAcceptedCurrentTos = hasAcceptedCurrentTos;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkLoadTosStatus)) {
            return false;
        }
        return this.hasAcceptedCurrentTos == ((NetworkLoadTosStatus) obj).hasAcceptedCurrentTos;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives, so equal instances hash alike.
        return this.hasAcceptedCurrentTos ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "NetworkLoadTosStatus(hasAcceptedCurrentTos=" + this.hasAcceptedCurrentTos + ")";
    }
}
