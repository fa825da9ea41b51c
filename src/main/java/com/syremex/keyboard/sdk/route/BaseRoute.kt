package com.syremex.keyboard.sdk.route

/**
 * How a keyboard app was asked to open (for example by its id), reported with its usage events.
 */
abstract class BaseRoute
