// Stand-in: ui-text's SpanStyle under the name text.SpanStyle.
package com.syremex.keyboard.sdk.text

typealias SpanStyle = androidx.compose.ui.text.SpanStyle
