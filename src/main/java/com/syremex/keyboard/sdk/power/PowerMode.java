/*
 * Two-valued enum naming a low-power mode and a high-speed mode.
 */
package com.syremex.keyboard.sdk.power;

public enum PowerMode {
    LOW_POWER,
    HIGH_SPEED
}
