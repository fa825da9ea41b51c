/*
 * Fills propertyRefs once, at class load, with a single a0 built from this class; the earlier
 * h0.a.getClass() call throws if h0.a is null.
 */
package com.syremex.keyboard.sdk.remoteconfig;

import com.syremex.keyboard.sdk.kp.a0;
import com.syremex.keyboard.sdk.kp.h0;

public final class SessionConfigDelegates {

    public static final com.syremex.keyboard.sdk.rp.j[] propertyRefs;

    static {
        com.syremex.keyboard.sdk.rp.j[] refs = new com.syremex.keyboard.sdk.rp.j[1];
        a0 ref = new a0(SessionConfigDelegates.class);
        h0.a.getClass();
        refs[0] = ref;
        propertyRefs = refs;
    }
}
