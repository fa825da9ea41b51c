/*
 * Moves the pager forward one page with an animation, suspending the caller until it ends.
 */
package com.syremex.keyboard.sdk.tutorials

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
internal class StepAdvancer(
    private val state: PagerState,
) {
    suspend fun advance() {
        state.animateScrollToPage(state.currentPage + 1, 0f)
    }
}
