// Stand-in: composition tracing under the name trace.ComposeTrace (see tracing.ComposerTracing).
package com.syremex.keyboard.sdk.trace

typealias ComposeTrace = com.syremex.keyboard.sdk.tracing.ComposerTracing
