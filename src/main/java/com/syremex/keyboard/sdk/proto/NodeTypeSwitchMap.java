/*
 * Builds a lookup from each NodeType constant's ordinal to a case number from 1 to 13, filled once
 * when the class is initialised. A switch can then branch on SWITCH_MAP[type.ordinal()] with fixed
 * case labels that do not depend on the enum's declaration order.
 */
package com.syremex.keyboard.sdk.proto;

// Maps NodeType ordinals to case labels for switch statements.
public abstract class NodeTypeSwitchMap {
    /**
     * Sized to the number of NodeType constants; an ordinal that is never assigned keeps the
     * default 0, which matches no case label.
     */
    public static final int[] SWITCH_MAP = new int[NodeType.values().length];

    static {
        // Each assignment sits in its own try, so a constant that is absent from NodeType at run
        // time skips only its own entry and the remaining entries are still filled.
        try {
            SWITCH_MAP[NodeType.APPLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[NodeType.BLOCK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[NodeType.BREAK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[NodeType.CASE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[NodeType.DEFAULT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[NodeType.CONTINUE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[NodeType.DEFINE_FUNCTION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[NodeType.FN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[NodeType.IF.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[NodeType.QUOTE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[NodeType.RETURN.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[NodeType.SWITCH.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[NodeType.TERNARY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
    }
}
