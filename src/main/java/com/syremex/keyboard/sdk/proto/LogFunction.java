/*
 * Script-callable "log" function that turns its evaluated arguments into one logMessage call on
 * the LogContext target. With a single argument, that argument is the message and the level is
 * INFO. With two or more, the first gives the level number, the second the message, and later ones
 * are format arguments. The enabled and verbose flags set at construction are passed through
 * unchanged on every call.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.tracing.ComposerTracing;
import com.syremex.keyboard.sdk.oj.MessagingTransport;
import com.syremex.keyboard.sdk.wrap.TaggedWrapper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends NamedObject {
    public final boolean enabled;
    public final LogContext logger;
    public final boolean verbose;

    public LogFunction(LogContext logContext, boolean enabled, boolean verbose) {
        super("log");
        this.logger = logContext;
        this.enabled = enabled;
        this.verbose = verbose;
    }

    @Override
    public final JsValue invoke(MessagingTransport messagingTransport, List list) {
        List arguments;
        // The argument count is checked before any argument is evaluated, so a failing call has no
        // side effects from evaluation.
        ComposerTracing.checkMinArgCount("log", 1, list);
        UndefinedValue undefined = JsValue.UNDEFINED;
        LogContext logContext = this.logger;
        // Single-argument form: the message is logged at INFO with an empty argument list.
        if (list.size() == 1) {
            ((TaggedWrapper) logContext.target).logMessage(LogLevel.INFO, messagingTransport.evaluate((JsValue) list.get(0)).toJsString(), Collections.emptyList(), this.enabled, this.verbose);
            return undefined;
        }
        // The first argument is evaluated as a number and converted to an int before
        // LogLevel.forNumber looks up the level.
        LogLevel level = LogLevel.forNumber(ComposerTracing.toInt(messagingTransport.evaluate((JsValue) list.get(0)).toNumber()));
        String jsString = messagingTransport.evaluate((JsValue) list.get(1)).toJsString();
        if (list.size() == 2) {
            arguments = Collections.emptyList();
        } else {
            // At most three format arguments are forwarded.
            arguments = new ArrayList();
            // Example: with seven arguments, indices 2, 3 and 4 are evaluated and forwarded, while
            // indices 5 and 6 are never evaluated.
            for (int i = 2; i < Math.min(list.size(), 5); i++) {
                arguments.add(messagingTransport.evaluate((JsValue) list.get(i)).toJsString());
            }
        }
        boolean enabled = this.enabled;
        boolean verbose = this.verbose;
        ((TaggedWrapper) logContext.target).logMessage(level, jsString, arguments, enabled, verbose);
        return undefined;
    }
}
