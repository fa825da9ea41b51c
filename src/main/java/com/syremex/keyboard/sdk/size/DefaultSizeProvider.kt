/*
 * Returns the fixed Size.DEFAULT without measuring or suspending; every instance holds that same
 * size, so any two compare equal.
 */
package com.syremex.keyboard.sdk.size

class DefaultSizeProvider : SizeProvider {

    override suspend fun measure(): Size {
        return size
    }

    val size = Size.DEFAULT

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultSizeProvider) return false
        return size == other.size
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }
}
