/*
 * Declares no members; Direction.Companion holds one shared instance of it.
 */
package com.syremex.keyboard.sdk.keyboard;

public final class DirectionCompanion {
}
