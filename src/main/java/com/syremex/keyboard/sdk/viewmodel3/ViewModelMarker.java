/*
 * Empty interface; SavedStateViewModelFactory passes its class to ServiceLoaderUtil.getEntryPoint.
 */
package com.syremex.keyboard.sdk.viewmodel3;

public interface ViewModelMarker {
}
