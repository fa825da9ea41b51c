// Stand-in: composition tracing under the name screens.ComposerTracing (see tracing.ComposerTracing).
package com.syremex.keyboard.sdk.screens

typealias ComposerTracing = com.syremex.keyboard.sdk.tracing.ComposerTracing
