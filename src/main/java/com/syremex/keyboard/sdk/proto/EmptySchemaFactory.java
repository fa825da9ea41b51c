package com.syremex.keyboard.sdk.proto;

public final class EmptySchemaFactory
implements ParserProvider {
    static {
        // Touches the registry so its class is initialized.
        EmptyRegistry registry = EmptyRegistry.sharedInstance;
    }
}
