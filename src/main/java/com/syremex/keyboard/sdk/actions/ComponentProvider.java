package com.syremex.keyboard.sdk.actions;

// Marker for the component that injects the keyboard service
public interface ComponentProvider {
}
