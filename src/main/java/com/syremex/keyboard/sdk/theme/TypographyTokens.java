package com.syremex.keyboard.sdk.theme;

import com.syremex.keyboard.sdk.runtime.TypographyKey;
import com.syremex.keyboard.sdk.setup2.SetupProvider;

public abstract class TypographyTokens {
    /**
     * Created once at class initialisation from the default typography tokens.
     */
    public static final TypographyKey KEY;

    static {
        TypographyKey key;
        key = new TypographyKey(SetupProvider.TYPOGRAPHY_TOKENS_DEFAULT);
        KEY = key;
    }
}
