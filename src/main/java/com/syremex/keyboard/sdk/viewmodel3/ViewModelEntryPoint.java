/*
 * Empty interface that extends HiltEntryPoint and adds no members of its own.
 */
package com.syremex.keyboard.sdk.viewmodel3;

public interface ViewModelEntryPoint extends HiltEntryPoint {
}
