/*
 * Lists three correction modes: URL, always, or off.
 */
package com.syremex.keyboard.sdk.types;

public enum CorrectionMode {
    FLCorrectionMode_URL,
    FLCorrectionMode_ALWAYS,
    FLCorrectionMode_OFF
}
