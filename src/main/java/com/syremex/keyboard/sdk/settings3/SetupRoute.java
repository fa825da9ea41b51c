/*
 * Marker interface making setup routes UiEvent values, with no added members.
 */
package com.syremex.keyboard.sdk.settings3;

public interface SetupRoute extends com.syremex.keyboard.sdk.composables.UiEvent {}
