package co.quavinia.syremex.core.bus

import javax.inject.Provider

/**
 * Provides the keyboard's event bus to the dependency graph; each get() makes a new bus, so the
 * graph wraps it in a DoubleCheck to share one.
 */
object EventBus_Factory : Provider<EventBus> {
    @JvmStatic
    fun create(): EventBus_Factory = this

    override fun get(): EventBus = EventBus()
}
