/*
 * Builds three lookup tables at class load that map an enum's ordinal to a small case number
 * counting from 1, for AiAction, AssistMode and ErrorAction. Code that switches on these enums can
 * index the matching array by ordinal and switch on the stored int. Ordinals that are not listed
 * keep the default 0, which matches none of the numbered cases.
 */
package com.syremex.keyboard.sdk.actions;

import com.syremex.keyboard.sdk.ai.AiAction;
import com.syremex.keyboard.sdk.ai.AssistMode;
import com.syremex.keyboard.sdk.errors.ErrorAction;

public abstract class EnumSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // The array is sized from the enum's current value count, so every ordinal is in range; if
        // FIX_GRAMMAR had ordinal 3, actions[3] would become 1.
        int[] actions = new int[AiAction.values().length];
        // Each entry has its own try, so a constant missing at run time throws NoSuchFieldError
        // for that entry alone; the error is swallowed, the slot stays 0, and the later entries
        // are still filled.
        try {
            actions[AiAction.FIX_GRAMMAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            actions[AiAction.CHANGE_TONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            actions[AiAction.REPHRASE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            actions[AiAction.CONTINUE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            actions[AiAction.SUMMARIZE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            actions[AiAction.EMOJIFY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            actions[AiAction.VERSIFY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = actions;
        // Four AssistMode constants are numbered, Improve as 1 through Reply as 4; any other
        // constant in that enum keeps 0.
        int[] modes = new int[AssistMode.values().length];
        try {
            modes[AssistMode.Improve.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            modes[AssistMode.AskAi.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            modes[AssistMode.ReplyHelp.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            modes[AssistMode.Reply.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$1 = modes;
        // Seven ErrorAction constants are numbered in the order listed, SUBSCRIPTION as 1 through
        // DISMISS as 7.
        int[] errorActions = new int[ErrorAction.values().length];
        try {
            errorActions[ErrorAction.SUBSCRIPTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorActions[ErrorAction.RETRY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorActions[ErrorAction.SUPPORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorActions[ErrorAction.LOGOUT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorActions[ErrorAction.BACK_TO_HOME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorActions[ErrorAction.REPORT_BUG.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorActions[ErrorAction.DISMISS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$2 = errorActions;
    }
}
