/*
 * Package-private empty interface; MultiViewModelFactory passes its class to
 * ServiceLoaderUtil.getEntryPoint.
 */
package com.syremex.keyboard.sdk.viewmodel3;

interface HiltEntryPoint {
}
