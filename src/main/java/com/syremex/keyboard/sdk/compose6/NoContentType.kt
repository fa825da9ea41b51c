package com.syremex.keyboard.sdk.compose6

/**
 * The content type of every item of LazyColumnContent's lists: none (LazyDsl items' default
 * `{ null }`). In the lowered code it stands among the null-returning kinds of the R8 class
 * writereply.WriteReplyHandlers, which stays out of the build.
 */
internal val noContentType: (Any?) -> Any? = { null }
