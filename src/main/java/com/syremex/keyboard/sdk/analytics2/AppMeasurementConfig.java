/*
 * Holds the settings for starting measurement, built from an application context and an optional
 * AppEventParcel whose fields are copied into public fields for later readers.
 */
package com.syremex.keyboard.sdk.analytics2;

import android.content.Context;
import android.os.BaseBundle;

import com.syremex.keyboard.sdk.di.SdkHelpers;
import com.syremex.keyboard.sdk.proto.AppEventParcel;

public final class AppMeasurementConfig {
    public String appId;
    public String appInstanceId;
    public final Context context;
    public boolean collectionEnabled = true;
    public AppEventParcel options;
    public String packageName;
    public Boolean defaultCollectionEnabled;
    public long sampleRate;
    public final Long sessionId;
    public String buildVersion;

    /**
     * Only the application context is kept, and both the argument and the context it returns must
     * be non-null or checkNotNull fails.
     */
    public AppMeasurementConfig(Context context, AppEventParcel appEventParcel, Long l) {
        SdkHelpers.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        SdkHelpers.checkNotNull(applicationContext);
        this.context = applicationContext;
        this.sessionId = l;
        // Without a parcel the fields keep their defaults: collectionEnabled true, the strings and
        // defaultCollectionEnabled null, sampleRate 0.
        if (appEventParcel != null) {
            this.options = appEventParcel;
            this.appId = appEventParcel.source;
            this.appInstanceId = appEventParcel.origin;
            this.packageName = appEventParcel.name;
            this.collectionEnabled = appEventParcel.foreground;
            this.sampleRate = appEventParcel.durationMillis;
            this.buildVersion = appEventParcel.appId;
            BaseBundle bundle = appEventParcel.params;
            // defaultCollectionEnabled stays null when the parcel has no bundle; with a bundle
            // that lacks the key it becomes true.
            if (bundle != null) {
                this.defaultCollectionEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
