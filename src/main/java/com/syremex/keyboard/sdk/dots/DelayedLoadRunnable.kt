/*
 * While the layout reports isLoading, posts a StaggeredAnimator with the default random source and
 * a DelayedPostAction built from ratio as its next step.
 */
package com.syremex.keyboard.sdk.dots

class DelayedLoadRunnable(
    private val layout: DotLayout,
    private val ratio: Double
) : Runnable {
    override fun run() {
        if (layout.isLoading) {
            val nextAction = DelayedPostAction(layout, ratio)
            layout.isLoading = true
            layout.post(StaggeredAnimator(layout, kotlin.random.Random.Default, nextAction))
        }
    }
}
