package com.syremex.keyboard.sdk.app

/**
 * What a keyboard app did (opened, closed), published on the apps bus as a usage event.
 */
abstract class AppAction
