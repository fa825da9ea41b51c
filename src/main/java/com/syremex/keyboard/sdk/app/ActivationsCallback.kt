package com.syremex.keyboard.sdk.app

/**
 * Listener a keyboard app is given while the keyboard hosts it.
 */
interface ActivationsCallback
