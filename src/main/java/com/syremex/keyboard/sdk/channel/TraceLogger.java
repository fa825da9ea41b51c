/*
 * Writes channel trace events to java.util.logging under the logger named after ChannelLog,
 * prefixing each message with the owner's id in brackets. Construction publishes an info event
 * made of the description plus " created". publish maps the event's severity to a JDK level, then
 * hands the text to logRecord.
 */
package com.syremex.keyboard.sdk.channel;

import com.syremex.keyboard.sdk.checks.ActionModeWrapper;
import com.syremex.keyboard.sdk.rpc.ChannelLog;
import com.syremex.keyboard.sdk.rpc.EventSeverity;
import com.syremex.keyboard.sdk.rpc.LogId;
import com.syremex.keyboard.sdk.rpc.TraceEvent;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class TraceLogger {
    public static final Logger LOGGER = Logger.getLogger(ChannelLog.class.getName());
    public final Object lock = new Object();
    public final LogId owner;

    public TraceLogger(LogId owner, long timeNanos, String str) {
        ActionModeWrapper.checkNotNull(str, "description");
        this.owner = owner;
        String concat = str.concat(" created");
        EventSeverity severity = EventSeverity.CT_INFO;
        Long timestampNanos = Long.valueOf(timeNanos);
        ActionModeWrapper.checkNotNull(concat, "description");
        ActionModeWrapper.checkNotNull(severity, "severity");
        ActionModeWrapper.checkNotNull(timestampNanos, "timestampNanos");
        publish(new TraceEvent(concat, severity, timestampNanos, null, null));
    }

    public static void logRecord(LogId owner, Level level, String str) {
        Logger logger = LOGGER;
        // Checking isLoggable first means the message string and record are built only when the
        // level is enabled.
        if (logger.isLoggable(level)) {
            // The owner is rendered through string concatenation, so a description "subchannel" at
            // construction yields "[<owner>] subchannel created".
            LogRecord logRecord = new LogRecord(level, "[" + owner + "] " + str);
            // Logger and source names are set explicitly, so the record reports this logger and a
            // method named "log" instead of a caller inferred from the stack.
            logRecord.setLoggerName(logger.getName());
            logRecord.setSourceClassName(logger.getName());
            logRecord.setSourceMethodName("log");
            logger.log(logRecord);
        }
    }

    public final void publish(TraceEvent traceEvent) {
        Level level;
        // Errors map to FINE, warnings to FINER, and every other severity, including the
        // constructor's CT_INFO, maps to FINEST, so the logger must be set to a fine-grained level
        // before even errors appear.
        switch (traceEvent.severity) {
            case CT_ERROR:
                level = Level.FINE;
                break;
            case CT_WARNING:
                level = Level.FINER;
                break;
            default:
                level = Level.FINEST;
                break;
        }
        synchronized (this.lock) {
        }
        logRecord(this.owner, level, traceEvent.description);
    }
}
