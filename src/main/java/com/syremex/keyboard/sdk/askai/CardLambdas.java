package com.syremex.keyboard.sdk.askai;

import com.syremex.keyboard.sdk.ui.k4;

/**
 * Composable lambda singletons for the card items.
 */
public abstract class CardLambdas {
    public static final com.syremex.keyboard.sdk.i1.c copyCardLambda;
    public static final com.syremex.keyboard.sdk.i1.c flagCardLambda;
    public static final com.syremex.keyboard.sdk.i1.c shareCardLambda;

    static {
        k4 flagCard = k4.n;
        flagCardLambda = new com.syremex.keyboard.sdk.i1.c(590805937, flagCard, false);
        k4 shareCard = k4.o_2;
        shareCardLambda = new com.syremex.keyboard.sdk.i1.c(1627587802, shareCard, false);
        k4 copyCard = k4.p;
        copyCardLambda = new com.syremex.keyboard.sdk.i1.c(-1617510279, copyCard, false);
    }
}
