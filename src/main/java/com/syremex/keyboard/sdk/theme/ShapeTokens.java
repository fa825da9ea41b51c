package com.syremex.keyboard.sdk.theme;

import com.syremex.keyboard.sdk.runtime.TypographyKey;
import com.syremex.keyboard.sdk.setup2.SetupProvider;

public abstract class ShapeTokens {
    /**
     * Created once at class initialisation from the default shape tokens.
     */
    public static final TypographyKey KEY;

    static {
        TypographyKey key;
        key = new TypographyKey(SetupProvider.SHAPE_TOKENS_DEFAULT);
        KEY = key;
    }
}
