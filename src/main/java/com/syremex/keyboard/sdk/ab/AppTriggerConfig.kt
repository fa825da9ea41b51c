/*
 * Lists packages, package keywords and input variations; matchType is always 1.
 */
package com.syremex.keyboard.sdk.ab

internal class AppTriggerConfig(
    val packages: List<String>,
    val packageKeywords: List<String>,
    val inputVariations: List<Int>,
) : AppTrigger() {
    val matchType = 1
}
