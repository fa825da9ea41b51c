/*
 * An interface with no methods; ViewModelComponent implements it only as a tag.
 */
package com.syremex.keyboard.sdk.callbacks;

public interface PopUpToBuilder {
}
