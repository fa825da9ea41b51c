package com.syremex.keyboard.sdk.datastore2;

import com.syremex.keyboard.sdk.enums.EnumEntries;
import com.syremex.keyboard.sdk.settings5.KeyboardFeature;
import com.syremex.keyboard.sdk.proto.o4;

public abstract class EnumLookup {

    public static final EnumEntries enumValues = o4.k(KeyboardFeature.values());
}
