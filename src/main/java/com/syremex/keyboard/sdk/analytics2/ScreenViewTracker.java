/*
 * Saves a screen path built from a bundle of parameters, together with the time it was saved, in
 * the owner's AppPreferences. Later calls answer whether such a time exists and whether the
 * configured sample interval has passed since then. isSampleEligible checks the owner's custom app
 * id and the logger level.
 */
package com.syremex.keyboard.sdk.analytics2;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class ScreenViewTracker {
    public final MeasurementContext owner;

    public ScreenViewTracker(MeasurementContext measurementContext) {
        this.owner = measurementContext;
    }

    /**
     * Must run on the scheduler's worker thread, and does nothing while the owner is restricted.
     */
    public final void recordScreenPath(Bundle bundle, String uri) {
        MeasurementContext measurementContext = this.owner;
        MeasurementLogger measurementLogger = measurementContext.scheduler;
        MeasurementContext.ensureInitialized(measurementLogger);
        measurementLogger.checkOnWorkerThread();
        if (measurementContext.isRestricted()) {
            return;
        }
        // An empty bundle stores nothing. Otherwise an empty path defaults to "auto" and each key
        // becomes a query parameter, so a null uri with {a: "1"} yields "auto?a=1".
        if (bundle.isEmpty()) {
            uri = null;
        } else {
            if (uri == null || uri.isEmpty()) {
                uri = "auto";
            }
            Uri.Builder builder = new Uri.Builder();
            builder.path(uri);
            for (String str : bundle.keySet()) {
                builder.appendQueryParameter(str, bundle.getString(str));
            }
            uri = builder.build().toString();
        }
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        AppPreferences appPreferences = measurementContext.preferences;
        MeasurementContext.ensureCreated(appPreferences);
        appPreferences.screenUri.set(uri);
        AppPreferences appPreferences2 = measurementContext.preferences;
        MeasurementContext.ensureCreated(appPreferences2);
        measurementContext.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        CachedLongPreference cachedLongPreference = appPreferences2.screenUriTime;
        // The saved time is what hasRecordedTimestamp and isTimeoutElapsed read back later.
        cachedLongPreference.setValue(currentTimeMillis);
    }

    public final boolean isSampleEligible() {
        MeasurementContext measurementContext = this.owner;
        // Returns true only when no custom app id is set and the logger reports level 3 as
        // loggable.
        if (TextUtils.isEmpty(measurementContext.customAppId)) {
            Logger2 logger2 = measurementContext.logger;
            MeasurementContext.ensureInitialized(logger2);
            if (logger2.isLoggable(3)) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasRecordedTimestamp() {
        AppPreferences appPreferences = this.owner.preferences;
        MeasurementContext.ensureCreated(appPreferences);
        // Only a stored time above 0 counts as recorded.
        return appPreferences.screenUriTime.getValue() > 0;
    }

    public final boolean isTimeoutElapsed() {
        if (!hasRecordedTimestamp()) {
            return false;
        }
        MeasurementContext measurementContext = this.owner;
        measurementContext.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        AppPreferences appPreferences = measurementContext.preferences;
        MeasurementContext.ensureCreated(appPreferences);
        // The check is strictly greater than: with a stored time of 1000 and now 5000, an interval
        // of 3000 gives 4000 > 3000, which is true, while an interval of 4000 gives false.
        return currentTimeMillis - appPreferences.screenUriTime.getValue() > measurementContext.config.getLong(null, FlagRegistry.SAMPLE_INTERVAL);
    }

    public ScreenViewTracker(MeasurementContext measurementContext, int i) {
        this.owner = measurementContext;
    }
}
