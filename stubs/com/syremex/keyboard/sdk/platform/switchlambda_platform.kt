// Stand-in: Compose's host view under the R8 name actions.SwitchLambda (kind 4) uses.
package com.syremex.keyboard.sdk.platform

typealias ComposeHostView = androidx.compose.ui.platform.AbstractComposeView
