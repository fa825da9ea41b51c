/*
 * Builds a table from each Operation constant's ordinal to a case number from 1 to 7, so that a
 * switch can branch on the table entry instead of on the enum. The table is filled once, when the
 * class initializes.
 */
package com.syremex.keyboard.sdk.proto;

// Maps each bitwise operation to its switch case index.
public abstract class BitwiseOperatorMapping {

  /**
   * Sized by the count of Operation constants; any slot not set below keeps 0, which matches no
   * case.
   */
  public static final int[] operationSwitchMap = new int[Operation.values().length];

  static {
    // Each store has its own try, so a constant missing at run time (NoSuchFieldError) skips only
    // its own entry.
    try {
      operationSwitchMap[Operation.BITWISE_AND.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      operationSwitchMap[Operation.BITWISE_LEFT_SHIFT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      operationSwitchMap[Operation.BITWISE_NOT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      operationSwitchMap[Operation.BITWISE_OR.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      operationSwitchMap[Operation.BITWISE_RIGHT_SHIFT.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      operationSwitchMap[Operation.BITWISE_UNSIGNED_RIGHT_SHIFT.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      operationSwitchMap[Operation.BITWISE_XOR.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
  }
}
