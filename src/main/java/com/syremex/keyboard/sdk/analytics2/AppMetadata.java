/*
 * Holds per-package app state for a MeasurementContext: identifiers, counters, timestamps, flags
 * and an event list. Every accessor first checks the measurement logger component and requires the
 * caller to be on its worker thread. Each setter compares the new value with the old one and ORs
 * the result into dirty, so one real change marks the record changed, and no method here ever sets
 * dirty back to false. String setters compare with ObjectUtils.areEqual, while the app-identifier
 * and GMP-id setters first map empty strings to null. The event list is copied when it changes,
 * and the pending token can be read and cleared in one call.
 */
package com.syremex.keyboard.sdk.analytics2;

import android.text.TextUtils;

import com.syremex.keyboard.sdk.di.SdkHelpers;
import com.syremex.keyboard.sdk.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public final class AppMetadata {
    public final MeasurementContext owner;
    public final String packageName;
    /**
     * Replaced only through setEventList, which stores its own copy instead of the caller's list.
     */
    public ArrayList eventList;
    public boolean isLoggingEnabled;
    public boolean isEnabled;
    public boolean consentGranted;
    public String appIdentifier;
    public String appInstanceId;
    public String adId;
    public String firebaseInstanceId;
    public long creationTime;
    public long lastLogTime;
    public long lastCounterTime;
    public long eventCount;
    public long lastTrackedTime;
    public long lastBundleTime;
    public long firstOpenTime;
    public long lastOpenTime;
    public long sessionCount;
    public long deferredTime;
    public long lastSessionStart;
    public long sampleRate;
    public long lastLoginTime;
    public long lastActiveTime;
    public long lastDeepLinkTime;
    public long lastAdClickTime;
    public boolean isUploadPending;
    /**
     * No method in this class reads or writes this field.
     */
    public int lastDayIndex;
    public String countryCode;
    public String appName;
    public String gmpAppId;
    public long installTime;
    /**
     * Kept non-negative by setSessionTimeout.
     */
    public long sessionTimeout;
    public String pendingToken;
    public String appVersion;
    /**
     * Boxed, so it may be null; no setter for it exists in this class.
     */
    public Boolean optOut;
    /**
     * Becomes true as soon as any setter changes a value; nothing in this class clears it.
     */
    public boolean dirty;

    /**
     * Requires a non-null owner and a non-empty package name, and requires the object to be built
     * on the worker thread.
     */
    public AppMetadata(MeasurementContext owner, String packageName) {
        super();
        SdkHelpers.checkNotNull(owner);
        SdkHelpers.checkNotEmpty(packageName);
        this.owner = owner;
        this.packageName = packageName;
        MeasurementLogger logger = owner.measurementLogger;
        // The logger component is validated before its thread check is used.
        MeasurementContext.checkComponent(logger);
        logger.checkOnWorkerThread();
    }

    public final long getCreationTime() {
        MeasurementLogger logger = this.owner.measurementLogger;
        MeasurementContext.checkComponent(logger);
        logger.checkOnWorkerThread();
        return this.creationTime;
    }

    public final void setCreationTime(long creationTime) {
        MeasurementLogger logger = this.owner.measurementLogger;
        MeasurementContext.checkComponent(logger);
        logger.checkOnWorkerThread();
        // For example, with creationTime 100, setting 100 leaves dirty as it was, while setting
        // 200 makes it true.
        this.dirty |= this.creationTime != creationTime;
        this.creationTime = creationTime;
    }

    public final void setEventCount(long eventCount) {
        MeasurementLogger logger = this.owner.measurementLogger;
        MeasurementContext.checkComponent(logger);
        logger.checkOnWorkerThread();
        this.dirty |= this.eventCount != eventCount;
        this.eventCount = eventCount;
    }

    public final void setSessionCount(long sessionCount) {
        MeasurementLogger logger = this.owner.measurementLogger;
        MeasurementContext.checkComponent(logger);
        logger.checkOnWorkerThread();
        this.dirty |= this.sessionCount != sessionCount;
        this.sessionCount = sessionCount;
    }

    public final void setDeferredTime(long deferredTime) {
        MeasurementLogger logger = this.owner.measurementLogger;
        MeasurementContext.checkComponent(logger);
        logger.checkOnWorkerThread();
        this.dirty |= this.deferredTime != deferredTime;
        this.deferredTime = deferredTime;
    }

    public final void setSessionTimeout(long sessionTimeout) {
        // The argument check runs before the thread check, so 0 is accepted and -1 fails even on
        // the wrong thread.
        SdkHelpers.checkArgument(sessionTimeout >= 0);
        MeasurementLogger logger = this.owner.measurementLogger;
        MeasurementContext.checkComponent(logger);
        logger.checkOnWorkerThread();
        this.dirty |= this.sessionTimeout != sessionTimeout;
        this.sessionTimeout = sessionTimeout;
    }

    public final void setLastSessionStart(long lastSessionStart) {
        MeasurementLogger logger = this.owner.measurementLogger;
        MeasurementContext.checkComponent(logger);
        logger.checkOnWorkerThread();
        this.dirty |= this.lastSessionStart != lastSessionStart;
        this.lastSessionStart = lastSessionStart;
    }

    public final void setAppInstanceId(String appInstanceId) {
        MeasurementLogger logger = this.owner.measurementLogger;
        MeasurementContext.checkComponent(logger);
        logger.checkOnWorkerThread();
        // Here true ^ x equals !x, and ^ binds tighter than |, so this reads as (not equal) or
        // dirty. Two nulls count as equal.
        this.dirty = true ^ ObjectUtils.areEqual(this.appInstanceId, appInstanceId) | this.dirty;
        this.appInstanceId = appInstanceId;
    }

    public final void setAdId(String adId) {
        MeasurementLogger logger = this.owner.measurementLogger;
        MeasurementContext.checkComponent(logger);
        logger.checkOnWorkerThread();
        this.dirty = true ^ ObjectUtils.areEqual(this.adId, adId) | this.dirty;
        this.adId = adId;
    }

    public final void setPendingToken(String pendingToken) {
        MeasurementLogger logger = this.owner.measurementLogger;
        MeasurementContext.checkComponent(logger);
        logger.checkOnWorkerThread();
        this.dirty = true ^ ObjectUtils.areEqual(this.pendingToken, pendingToken) | this.dirty;
        this.pendingToken = pendingToken;
    }

    /**
     * Returns the current token and clears it through setPendingToken(null), which marks dirty
     * only if a token was present. A null token returns null and leaves dirty untouched.
     */
    public final String takePendingToken() {
        MeasurementLogger logger = this.owner.measurementLogger;
        MeasurementContext.checkComponent(logger);
        logger.checkOnWorkerThread();
        String token = this.pendingToken;
        this.setPendingToken(null);
        return token;
    }

    public final String getPackageName() {
        MeasurementLogger logger = this.owner.measurementLogger;
        MeasurementContext.checkComponent(logger);
        logger.checkOnWorkerThread();
        return this.packageName;
    }

    public final String getAppIdentifier() {
        MeasurementLogger logger = this.owner.measurementLogger;
        MeasurementContext.checkComponent(logger);
        logger.checkOnWorkerThread();
        return this.appIdentifier;
    }

    public final void setAppIdentifier(String appIdentifier) {
        MeasurementLogger logger = this.owner.measurementLogger;
        MeasurementContext.checkComponent(logger);
        logger.checkOnWorkerThread();
        // Empty and null count as the same value, so setting "" over a null identifier does not
        // mark dirty.
        if (TextUtils.isEmpty(appIdentifier)) {
            appIdentifier = null;
        }
        this.dirty = true ^ ObjectUtils.areEqual(this.appIdentifier, appIdentifier) | this.dirty;
        this.appIdentifier = appIdentifier;
    }

    public final Boolean getOptOut() {
        MeasurementLogger logger = this.owner.measurementLogger;
        MeasurementContext.checkComponent(logger);
        logger.checkOnWorkerThread();
        return this.optOut;
    }

    public final String getAppInstanceId() {
        MeasurementLogger logger = this.owner.measurementLogger;
        MeasurementContext.checkComponent(logger);
        logger.checkOnWorkerThread();
        return this.appInstanceId;
    }

    public final void setSampleRate(long sampleRate) {
        MeasurementLogger logger = this.owner.measurementLogger;
        MeasurementContext.checkComponent(logger);
        logger.checkOnWorkerThread();
        this.dirty |= this.sampleRate != sampleRate;
        this.sampleRate = sampleRate;
    }

    /**
     * Lists are compared by value, so an equal list neither marks dirty nor replaces the stored
     * copy.
     */
    public final void setEventList(List eventList) {
        MeasurementLogger logger = this.owner.measurementLogger;
        MeasurementContext.checkComponent(logger);
        logger.checkOnWorkerThread();
        if (!ObjectUtils.areEqual(this.eventList, eventList)) {
            this.dirty = true;
            ArrayList eventListCopy = null;
            if (eventList != null) {
                // The copy means later changes to the caller's list do not reach this field;
                // passing null clears it.
                eventListCopy = new ArrayList(eventList);
            }
            this.eventList = eventListCopy;
        }
    }

    public final long getSampleRate() {
        MeasurementLogger logger = this.owner.measurementLogger;
        MeasurementContext.checkComponent(logger);
        logger.checkOnWorkerThread();
        return this.sampleRate;
    }

    public final String getFirebaseInstanceId() {
        MeasurementLogger logger = this.owner.measurementLogger;
        MeasurementContext.checkComponent(logger);
        logger.checkOnWorkerThread();
        return this.firebaseInstanceId;
    }

    public final String getAppName() {
        MeasurementLogger logger = this.owner.measurementLogger;
        MeasurementContext.checkComponent(logger);
        logger.checkOnWorkerThread();
        return this.appName;
    }

    public final String getGmpAppId() {
        MeasurementLogger logger = this.owner.measurementLogger;
        MeasurementContext.checkComponent(logger);
        logger.checkOnWorkerThread();
        return this.gmpAppId;
    }

    public final boolean isEnabled() {
        MeasurementLogger logger = this.owner.measurementLogger;
        MeasurementContext.checkComponent(logger);
        logger.checkOnWorkerThread();
        return this.isEnabled;
    }

    public final boolean isLoggingEnabled() {
        MeasurementLogger logger = this.owner.measurementLogger;
        MeasurementContext.checkComponent(logger);
        logger.checkOnWorkerThread();
        return this.isLoggingEnabled;
    }

    public final void setLastBundleTime(long lastBundleTime) {
        MeasurementLogger handler = this.owner.measurementLogger;
        MeasurementContext.checkComponent(handler);
        handler.checkOnWorkerThread();
        this.dirty |= this.lastBundleTime != lastBundleTime;
        this.lastBundleTime = lastBundleTime;
    }

    public final void setConsentGranted(boolean consentGranted) {
        MeasurementLogger handler = this.owner.measurementLogger;
        MeasurementContext.checkComponent(handler);
        handler.checkOnWorkerThread();
        this.dirty |= this.consentGranted != consentGranted;
        this.consentGranted = consentGranted;
    }

    public final void setLastAdClickTime(long lastAdClickTime) {
        MeasurementLogger handler = this.owner.measurementLogger;
        MeasurementContext.checkComponent(handler);
        handler.checkOnWorkerThread();
        this.dirty |= this.lastAdClickTime != lastAdClickTime;
        this.lastAdClickTime = lastAdClickTime;
    }

    public final void setLastActiveTime(long lastActiveTime) {
        MeasurementLogger handler = this.owner.measurementLogger;
        MeasurementContext.checkComponent(handler);
        handler.checkOnWorkerThread();
        this.dirty |= this.lastActiveTime != lastActiveTime;
        this.lastActiveTime = lastActiveTime;
    }

    public final void setFirebaseInstanceId(String firebaseInstanceId) {
        MeasurementLogger handler = this.owner.measurementLogger;
        MeasurementContext.checkComponent(handler);
        handler.checkOnWorkerThread();
        // Uses ! instead of true ^, with the same result as the other string setters.
        this.dirty = !ObjectUtils.areEqual(this.firebaseInstanceId, firebaseInstanceId) | this.dirty;
        this.firebaseInstanceId = firebaseInstanceId;
    }

    public final void setLastOpenTime(long lastOpenTime) {
        MeasurementLogger handler = this.owner.measurementLogger;
        MeasurementContext.checkComponent(handler);
        handler.checkOnWorkerThread();
        this.dirty |= this.lastOpenTime != lastOpenTime;
        this.lastOpenTime = lastOpenTime;
    }

    public final void setAppName(String appName) {
        MeasurementLogger handler = this.owner.measurementLogger;
        MeasurementContext.checkComponent(handler);
        handler.checkOnWorkerThread();
        this.dirty = !ObjectUtils.areEqual(this.appName, appName) | this.dirty;
        this.appName = appName;
    }

    public final void setFirstOpenTime(long firstOpenTime) {
        MeasurementLogger handler = this.owner.measurementLogger;
        MeasurementContext.checkComponent(handler);
        handler.checkOnWorkerThread();
        this.dirty |= this.firstOpenTime != firstOpenTime;
        this.firstOpenTime = firstOpenTime;
    }

    public final void setGmpAppId(String gmpAppId) {
        MeasurementLogger handler = this.owner.measurementLogger;
        MeasurementContext.checkComponent(handler);
        handler.checkOnWorkerThread();
        // As with the app identifier, empty input is stored as null before the comparison.
        if (TextUtils.isEmpty(gmpAppId)) {
            gmpAppId = null;
        }
        this.dirty = !ObjectUtils.areEqual(this.gmpAppId, gmpAppId) | this.dirty;
        this.gmpAppId = gmpAppId;
    }

    public final void setLastLogTime(long lastLogTime) {
        MeasurementLogger handler = this.owner.measurementLogger;
        MeasurementContext.checkComponent(handler);
        handler.checkOnWorkerThread();
        this.dirty |= this.lastLogTime != lastLogTime;
        this.lastLogTime = lastLogTime;
    }

    public final void setInstallTime(long installTime) {
        MeasurementLogger handler = this.owner.measurementLogger;
        MeasurementContext.checkComponent(handler);
        handler.checkOnWorkerThread();
        this.dirty |= this.installTime != installTime;
        this.installTime = installTime;
    }

    public final void setAppVersion(String appVersion) {
        MeasurementLogger handler = this.owner.measurementLogger;
        MeasurementContext.checkComponent(handler);
        handler.checkOnWorkerThread();
        this.dirty = !ObjectUtils.areEqual(this.appVersion, appVersion) | this.dirty;
        this.appVersion = appVersion;
    }

    public final void setLastLoginTime(long lastLoginTime) {
        MeasurementLogger handler = this.owner.measurementLogger;
        MeasurementContext.checkComponent(handler);
        handler.checkOnWorkerThread();
        this.dirty |= this.lastLoginTime != lastLoginTime;
        this.lastLoginTime = lastLoginTime;
    }
}
