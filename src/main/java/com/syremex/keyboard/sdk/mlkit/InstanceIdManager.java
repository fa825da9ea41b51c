/*
 * Keeps one random identifier in private shared preferences, creating it on the first request and
 * returning the stored value on every later one. The static component tells the registry that this
 * class needs the kit context and an Android context, and which factory builds it.
 */
package com.syremex.keyboard.sdk.mlkit;

import android.content.Context;

import com.syremex.keyboard.sdk.analytics2.Factories;
import com.syremex.keyboard.sdk.components.ComponentBuilder;
import com.syremex.keyboard.sdk.registry.Component;
import com.syremex.keyboard.sdk.registry.Dependency;

import java.util.UUID;

public final class InstanceIdManager {

    public static final Component COMPONENT;

    public final Context context;

    static {
        ComponentBuilder builder = Component.builder(InstanceIdManager.class);
        builder.add(Dependency.required(MlKitContext.class));
        builder.add(Dependency.required(Context.class));
        builder.factory = Factories.INSTANCE_ID_FACTORY;
        COMPONENT = builder.build();
    }

    public InstanceIdManager(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two first-time callers cannot each generate and store a different id.
     */
    public final synchronized String getInstanceId() {
        String string = this.context.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null);
        if (string != null) {
            return string;
        }
        String uuid = UUID.randomUUID().toString();
        this.context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", uuid).apply();
        return uuid;
    }
}
