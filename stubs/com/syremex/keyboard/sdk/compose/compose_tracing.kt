// Stand-in: composition tracing under the name compose.ComposerTracing (see tracing.ComposerTracing).
package com.syremex.keyboard.sdk.compose

typealias ComposerTracing = com.syremex.keyboard.sdk.tracing.ComposerTracing
