package com.syremex.keyboard.sdk.dots

/**
 * Type 0 ends loading, respawns the dots without the bounce and then pulses colors; any other type
 * starts a loading cycle.
 */
class LoadingRunnable(
    private val layout: DotLayout,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // Cleared before respawning, because animateDotColors does nothing while isLoading
                // is true.
                layout.isLoading = false
                layout.spawnDots({
                    layout.animateDotColors()
                }, false)
            }
            else -> {
                // Only trigger load from idle state i.e. not already loading
                if (!layout.isLoading) {
                    layout.isLoading = true
                    val nextAction = DelayedPostAction(layout, 0.5)
                    layout.isLoading = true
                    layout.post(StaggeredAnimator(layout, kotlin.random.Random.Default, nextAction))
                    // Stop loading and respawn the dots after six seconds
                    layout.postDelayed(LoadingRunnable(layout, 0), 6000L)
                }
            }
        }
    }
}
