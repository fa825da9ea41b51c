/*
 * Declares one boolean flag, measurement.fix_health_monitor_stack_trace, which defaults to true.
 */
package com.syremex.keyboard.sdk.proto;

public final class StackTraceFlags implements FlagsMarker {
    public static final BooleanFlag STACK_TRACE_FLAG = new FlagBuilder(null, PhenotypeUris.getUri("com.google.android.gms.measurement"), "", "", true, false, true, false, null).booleanFlag("measurement.fix_health_monitor_stack_trace", true);
}
