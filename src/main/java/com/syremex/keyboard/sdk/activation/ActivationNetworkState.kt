package com.syremex.keyboard.sdk.activation

/**
 * What the licence server answered: valid with capabilities, refused, or no usable answer.
 */
abstract class ActivationNetworkState
