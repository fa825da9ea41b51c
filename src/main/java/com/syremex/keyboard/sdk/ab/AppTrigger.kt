package com.syremex.keyboard.sdk.ab

/**
 * When a default app shows itself: the editors (packages, input types) it is for.
 */
sealed class AppTrigger
