/*
 * Data class whose equality compares input class, field variation and package name.
 */
package com.syremex.keyboard.sdk.ab

internal data class DefaultAppTriggerContext(
    val inputTypeClass: Int,
    val inputFieldVariation: Int,
    val packageName: String,
)
