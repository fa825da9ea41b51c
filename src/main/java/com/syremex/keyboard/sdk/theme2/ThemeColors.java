/*
 * Holds one static constant, color, built once when the class initializes.
 */
package com.syremex.keyboard.sdk.theme2;

import com.syremex.keyboard.sdk.ar.k;
import com.syremex.keyboard.sdk.bf.j;

public abstract class ThemeColors {

    public static final k color = j.k("000000ffff");

}
