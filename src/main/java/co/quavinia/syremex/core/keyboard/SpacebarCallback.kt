package co.quavinia.syremex.core.keyboard

/**
 * Lets a custom spacebar ask the panel to draw again, from any thread.
 */
class SpacebarCallback(private val panel: KeyboardPanel) : SpacebarStyle.Custom.Listener {
    override fun redraw() = panel.postInvalidate()
}
