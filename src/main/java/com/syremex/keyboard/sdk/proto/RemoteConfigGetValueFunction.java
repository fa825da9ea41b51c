/*
 * One class serves two script-visible roles, picked by its constructor and told apart by kind. The
 * one-argument form is the getValue function, which looks up a string value for a key and falls
 * back to a caller-given default. The two-argument form builds an object named
 * internal.remoteConfig that holds a getValue function sharing the same ActivationStorage in its
 * entries, and calling that object itself yields undefined.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.activation2.ActivationStorage;
import com.syremex.keyboard.sdk.config.ConfigStore;
import com.syremex.keyboard.sdk.tracing.ComposerTracing;
import com.syremex.keyboard.sdk.oj.MessagingTransport;
import java.util.List;
import java.util.Map;

public final class RemoteConfigGetValueFunction extends NamedObject {

    public final ActivationStorage configSource;
    // 1 for the getValue function, 0 for the internal.remoteConfig object.
    public final int kind;

    public RemoteConfigGetValueFunction(ActivationStorage activationStorage) {
        super("getValue");
        this.kind = 1;
        this.configSource = activationStorage;
    }

    @Override
    public final JsValue invoke(MessagingTransport messagingTransport, List list) {
        switch (this.kind) {
            case 0:
                return JsValue.UNDEFINED;
            default:
                // Exactly two arguments are required: the key, then the fallback.
                ComposerTracing.checkArgCount("getValue", 2, list);
                JsValue key = messagingTransport.evaluate((JsValue) list.get(0));
                // The fallback is evaluated even when a config value is later found, so any side
                // effects of that expression always happen.
                JsValue fallback = messagingTransport.evaluate((JsValue) list.get(1));
                String keyString = key.toJsString();
                ActivationStorage storage = this.configSource;
                String configValue = null;
                // The storage's primary value picks which config map in ConfigStore.remoteConfigs
                // to search; a missing map or key leaves configValue null.
                Map config = (Map) ((ConfigStore) storage.secondary).remoteConfigs.get((String) storage.primary);
                if (config != null && config.containsKey(keyString)) {
                    configValue = (String) config.get(keyString);
                }
                // A found value is always returned as a string, whatever the type of the fallback.
                return configValue != null ? new StringValue(configValue) : fallback;
        }
    }

    /**
     * The int argument is not read; it only selects this constructor.
     */
    public RemoteConfigGetValueFunction(ActivationStorage activationStorage, int i) {
        super("internal.remoteConfig");
        this.kind = 0;
        this.configSource = activationStorage;
        this.entries.put("getValue", new RemoteConfigGetValueFunction(activationStorage));
    }
}
