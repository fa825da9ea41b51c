/*
 * Marker interface: a NavRoute is a UiAction and adds no members.
 */
package com.syremex.keyboard.sdk.settings3;

public interface NavRoute extends com.syremex.keyboard.sdk.composables.UiAction {}
