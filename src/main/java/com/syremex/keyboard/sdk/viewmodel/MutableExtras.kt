package com.syremex.keyboard.sdk.viewmodel

class MutableExtras(initialExtras: CreationExtras): CreationExtras() {
    // The argument is ignored; the extras start out empty
    @Suppress("UNUSED_PARAMETER")
    constructor(flags: Int): this(EmptyExtras)

    init {
        this.extras.putAll(initialExtras.extras)
    }

    override fun get(key: Key<*>): Any? {
        return extras[key]
    }

    /**
     * A stored null looks the same to get as a missing key.
     */
    fun <T: Any?> put(key: Key<T>, value: T?) {
        extras[key] = value
    }
}
