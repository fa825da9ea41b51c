/*
 * Marker interface tying screen routes to UiCommand, with no members of its own.
 */
package com.syremex.keyboard.sdk.settings3;

public interface ScreenRoute extends com.syremex.keyboard.sdk.composables.UiCommand {}
