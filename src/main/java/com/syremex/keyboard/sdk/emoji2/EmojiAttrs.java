/*
 * Exposes one public static one-element int array, attrs.
 */
package com.syremex.keyboard.sdk.emoji2;

public abstract class EmojiAttrs {
    public static final int[] attrs = {2130969414};
}
