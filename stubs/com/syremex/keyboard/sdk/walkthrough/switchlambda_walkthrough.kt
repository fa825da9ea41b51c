@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

// Stand-in: foundation's PagerState under the R8 name the tutorials' click (actions.SwitchLambda)
// and the list saver use.
package com.syremex.keyboard.sdk.walkthrough

typealias WalkthroughState = androidx.compose.foundation.pager.PagerState
